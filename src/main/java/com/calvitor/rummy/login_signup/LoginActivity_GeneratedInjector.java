/*
 * Declares the method a Hilt component implements to inject a LoginActivity.
 */
package com.calvitor.rummy.login_signup;

public interface LoginActivity_GeneratedInjector {
  void injectLoginActivity(LoginActivity loginActivity);
}
