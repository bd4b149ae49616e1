/*
 * Callbacks reporting success or failure of rummy initialization and SDK start.
 */
package com.gl.rummy_middleware;

public interface RummyStatusListener {

    public void onSuccessRummyInit();

    public void onSuccessRummySDK();

    public void onFailRummyInit(String error);

    public void onFailRummySDK(String error);
}
