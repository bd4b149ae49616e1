/*
 * Declares the method a Hilt component implements to inject a HomeActivity.
 */
package com.calvitor.rummy.home;

public interface HomeActivity_GeneratedInjector {
  void injectHomeActivity(HomeActivity homeActivity);
}
