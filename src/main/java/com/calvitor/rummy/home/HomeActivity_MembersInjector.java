/*
 * Dagger members injector for HomeActivity. It holds a SharedPrefManager provider, and each
 * injectMembers call takes a value from that provider and assigns it to the activity's sharedPref
 * field.
 */
package com.calvitor.rummy.home;

import com.calvitor.rummy.utils.SharedPrefManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<SharedPrefManager> sharedPrefProvider;

  public HomeActivity_MembersInjector(Provider<SharedPrefManager> sharedPrefProvider) {
    this.sharedPrefProvider = sharedPrefProvider;
  }

  public static MembersInjector<HomeActivity> create(
      Provider<SharedPrefManager> sharedPrefProvider) {
    return new HomeActivity_MembersInjector(sharedPrefProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    // Calls get on every injection, so whether activities share one instance depends on how the
    // provider is scoped.
    injectSharedPref(instance, sharedPrefProvider.get());
  }

  public static void injectSharedPref(HomeActivity instance, SharedPrefManager sharedPref) {
    instance.sharedPref = sharedPref;
  }
}
