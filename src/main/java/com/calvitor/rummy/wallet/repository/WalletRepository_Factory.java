/*
 * Dagger factory that builds a WalletRepository from an ApiInterface and a SharedPrefManager.
 * get() draws a value from each provider on every call and passes both to newInstance, so this
 * factory itself caches nothing; create() wraps the two providers.
 */
package com.calvitor.rummy.wallet.repository;

import com.calvitor.rummy.networkcalling.ApiInterface;
import com.calvitor.rummy.utils.SharedPrefManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WalletRepository_Factory implements Factory<WalletRepository> {
  private final Provider<ApiInterface> walletApiProvider;

  private final Provider<SharedPrefManager> sharedPrefManagerProvider;

  public WalletRepository_Factory(Provider<ApiInterface> walletApiProvider,
      Provider<SharedPrefManager> sharedPrefManagerProvider) {
    this.walletApiProvider = walletApiProvider;
    this.sharedPrefManagerProvider = sharedPrefManagerProvider;
  }

  @Override
  public WalletRepository get() {
    return newInstance(walletApiProvider.get(), sharedPrefManagerProvider.get());
  }

  public static WalletRepository_Factory create(Provider<ApiInterface> walletApiProvider,
      Provider<SharedPrefManager> sharedPrefManagerProvider) {
    return new WalletRepository_Factory(walletApiProvider, sharedPrefManagerProvider);
  }

  /**
   * Builds directly from ready values, bypassing the providers.
   */
  public static WalletRepository newInstance(ApiInterface walletApi,
      SharedPrefManager sharedPrefManager) {
    return new WalletRepository(walletApi, sharedPrefManager);
  }
}
