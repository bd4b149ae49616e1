/*
 * Maps a join response read by Gson: a top-level status of type, msg, error_code and error_type,
 * plus a nested Data payload. Data carries the seat taken (joinedId, userNo), a userId, name,
 * image, generated id and token, the list of seated users, timeRemaining, winAmt, a code and
 * several eligibility flags. ImageUrls, reached through Data, holds male and female image URLs.
 * Each @SerializedName string is the JSON key actually read, so a Java field can be renamed while
 * editing an annotation string changes which key fills it.
 */
package com.calvitor.rummy.game.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class JoinData implements Serializable {
    @Expose
    @SerializedName("error_code")
    String error_code;

    public String getError_type() {
        return error_type;
    }

    public String getError_code() {
        return error_code;
    }

    @Expose
    @SerializedName("error_type")
    String error_type;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Expose
    @SerializedName("msg")
    String msg;

    public Integer getType() {
        return type;
    }

    public Data getData() {
        return data;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    /**
     * Starts at 0 rather than null, so a constructed instance whose type was never set still
     * unboxes to 0 instead of throwing.
     */
    @Expose
    @SerializedName("type")
    Integer type=0;

    @Expose
    @SerializedName("data")
     Data data;

    /**
     * Non-static inner class, so creating one in Java code needs an enclosing JoinData instance,
     * as in join.new Data().
     */
    public class Data{
        @Expose
        @SerializedName("invalidCohortDetails")
        boolean invalidCohortDetails=false;

        /**
         * Kept as an int, not a boolean, as is is_email_block; the getter and setter pass the raw
         * number through and leave its meaning to callers.
         */
        @Expose
        @SerializedName("is_kyc_block")
        int is_kyc_block;

        @Expose
        @SerializedName("is_email_block")
        int is_email_block;

        /**
         * Starts true; its accessors are named isIs_state_valid and setIs_state_valid, with the
         * words in a different order from this field and its key.
         */
        @Expose
        @SerializedName("is_valid_state")
        boolean is_valid_state = true;

        @Expose
        @SerializedName("invalid_lb")
        boolean invalid_lb  = false;

        public String getJoinedId() {
            return joinedId;
        }

        @Expose
        @SerializedName("joinedId")
        String joinedId;

        public Integer getUserNo() {
            return userNo;
        }

        @Expose
        @SerializedName("userNo")
        Integer userNo;

        public int getTimeRemaining() {
            return timeRemaining;
        }

        @Expose
        @SerializedName("timeRemaining")
        int timeRemaining;

        public Float getWinAmt() {
            return winAmt;
        }

        /**
         * Boxed, like userNo and code, so it is null when the key is missing, and unboxing it for
         * arithmetic would then throw NullPointerException.
         */
        @Expose
        @SerializedName("winAmt")
        Float winAmt;

        public Integer getCode() {
            return code;
        }

        @Expose
        @SerializedName("code")
        Integer code;

        public ArrayList<UserData> getUsers() {
            return users;
        }

        /**
         * Starts as an empty list, so a Data made by its constructor returns an empty list rather
         * than null from getUsers().
         */
        @Expose
        @SerializedName("users")
        ArrayList<UserData> users=new ArrayList<>();

        public ImageUrls getImageUrls() {
            return imageUrls;
        }

        @Expose
        @SerializedName("imageUrls")
        ImageUrls imageUrls;

        public int getIs_kyc_block() {
            return is_kyc_block;
        }

        public int getIs_email_block() {
            return is_email_block;
        }

        public void setIs_kyc_block(int is_kyc_block) {
            this.is_kyc_block = is_kyc_block;
        }

        public void setIs_email_block(int is_email_block) {
            this.is_email_block = is_email_block;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserImage() {
            return userImage;
        }

        public boolean isInvalid_lb() {
            return invalid_lb;
        }

        public void setInvalid_lb(boolean invalid_lb) {
            this.invalid_lb = invalid_lb;
        }

        @Expose
        @SerializedName("userId")
        String userId;

        @Expose
        @SerializedName("userName")
        String userName;

        @Expose
        @SerializedName("userImage")
        String userImage;

        public String getGenerateUserId() {
            return generateUserId;
        }

        /**
         * The parameter is called userId but only generateUserId is written; the separate userId
         * field is left untouched.
         */
        public void setGenerateUserId(String userId) {
            this.generateUserId = userId;
        }

        @Expose
        @SerializedName("generateUserId")
        String generateUserId;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        @Expose
        @SerializedName("token")
        String token;


        public boolean isIs_state_valid() {
            return is_valid_state;
        }
        public void setIs_state_valid(boolean is_valid_state) {
            this.is_valid_state = is_valid_state;
        }

        public boolean isInvalidCohortDetails() {
            return invalidCohortDetails;
        }

        public void setInvalidCohortDetails(boolean invalidCohortDetails) {
            this.invalidCohortDetails = invalidCohortDetails;
        }
    }

    /**
     * Holds two image URLs under the keys male and female; it is read through Data.getImageUrls(),
     * which is null when that key is absent.
     */
    public class ImageUrls{
        @Expose
        @SerializedName("male")
        String male;

        public String getMale() {
            return male;
        }

        @Expose
        @SerializedName("female")
        String female;

        public String getFemale() {
            return female;
        }
    }
}
