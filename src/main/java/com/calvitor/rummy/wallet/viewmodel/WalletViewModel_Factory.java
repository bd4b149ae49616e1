/*
 * Dagger factory for WalletViewModel: get() asks the provider for a WalletRepository and builds
 * the view model with it through newInstance.
 */
package com.calvitor.rummy.wallet.viewmodel;

import com.calvitor.rummy.wallet.repository.WalletRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WalletViewModel_Factory implements Factory<WalletViewModel> {
  private final Provider<WalletRepository> walletRepositoryProvider;

  public WalletViewModel_Factory(Provider<WalletRepository> walletRepositoryProvider) {
    this.walletRepositoryProvider = walletRepositoryProvider;
  }

  @Override
  public WalletViewModel get() {
    // Each call builds a new view model; nothing is kept in this factory.
    return newInstance(walletRepositoryProvider.get());
  }

  public static WalletViewModel_Factory create(Provider<WalletRepository> walletRepositoryProvider) {
    return new WalletViewModel_Factory(walletRepositoryProvider);
  }

  public static WalletViewModel newInstance(WalletRepository walletRepository) {
    return new WalletViewModel(walletRepository);
  }
}
