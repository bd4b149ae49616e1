/*
 * Holds the parsed body of a login reply. Gson fills the fields from the JSON keys named in each
 * SerializedName, and the getters expose the success flag, message, error type and the nested Data
 * with its new-user flag.
 */
package com.calvitor.rummy.model;

import com.google.gson.annotations.SerializedName;

public class LoginResponse {
    @SerializedName("success")
    public boolean success;

    @SerializedName("message")
    String message;

    @SerializedName("data")
    Data data;

    @SerializedName("errorType")
    int errorType;


    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    public int getErrorType() {
        return errorType;
    }


    public class Data {

        @SerializedName("newUser")
        public boolean newUser;


        public boolean isNewUser() {
            return newUser;
        }
    }
}
