/*
 * Declares the method a Hilt component implements to inject an AddMoneyActivity.
 */
package com.calvitor.rummy.home;

public interface AddMoneyActivity_GeneratedInjector {
  void injectAddMoneyActivity(AddMoneyActivity addMoneyActivity);
}
