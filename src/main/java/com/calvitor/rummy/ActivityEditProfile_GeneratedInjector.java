/*
 * Declares the inject method ActivityC implements for ActivityEditProfile's injected members.
 */
package com.calvitor.rummy;

public interface ActivityEditProfile_GeneratedInjector {
  void injectActivityEditProfile(ActivityEditProfile activityEditProfile);
}
