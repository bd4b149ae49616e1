/*
 * Write-only holder of a login message's fields: a request uuid, email and password, an access
 * token and session id, device id, device type and build version, the location and an auto-rebuy
 * setting.
 */
package in.glg.rummy.api.requests;

public class LoginRequest {
    private String uuid;
    private String email;
    private String password;
    private String access_token;
    private String session_id;
    private String device_id;
    private String device_type;
    private String build_version;
    /**
     * Coordinates are held as strings, so their formatting is left to the caller.
     */
    private String latitude;
    private String longitude;
    /**
     * The auto-rebuy setting is a string too, not a boolean.
     */
    private String enable_auto_rebuy;

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setAccessToken(String access_token) {
        this.access_token = access_token;
    }

    public void setSessionId(String session_id) {
        this.session_id = session_id;
    }

    public void setDeviceId(String device_id) {
        this.device_id = device_id;
    }

    public void setDeviceType(String device_type) {
        this.device_type = device_type;
    }

    public void setBuildVersion(String build_version) {
        this.build_version = build_version;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setEnable_auto_rebuy(String enable_auto_rebuy) {
        this.enable_auto_rebuy = enable_auto_rebuy;
    }
}
