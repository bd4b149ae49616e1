/*
 * Plain device description: build and hardware names, screen size and density, Wi-Fi, SIM and time
 * zone details, and device ids, with getters only for androidId and hash.
 */
package com.gl.platformmodule.model.eventaggregator;

public class EventAggregatorDeviceDetail {
    public String manufacturer;
    public String brand;
    public String model;
    public String versionRelease;
    public int SDK_Version;
    public String hardware;
    public String product;
    public String device;
    public String board;
    public String OS;
    public String wifiSsid;
    public String wifiBssid;
    public String timeZone;
    public int screenWidth;
    public int screenHeight;
    public float screenDensity;
    public String simOperatorName;
    public String simState;
    public String IMEI;
    public String androidId;
    public String serialNumber;
    public String hash;
    public String installedPackagesHash;

    public String getAndroidId() {
        return this.androidId;
    }

    public String getHash() {
        return this.hash;
    }
}
