/*
 * Fills a ProfileFragment's injectable field after the fragment already exists. injectMembers
 * takes a SharedPrefManager from the provider and writes it into the fragment's sharedPrefManager
 * field through the static injectSharedPrefManager.
 */
package com.calvitor.rummy.profile;

import com.calvitor.rummy.utils.SharedPrefManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
  private final Provider<SharedPrefManager> sharedPrefManagerProvider;

  public ProfileFragment_MembersInjector(Provider<SharedPrefManager> sharedPrefManagerProvider) {
    this.sharedPrefManagerProvider = sharedPrefManagerProvider;
  }

  public static MembersInjector<ProfileFragment> create(
      Provider<SharedPrefManager> sharedPrefManagerProvider) {
    return new ProfileFragment_MembersInjector(sharedPrefManagerProvider);
  }

  @Override
  public void injectMembers(ProfileFragment instance) {
    injectSharedPrefManager(instance, sharedPrefManagerProvider.get());
  }

  public static void injectSharedPrefManager(ProfileFragment instance,
      SharedPrefManager sharedPrefManager) {
    // This is a direct field write, so the field cannot be private, and it is set only when
    // injection runs, not when the fragment is constructed.
    instance.sharedPrefManager = sharedPrefManager;
  }
}
