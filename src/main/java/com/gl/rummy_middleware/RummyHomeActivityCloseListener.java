/*
 * Single no-argument callback for the rummy home activity closing.
 */
package com.gl.rummy_middleware;

public interface RummyHomeActivityCloseListener {
    void onClose();
}
