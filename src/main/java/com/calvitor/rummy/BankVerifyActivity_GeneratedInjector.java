/*
 * Declares the inject method ActivityC implements for BankVerifyActivity's injected members.
 */
package com.calvitor.rummy;

public interface BankVerifyActivity_GeneratedInjector {
  void injectBankVerifyActivity(BankVerifyActivity bankVerifyActivity);
}
