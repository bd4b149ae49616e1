/*
 * Dagger members injector for KycVerifyActivity. It holds a SharedPrefManager provider, and each
 * injectMembers call assigns a value taken from it to the activity's sharedPref field.
 */
package com.calvitor.rummy.home;

import com.calvitor.rummy.utils.SharedPrefManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class KycVerifyActivity_MembersInjector implements MembersInjector<KycVerifyActivity> {
  private final Provider<SharedPrefManager> sharedPrefProvider;

  public KycVerifyActivity_MembersInjector(Provider<SharedPrefManager> sharedPrefProvider) {
    this.sharedPrefProvider = sharedPrefProvider;
  }

  public static MembersInjector<KycVerifyActivity> create(
      Provider<SharedPrefManager> sharedPrefProvider) {
    return new KycVerifyActivity_MembersInjector(sharedPrefProvider);
  }

  @Override
  public void injectMembers(KycVerifyActivity instance) {
    // Calls get on every injection, so whether instances are shared depends on the provider's
    // scope.
    injectSharedPref(instance, sharedPrefProvider.get());
  }

  public static void injectSharedPref(KycVerifyActivity instance, SharedPrefManager sharedPref) {
    instance.sharedPref = sharedPref;
  }
}
