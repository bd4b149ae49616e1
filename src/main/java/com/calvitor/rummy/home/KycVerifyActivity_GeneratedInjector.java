/*
 * Declares the method a Hilt component implements to inject a KycVerifyActivity.
 */
package com.calvitor.rummy.home;

public interface KycVerifyActivity_GeneratedInjector {
  void injectKycVerifyActivity(KycVerifyActivity kycVerifyActivity);
}
