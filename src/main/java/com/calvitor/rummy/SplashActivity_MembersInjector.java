/*
 * Dagger's members injector for SplashActivity. It holds a provider of SharedPrefManager.
 * injectMembers asks that provider for an instance and assigns it to the activity's field. The
 * static injectSharedPrefManager does the assignment alone, for callers that already have an
 * instance.
 */
package com.calvitor.rummy;

import com.calvitor.rummy.utils.SharedPrefManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<SharedPrefManager> sharedPrefManagerProvider;

  public SplashActivity_MembersInjector(Provider<SharedPrefManager> sharedPrefManagerProvider) {
    this.sharedPrefManagerProvider = sharedPrefManagerProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<SharedPrefManager> sharedPrefManagerProvider) {
    return new SplashActivity_MembersInjector(sharedPrefManagerProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // The provider is queried on each injection. Whether it returns a shared instance depends on
    // how SharedPrefManager is bound.
    injectSharedPrefManager(instance, sharedPrefManagerProvider.get());
  }

  public static void injectSharedPrefManager(SplashActivity instance,
      SharedPrefManager sharedPrefManager) {
    instance.sharedPrefManager = sharedPrefManager;
  }
}
