/*
 * Declares the entry point that injects dependencies into a ProfileFragment.
 */
package com.calvitor.rummy.profile;

public interface ProfileFragment_GeneratedInjector {
  void injectProfileFragment(ProfileFragment ProfileFragment);
}
