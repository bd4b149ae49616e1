/*
 * Declares the inject method SingletonC implements to fill ApplicationMain's injected members.
 */
package com.calvitor.rummy;

public interface ApplicationMain_GeneratedInjector {
  void injectApplicationMain(ApplicationMain applicationMain);
}
