/*
 * Hilt_SplashActivity.inject() casts the component to this interface to inject the activity.
 */
package com.calvitor.rummy;

public interface SplashActivity_GeneratedInjector {
  void injectSplashActivity(SplashActivity splashActivity);
}
