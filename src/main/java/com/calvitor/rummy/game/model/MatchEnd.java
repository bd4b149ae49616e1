/*
 * Maps a match-end message read from JSON: a numeric type and msg at the top, and a Data payload
 * with completedDeals as a string, the wildJoker value and the final UserData list. There are no
 * setters, so values come only from deserialization or same-package field access, and a missing
 * users key leaves that list null.
 */
package com.calvitor.rummy.game.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MatchEnd {

    @Expose
    @SerializedName("msg")
    String msg;

    @Expose
    @SerializedName("type")
    int type;

    public int getType() {
        return type;
    }

    public String getMsg() {
        return msg;
    }
    public Data getData() {
        return data;
    }

    @Expose
    @SerializedName("data")
    Data data;

    public class Data{
        @Expose
        @SerializedName("completedDeals")
        String completedDeals;

        public String getWildJoker() {
            return wildJoker;
        }

        @Expose
        @SerializedName("wildJoker")
        String wildJoker;

        public String getCompletedDeals() {
            return completedDeals;
        }

        public ArrayList<UserData> getUsers() {
            return users;
        }

        @Expose
        @SerializedName("users")
        ArrayList<UserData> users;
    }
}
