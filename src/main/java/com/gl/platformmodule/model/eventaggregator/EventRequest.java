/*
 * Base payload for event calls that identifies the device by hash and the user by id as plain
 * strings rather than nested objects. The constructor stamps the creation time in UTC as whole
 * seconds plus leftover milliseconds and assigns a random UUID event id. Subclasses such as
 * InitSDKEventRequest add fields and pass a fixed event name.
 */
package com.gl.platformmodule.model.eventaggregator;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Calendar;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

public class EventRequest {
    @SerializedName(value = "product")
    @Expose
    public String product;
    @SerializedName(value = "event_name")
    @Expose
    public String eventName;
    @SerializedName(value = "event_id")
    @Expose
    public String eventId;
    @SerializedName(value = "device_hash")
    @Expose
    public String deviceHash;
    @SerializedName(value = "user_id")
    @Expose
    public String userId;
    @SerializedName(value = "location")
    @Expose
    public EventAggregatorLocation location;
    @SerializedName("btag")
    @Expose
    public String bTag = "";
    @SerializedName("device_session_id")
    @Expose
    public String deviceSessionId = "";
    @SerializedName("sdk_init_id")
    @Expose
    public String sdkInitId = "";
    @SerializedName("event_on")
    @Expose
    public long eventOn = 0;
    @SerializedName("ems")
    @Expose
    public long ems = 0;
    @Expose
    @SerializedName(value = "extra_params")
    public Map<String, String> extraParams;
    public EventRequest(String eventName) {
        Calendar now = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        // Splits one instant into seconds and remainder: 5123 ms gives eventOn 5 and ems 123.
        eventOn = now.getTimeInMillis() / 1000;
        ems = now.getTimeInMillis() % 1000;
        this.eventName = eventName;
        eventId = UUID.randomUUID().toString();
    }
}
