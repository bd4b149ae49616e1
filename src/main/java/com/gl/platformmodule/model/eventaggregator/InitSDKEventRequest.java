/*
 * Payload for the SDK initialisation event: it adds device, install-source and app build details
 * to the base EventRequest and always uses the event name app_open.
 */
package com.gl.platformmodule.model.eventaggregator;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class InitSDKEventRequest extends EventRequest {
    public @SerializedName("device_detail")
    @Expose
    EventAggregatorDeviceDetail deviceDetail;
    public @SerializedName("utm")
    @Expose
    Map<String, String> utm;
    /**
     * The boxed Integer fields default to 0, so they appear in the JSON even when never set.
     */
    public @SerializedName("sdk_version_code")
    @Expose
    Integer sdkVersionCode = 0;
    public @SerializedName("app_version")
    @Expose
    String appVersion = "";
    public @SerializedName("app_code")
    @Expose
    Integer appCode = 0;
    public @SerializedName("app_package")
    @Expose
    String appPackage = "";


    public InitSDKEventRequest() {
        super("app_open");
    }
}
