/*
 * Names the four lobby tabs: points, pools, deals and tournaments.
 */
package com.gl.rummy_middleware;

public enum LobbyTabType {

    points,
    pools,
    deals,
    tournaments
}
