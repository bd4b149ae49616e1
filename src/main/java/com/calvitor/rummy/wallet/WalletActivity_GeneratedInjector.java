/*
 * The contract the activity component is cast to so it fills a WalletActivity's fields.
 */
package com.calvitor.rummy.wallet;

public interface WalletActivity_GeneratedInjector {
  void injectWalletActivity(WalletActivity walletActivity);
}
