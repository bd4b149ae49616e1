/*
 * Builds a ProfileRepository for Dagger from an ApiInterface taken from its provider. get() calls
 * the static newInstance, which also serves callers that already hold an ApiInterface.
 */
package com.calvitor.rummy.profile.repository;

import com.calvitor.rummy.networkcalling.ApiInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileRepository_Factory implements Factory<ProfileRepository> {
  private final Provider<ApiInterface> apiInterfaceProvider;

  public ProfileRepository_Factory(Provider<ApiInterface> apiInterfaceProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  @Override
  public ProfileRepository get() {
    // The provider is queried on every get(), and a fresh repository is returned each time.
    return newInstance(apiInterfaceProvider.get());
  }

  public static ProfileRepository_Factory create(Provider<ApiInterface> apiInterfaceProvider) {
    return new ProfileRepository_Factory(apiInterfaceProvider);
  }

  public static ProfileRepository newInstance(ApiInterface apiInterface) {
    return new ProfileRepository(apiInterface);
  }
}
