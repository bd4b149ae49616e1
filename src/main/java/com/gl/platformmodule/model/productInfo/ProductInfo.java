/*
 * Gson-mapped description of one product entry: its priority, up to three endpoints, a backend
 * URL, and its display name, logo and description.
 */
package com.gl.platformmodule.model.productInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductInfo {
    /**
     * A primitive int, so a response without a priority key leaves it at 0.
     */
    @SerializedName("priority")
    @Expose
    public int priority;

    @SerializedName("endpoint")
    @Expose
    public String endPoint;

    /**
     * The second and third endpoints are plain strings that stay null when the JSON omits them.
     */
    @SerializedName("endpoint_2")
    @Expose
    public String endPoint_2;

    @SerializedName("endpoint_3")
    @Expose
    public String endPoint_3;

    @SerializedName("backend_url")
    @Expose
    public String backendUrl;

    @SerializedName("product_name")
    @Expose
    public String productName;

    @SerializedName("display_name")
    @Expose
    public String display_name;


    @SerializedName("logo")
    @Expose
    public String logo;

    @SerializedName("description")
    @Expose
    public String description;
}
