/*
 * Cash balance whose JSON key "available" maps to cashAvailable, holding total, withdrawable and
 * deposit as BigDecimal.
 */
package com.gl.platformmodule.model.playerbalance;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public class Cash {
    @SerializedName("available")
    public CashAvailable cashAvailable;

    public static class CashAvailable {
        public BigDecimal total;
        public BigDecimal withdrawable;
        public BigDecimal deposit;
    }
}
