/*
 * Builds ProfileViewModel for the injection graph. get() pulls a ProfileRepository from its
 * provider and passes it to newInstance, and the static create and newInstance expose those steps
 * to other wiring code.
 */
package com.calvitor.rummy.profile;

import com.calvitor.rummy.profile.repository.ProfileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  private final Provider<ProfileRepository> profileRepositoryProvider;

  public ProfileViewModel_Factory(Provider<ProfileRepository> profileRepositoryProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public ProfileViewModel get() {
    // A new view model on every call.
    return newInstance(profileRepositoryProvider.get());
  }

  public static ProfileViewModel_Factory create(Provider<ProfileRepository> profileRepositoryProvider) {
    return new ProfileViewModel_Factory(profileRepositoryProvider);
  }

  public static ProfileViewModel newInstance(ProfileRepository profileRepository) {
    return new ProfileViewModel(profileRepository);
  }
}
