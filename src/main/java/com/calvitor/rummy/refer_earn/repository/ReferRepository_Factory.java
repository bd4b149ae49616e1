/*
 * Builds a ReferRepository for Dagger. get() takes the ApiInterface from its provider and passes
 * it to the static newInstance, which calls the ReferRepository constructor.
 */
package com.calvitor.rummy.refer_earn.repository;

import com.calvitor.rummy.networkcalling.ApiInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReferRepository_Factory implements Factory<ReferRepository> {
  private final Provider<ApiInterface> loginApiInterfaceProvider;

  public ReferRepository_Factory(Provider<ApiInterface> loginApiInterfaceProvider) {
    this.loginApiInterfaceProvider = loginApiInterfaceProvider;
  }

  @Override
  public ReferRepository get() {
    // Each call builds a new repository and asks the provider again for its ApiInterface.
    return newInstance(loginApiInterfaceProvider.get());
  }

  public static ReferRepository_Factory create(
      Provider<ApiInterface> loginApiInterfaceProvider) {
    return new ReferRepository_Factory(loginApiInterfaceProvider);
  }

  public static ReferRepository newInstance(ApiInterface loginApiInterface) {
    return new ReferRepository(loginApiInterface);
  }
}
