/*
 * Gson-mapped response carrying the bonus amount forfeited on withdrawal, the text to show for it
 * and a correlation id. The fields are private and are read and written through getters and
 * setters.
 */
package com.gl.platformmodule.model.withdraw;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WdBonusForfeitureRes {
    
    @SerializedName("correlation_id")
    @Expose
    private String correlationId;
    /**
     * A boxed Double, so it is null rather than 0 when the response omits the amount; callers must
     * check it before unboxing.
     */
    @SerializedName("pending_bonus_forfeited_amount")
    @Expose
    private Double pending_bonus_forfeited_amount;

    /**
     * Display text paired with the forfeited amount above.
     */
    @SerializedName("pending_bonus_forfeited_content")
    @Expose
    private String pending_bonus_forfeited_content;

    public String getCorrelationId() {
        return correlationId;
    }

    public void setCorrelationId(String correlationId) {
        this.correlationId = correlationId;
    }

    public Double getPending_bonus_forfeited_amount() {
        return pending_bonus_forfeited_amount;
    }

    public void setPending_bonus_forfeited_amount(Double pending_bonus_forfeited_amount) {
        this.pending_bonus_forfeited_amount = pending_bonus_forfeited_amount;
    }

    public String getPending_bonus_forfeited_content() {
        return pending_bonus_forfeited_content;
    }

    public void setPending_bonus_forfeited_content(String pending_bonus_forfeited_content) {
        this.pending_bonus_forfeited_content = pending_bonus_forfeited_content;
    }
}
