/*
 * Dagger members injector for OtpActivity. It holds a SharedPrefManager provider, and each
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
public final class OtpActivity_MembersInjector implements MembersInjector<OtpActivity> {
  private final Provider<SharedPrefManager> sharedPrefManagerProvider;

  public OtpActivity_MembersInjector(Provider<SharedPrefManager> sharedPrefManagerProvider) {
    this.sharedPrefManagerProvider = sharedPrefManagerProvider;
  }

  public static MembersInjector<OtpActivity> create(
      Provider<SharedPrefManager> sharedPrefManagerProvider) {
    return new OtpActivity_MembersInjector(sharedPrefManagerProvider);
  }

  @Override
  public void injectMembers(OtpActivity instance) {
    // Calls get on every injection, so whether instances are shared depends on the provider's
    // scope.
    injectSharedPrefManager(instance, sharedPrefManagerProvider.get());
  }

  public static void injectSharedPrefManager(OtpActivity instance,
      SharedPrefManager sharedPrefManager) {
    instance.sharedPrefManager = sharedPrefManager;
  }
}
