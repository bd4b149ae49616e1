/*
 * Describes one analytics event as a Gson-serializable payload. The constructor stores the event
 * name, takes the UTC creation time split into whole seconds and leftover milliseconds, and
 * assigns a random UUID as the event id. Callers fill in the remaining details through the setters
 * or the public fields before serialization. @SerializedName gives each field's JSON key, and
 * @Expose marks it for Gson instances that skip unannotated fields.
 */
package com.gl.platformmodule.model.eventaggregator;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Calendar;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

public class EventAggregatorRequest {
    /**
     * String fields that start as empty strings are written as "" when never set, while fields
     * left null are omitted from Gson output by default.
     */
    @SerializedName("btag")
    @Expose
    public String bTag = "";

    @SerializedName("product")
    @Expose
    public String product;

    @SerializedName("device_session_id")
    @Expose
    public String deviceSessionId = "";

    @SerializedName("sdk_init_id")
    @Expose
    public String sdkInitId = "";

    @SerializedName("event_data")
    @Expose
    public EventData eventData;

    @SerializedName("user")
    @Expose
    public UserData userData;

    @SerializedName("device_detail")
    @Expose
    public EventAggregatorDeviceDetail deviceDetail;

    @SerializedName("location")
    @Expose
    public EventAggregatorLocation location;

    @SerializedName("app_version")
    @Expose
    public String appVersion = "";

    /**
     * Boxed Integer that defaults to 0; passing null to setAppCode makes the app_code key
     * disappear from default Gson output.
     */
    @SerializedName("app_code")
    @Expose
    public Integer appCode = 0;

    @SerializedName("app_package")
    @Expose
    public String appPackage = "";

    /**
     * Gson writes the map's entries as members of a JSON object; a null map leaves the utm key out
     * entirely.
     */
    @SerializedName("utm")
    @Expose
    public Map<String, String> utm;

    /**
     * Epoch seconds of creation; together with ems it keeps millisecond precision, e.g. 5123 ms
     * becomes eventOn 5 and ems 123.
     */
    @SerializedName("event_on")
    @Expose
    public long eventOn = 0;

    @SerializedName("ems")
    @Expose
    public long ems = 0;

    @SerializedName("event_name")
    @Expose
    public String eventName;

    @SerializedName("event_id")
    @Expose
    public String eventId;

    @SerializedName("extra_params")
    @Expose
    public Map<String, String> extraParams;

    /**
     * Each new instance gets its own timestamp and id, so reusing an object for a second event
     * would resend the first event's time and id.
     */
    public EventAggregatorRequest(String eventName) {
        // getTimeInMillis is epoch-based and does not depend on the zone; reading both derived
        // fields from one Calendar ties eventOn and ems to the same instant.
        Calendar now = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        eventOn = now.getTimeInMillis() / 1000;
        this.eventName = eventName;
        // A random UUID string, so two requests with the same name created in the same millisecond
        // still get distinct ids.
        eventId = UUID.randomUUID().toString();
        ems = now.getTimeInMillis() % 1000;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public String getbTag() {
        return bTag;
    }

    public void setbTag(String bTag) {
        this.bTag = bTag;
    }

    public EventData getEventData() {
        return eventData;
    }

    public void setEventData(EventData eventData) {
        this.eventData = eventData;
    }

    public UserData getUserData() {
        return userData;
    }

    public void setUserData(UserData userData) {
        this.userData = userData;
    }

    public EventAggregatorLocation getLocation() {
        return location;
    }

    public void setLocation(EventAggregatorLocation location) {
        this.location = location;
    }

    public EventAggregatorDeviceDetail getDeviceDetail() {
        return deviceDetail;
    }

    public void setDeviceDetail(EventAggregatorDeviceDetail deviceDetail) {
        this.deviceDetail = deviceDetail;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setAppPackage(String appPackage) {
        this.appPackage = appPackage;
    }

    public void setAppCode(Integer appCode) {
        this.appCode = appCode;
    }

    public Map<String, String> getUtm() {
        return utm;
    }

    public void setUtm(Map<String, String> utm) {
        this.utm = utm;
    }

    public Map<String, String> getExtraParams() {
        return extraParams;
    }

    public void setExtraParams(Map<String, String> extraParams) {
        this.extraParams = extraParams;
    }

    public void setDeviceSessionId(String deviceSessionId) {
        this.deviceSessionId = deviceSessionId;
    }

    public void setSDKInitId(String sdkInitId) {this.sdkInitId = sdkInitId;
    }
}
