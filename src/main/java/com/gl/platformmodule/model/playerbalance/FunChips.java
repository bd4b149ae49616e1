/*
 * The available fun-chip balance, kept as an exact BigDecimal.
 */
package com.gl.platformmodule.model.playerbalance;

import java.math.BigDecimal;

public class FunChips {
    public BigDecimal available;
}
