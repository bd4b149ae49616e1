/*
 * Declares the method a Hilt component implements to inject an OtpActivity.
 */
package com.calvitor.rummy.login_signup;

public interface OtpActivity_GeneratedInjector {
  void injectOtpActivity(OtpActivity otpActivity);
}
