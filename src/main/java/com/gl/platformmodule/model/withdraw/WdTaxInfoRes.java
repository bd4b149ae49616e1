/*
 * Gson-mapped withdrawal tax response holding the tax amount, a TDS cashback offer text and a
 * correlation id, exposed through getters and setters.
 */
package com.gl.platformmodule.model.withdraw;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WdTaxInfoRes {
    @SerializedName("correlation_id")
    @Expose
    private String correlationId;
    
    @SerializedName("tds_cashback_offer_content")
    @Expose
    private String tds_cashback_offer_content;

    /**
     * A boxed Double that stays null when the JSON omits tax_amount, so unboxing it without a
     * check throws a NullPointerException.
     */
    @SerializedName("tax_amount")
    @Expose
    private Double tax_amount;

    public String getTds_cashback_offer_content() {
        return tds_cashback_offer_content;
    }

    public void setTds_cashback_offer_content(String tds_cashback_offer_content) {
        this.tds_cashback_offer_content = tds_cashback_offer_content;
    }

    public String getCorrelationId() {
        return correlationId;
    }

    public void setCorrelationId(String correlationId) {
        this.correlationId = correlationId;
    }

    public Double getTax_amount() {
        return tax_amount;
    }

    public void setTax_amount(Double tax_amount) {
        this.tax_amount = tax_amount;
    }
}
