/*
 * Declares no fields, so no loyalty data is held.
 */
package com.gl.platformmodule.model.playerbalance;

public class LoyaltyPoints {
}
