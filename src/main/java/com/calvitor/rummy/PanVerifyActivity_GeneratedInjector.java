/*
 * Hilt_PanVerifyActivity.inject() casts the component to this interface to inject the activity.
 */
package com.calvitor.rummy;

public interface PanVerifyActivity_GeneratedInjector {
  void injectPanVerifyActivity(PanVerifyActivity panVerifyActivity);
}
