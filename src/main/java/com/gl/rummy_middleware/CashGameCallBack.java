/*
 * Callback contract for a cash game click that carries an integer amount.
 */
package com.gl.rummy_middleware;

public interface CashGameCallBack {
    public void onCashGameClick(int amount);
}
