/*
 * Declares the method a Hilt component implements to inject a LobbyFragment.
 */
package com.calvitor.rummy.home;

public interface LobbyFragment_GeneratedInjector {
  void injectLobbyFragment(LobbyFragment lobbyFragment);
}
