/*
 * Gson-mapped promotion entry linking a product to a deeplink, banner, external URL and display
 * text, with a priority and a start time.
 */
package com.gl.platformmodule.model.promotion;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PromotionData {
    /**
     * Every field starts with a non-null default, either 0 or an empty string, which stays in
     * place when the JSON lacks that key, so readers need fewer null checks.
     */
    @SerializedName("promotion_id")
    @Expose
    public int promotionId = 0;

    @SerializedName("product_name")
    @Expose
    public String productName = "";

    @SerializedName("deeplink")
    @Expose
    public String deeplink = "";

    @SerializedName("priority")
    @Expose
    public int priority = 0;

    @SerializedName("menu_name")
    @Expose
    public String menuName = "";

    @SerializedName("title_name")
    @Expose
    public String titleName = "";

    @SerializedName("description")
    @Expose
    public String description = "";

    @SerializedName("banner_image_url")
    @Expose
    public String bannerImageUrl = "";

    @SerializedName("external_url")
    @Expose
    public String externalUrl = "";

    @SerializedName("content")
    @Expose
    public String content = "";

    /**
     * The start time is kept as the raw string from the response and is not parsed here.
     */
    @SerializedName("from_time")
    @Expose
    public String from_time = "";
}
