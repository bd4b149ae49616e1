/*
 * Profile reply that Gson fills and that is made Parcelable by hand. writeToParcel writes success,
 * message, a presence int and then Data's fields inline. The Parcel constructor, reached through
 * CREATOR, reads them back in that same order. A field added to either class must be written and
 * read at the same position in both methods.
 */
package com.calvitor.rummy.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Java fields, so Kotlin callers see them as platform types: some treat data.image as nullable,
 * one as non-null. Handed to the edit-profile screen as an Intent extra.
 */
public class ProfileResponse implements Parcelable {
    @SerializedName("success")
    public boolean success;

    @SerializedName("message")
    public String message;

    @SerializedName("data")
    public Data data;

    /**
     * Mirrors writeToParcel: data carries a leading presence int and is read inline.
     */
    ProfileResponse(Parcel src) {
        // Booleans travel as an int, 1 or 0.
        success = src.readInt() != 0;
        message = src.readString();
        data = src.readInt() != 0 ? new Data(src) : null;
    }

    @Override
    public int describeContents() {
        // No file descriptors are carried, so no flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(success ? 1 : 0);
        dest.writeString(message);
        // The flag lets the reader tell a null data from a present one before it reads any Data
        // fields.
        dest.writeInt(data != null ? 1 : 0);
        if (data != null) {
            data.writeToParcel(dest);
        }
    }

    public static final Creator<ProfileResponse> CREATOR = new Creator<ProfileResponse>() {
        @Override
        public ProfileResponse createFromParcel(Parcel src) {
            return new ProfileResponse(src);
        }

        @Override
        public ProfileResponse[] newArray(int size) {
            return new ProfileResponse[size];
        }
    };

    /**
     * image is either a one-character index of a built-in avatar or a picture URL.
     */
    public static class Data {
        @SerializedName("name")
        public String name;

        @SerializedName("email")
        public String email;

        @SerializedName("mobile")
        public String mobile;

        @SerializedName("image")
        public String image;

        @SerializedName("wallet")
        public String wallet;

        @SerializedName("kycVerified")
        public boolean kycVerified;

        /**
         * Boxed, so a missing JSON key stays null instead of becoming false.
         */
        @SerializedName("emailVerified")
        public Boolean emailVerified;

        @SerializedName("referral_code")
        public String referral_code;

        Data(Parcel src) {
            name = src.readString();
            email = src.readString();
            mobile = src.readString();
            image = src.readString();
            wallet = src.readString();
            kycVerified = src.readInt() != 0;
            // readValue returns the null, TRUE or FALSE that writeValue stored, so all three
            // states survive; a plain int would turn null into false.
            emailVerified = (Boolean) src.readValue(null);
            referral_code = src.readString();
        }

        void writeToParcel(Parcel dest) {
            dest.writeString(name);
            dest.writeString(email);
            dest.writeString(mobile);
            dest.writeString(image);
            dest.writeString(wallet);
            // kycVerified is a primitive and cannot be null, so an int is enough here.
            dest.writeInt(kycVerified ? 1 : 0);
            dest.writeValue(emailVerified);
            dest.writeString(referral_code);
        }
    }
}
