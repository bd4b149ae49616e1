/*
 * User details in public fields, except the mobile number, which can be set but not read back.
 */
package com.gl.platformmodule.model.eventaggregator;

public class UserData {
    public String userId;
    public String name;
    public String email;
    public String authToken;
    public String productIntegrationId;
    private String mobileNumber;

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }
}
