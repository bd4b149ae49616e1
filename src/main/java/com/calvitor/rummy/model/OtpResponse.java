/*
 * Holds the parsed body of an OTP reply, which Gson reads through the SerializedName key on each
 * field. Getters expose the success flag, message and error type, plus a nested Data holding the
 * user id, token and account flags.
 */
package com.calvitor.rummy.model;

import com.google.gson.annotations.SerializedName;

public class OtpResponse {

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

        @SerializedName("emailExist")
        public boolean emailExist;

        @SerializedName("userId")
        String userId;

        @SerializedName("token")
        String token;

        @SerializedName("mobile")
        boolean mobile;

        @SerializedName("otpVerified")
        boolean otpVerified;

        /**
         * Gson reads field annotations, not method ones, so this field is matched through Gson's
         * field naming policy. Under the default policy that is its own name, walkthroughOnline.
         */
        boolean walkthroughOnline;

        /**
         * Same as walkthroughOnline: under the default policy the key comes from the field name.
         */
        boolean walkthroughTournament;


        public boolean isEmailExist() {
            return emailExist;
        }

        public String getUserId() {
            return userId;
        }

        public String getToken() {
            return token;
        }

        public boolean getMobile() {
            return mobile;
        }

        public boolean isOtpVerified() {
            return otpVerified;
        }

        @SerializedName("walkthroughOnline")
        public boolean isWalkthroughOnline() {
            return walkthroughOnline;
        }

        @SerializedName("walkthroughTournament")
        public boolean isWalkthroughTournament() {
            return walkthroughTournament;
        }
    }
}
