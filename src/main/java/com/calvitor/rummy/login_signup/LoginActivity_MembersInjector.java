/*
 * Dagger members injector for LoginActivity. It holds a SharedPrefManager provider, and each
 * injectMembers call assigns a value taken from it to the activity's sharedPrefManager field.
 */
package com.calvitor.rummy.login_signup;

import com.calvitor.rummy.utils.SharedPrefManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<SharedPrefManager> sharedPrefManagerProvider;

  public LoginActivity_MembersInjector(Provider<SharedPrefManager> sharedPrefManagerProvider) {
    this.sharedPrefManagerProvider = sharedPrefManagerProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<SharedPrefManager> sharedPrefManagerProvider) {
    return new LoginActivity_MembersInjector(sharedPrefManagerProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // Calls get on every injection, so whether instances are shared depends on the provider's
    // scope.
    injectSharedPrefManager(instance, sharedPrefManagerProvider.get());
  }

  public static void injectSharedPrefManager(LoginActivity instance,
      SharedPrefManager sharedPrefManager) {
    instance.sharedPrefManager = sharedPrefManager;
  }
}
