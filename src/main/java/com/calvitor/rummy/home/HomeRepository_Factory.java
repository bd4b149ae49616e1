/*
 * Dagger factory that builds a HomeRepository from an ApiInterface and a SharedPrefManager, each
 * drawn from its own provider. create wraps the two providers. get pulls one value from each and
 * passes both to newInstance, which calls the repository constructor directly.
 */
package com.calvitor.rummy.home;

import com.calvitor.rummy.networkcalling.ApiInterface;
import com.calvitor.rummy.utils.SharedPrefManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HomeRepository_Factory implements Factory<HomeRepository> {
  private final Provider<ApiInterface> apiInterfaceProvider;

  private final Provider<SharedPrefManager> sharedPrefManagerProvider;

  public HomeRepository_Factory(Provider<ApiInterface> apiInterfaceProvider,
      Provider<SharedPrefManager> sharedPrefManagerProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
    this.sharedPrefManagerProvider = sharedPrefManagerProvider;
  }

  @Override
  public HomeRepository get() {
    // Both providers are read on every call, API first, and newInstance constructs afresh, so each
    // get returns a new repository.
    return newInstance(apiInterfaceProvider.get(), sharedPrefManagerProvider.get());
  }

  public static HomeRepository_Factory create(Provider<ApiInterface> apiInterfaceProvider,
      Provider<SharedPrefManager> sharedPrefManagerProvider) {
    return new HomeRepository_Factory(apiInterfaceProvider, sharedPrefManagerProvider);
  }

  public static HomeRepository newInstance(ApiInterface apiInterface,
      SharedPrefManager sharedPrefManager) {
    return new HomeRepository(apiInterface, sharedPrefManager);
  }
}
