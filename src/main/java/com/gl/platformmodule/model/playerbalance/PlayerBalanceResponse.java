/*
 * Holds a balance response parsed by Gson and reads amounts out of its nested money objects,
 * substituting zero when a level of the nesting is absent.
 */
package com.gl.platformmodule.model.playerbalance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public class PlayerBalanceResponse {
    @SerializedName("correlation_id")
    @Expose
    public String correlationId;
    @SerializedName("cash")
    @Expose
    public Cash cash;
    @SerializedName("tournament_money")
    @Expose
    public TournamentMoney tournamentMoney;
    @SerializedName("fun_chips")
    @Expose
    public FunChips funChips;
    @SerializedName("loyalty_points")
    @Expose
    public LoyaltyPoints loyaltyPoints;

    /**
     * Returns the total cash, or BigDecimal.ZERO if cash, cashAvailable or total is null, so
     * callers can add or compare without null checks.
     */
    public BigDecimal getPlayerBalance(){

        if(cash!=null&&cash.cashAvailable!=null&&cash.cashAvailable.total!=null){
            return cash.cashAvailable.total;
        }else{
            return BigDecimal.ZERO;
        }
    }

    /**
     * Returns the available fun chips, or ZERO when funChips or its available value is missing.
     */
    public BigDecimal getFunChips(){
        if(funChips!=null&&funChips.available!=null){
            return funChips.available;
        }else{
            return BigDecimal.ZERO;
        }
    }
    
    /**
     * Only cash and cashAvailable are checked here, so this returns null when withdrawable itself
     * is absent from the JSON; getDepositBalance behaves the same way for deposit.
     */
    public BigDecimal getWithdrawBalance(){

        if(cash!=null&&cash.cashAvailable!=null){
            return cash.cashAvailable.withdrawable;
        }else{
            return BigDecimal.ZERO;
        }
    }

    public BigDecimal getDepositBalance(){
        if(cash!=null&&cash.cashAvailable!=null){
            return cash.cashAvailable.deposit;
        }else{
            return BigDecimal.ZERO;
        }
    }

}
