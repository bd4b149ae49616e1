/*
 * The contract the activity component is cast to so it fills a TransactionHistActivity's fields.
 */
package com.calvitor.rummy.wallet;

public interface TransactionHistActivity_GeneratedInjector {
  void injectTransactionHistActivity(TransactionHistActivity transactionHistActivity);
}
