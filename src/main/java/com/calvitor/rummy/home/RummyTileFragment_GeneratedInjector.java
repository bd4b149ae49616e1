/*
 * Declares the method a Hilt component implements to inject a RummyTileFragment.
 */
package com.calvitor.rummy.home;

public interface RummyTileFragment_GeneratedInjector {
  void injectRummyTileFragment(RummyTileFragment rummyTileFragment);
}
