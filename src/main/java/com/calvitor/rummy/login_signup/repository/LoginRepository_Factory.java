/*
 * Builds a LoginRepository for Dagger. It takes an ApiInterface from the injected provider and
 * passes it to the repository constructor through the static newInstance, which callers can also
 * use directly.
 */
package com.calvitor.rummy.login_signup.repository;

import com.calvitor.rummy.networkcalling.ApiInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginRepository_Factory implements Factory<LoginRepository> {
  private final Provider<ApiInterface> apiInterfaceProvider;

  public LoginRepository_Factory(Provider<ApiInterface> apiInterfaceProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  @Override
  public LoginRepository get() {
    // A new repository is built on every call, and whether the ApiInterface is shared depends on
    // how the provider is scoped.
    return newInstance(apiInterfaceProvider.get());
  }

  public static LoginRepository_Factory create(Provider<ApiInterface> apiInterfaceProvider) {
    return new LoginRepository_Factory(apiInterfaceProvider);
  }

  public static LoginRepository newInstance(ApiInterface apiInterface) {
    return new LoginRepository(apiInterface);
  }
}
