/*
 * Holds numeric error codes, here one for the tournament waiting list.
 */
package com.gl.rummy_middleware;

public class MiddlewareErrorCodes {

    // tourney error codes
    public static int ALREADY_IN_WAITING_LIST_FOR_TOURNAMENT= 1001;
}
