/*
 * Hilt_WithdrawalActivity.inject() casts the activity component to this contract to fill a
 * WithdrawalActivity's fields.
 */
package com.calvitor.rummy.wallet;

public interface WithdrawalActivity_GeneratedInjector {
  void injectWithdrawalActivity(WithdrawalActivity withdrawalActivity);
}
