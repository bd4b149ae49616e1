/*
 * Maps a match-start response read by Gson: top-level type, msg, a separate message key and
 * error_code/error_type around a Data payload. Data carries the dealt cards as a two-dimensional
 * String array, timing values as strings, the opened deck, deck, wild joker and drop card, the
 * users list, a declaration flag, a high-card user id and a nested Turn. Turn holds a userId, time
 * and turnTime, pick and drop flags, a count, and the opened, closed, previous opened and picked
 * cards. Every type here only stores and returns values; none of them checks or converts anything.
 */
package com.calvitor.rummy.game.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class MatchStartData implements Serializable {
    @Expose
    @SerializedName("error_code")
    String error_code;

    @Expose
    @SerializedName("error_type")
    String error_type;

    public String getMsg() {
        return msg;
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

    /**
     * Boxed and without a default, unlike JoinData's type, so it is null when the key is absent
     * and unboxing it would throw.
     */
    @Expose
    @SerializedName("type")
    Integer type;

    public String getError_type() {
        return error_type;
    }

    public String getError_code() {
        return error_code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Read from a message key that is separate from msg; getMsg() and getMessage() return
     * different fields, and either may be null.
     */
    @Expose
    @SerializedName("message")
    String message;

    @Expose
    @SerializedName("data")
    Data data;

    /**
     * Serializable like its outer class; as a non-static inner class, each instance needs an
     * enclosing MatchStartData.
     */
    public class Data implements Serializable {
        /**
         * Filled from a JSON array of arrays; Java 2D arrays can be jagged, so each row's length
         * must be checked on its own rather than assumed from the first row.
         */
        @Expose
        @SerializedName("cards")
        String[][] cards;

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        /**
         * Returns the stored array itself, so writing into it changes this object; setCards
         * likewise keeps the caller's array rather than a copy.
         */
        public String[][] getCards() {
            return cards;
        }

        public void setCards(String[][] cards) {
            this.cards = cards;
        }

        @Expose
        @SerializedName("startTime")
        String startTime;

        public String getStartTimeInMillis() {
            return startTimeInMillis;
        }

        public void setStartTimeInMillis(String startTimeInMillis) {
            this.startTimeInMillis = startTimeInMillis;
        }

        public String getServerTime() {
            return serverTime;
        }

        public void setServerTime(String serverTime) {
            this.serverTime = serverTime;
        }

        public String getOpenedDeck() {
            return openedDeck;
        }

        public void setOpenedDeck(String openedDeck) {
            this.openedDeck = openedDeck;
        }

        public String getWildJoker() {
            return wildJoker;
        }

        public void setWildJoker(String wildJoker) {
            this.wildJoker = wildJoker;
        }

        public String getServerTimeInMillis() {
            return serverTimeInMillis;
        }

        public void setServerTimeInMillis(String serverTimeInMillis) {
            this.serverTimeInMillis = serverTimeInMillis;
        }

        public ArrayList<UserData> getUsers() {
            return users;
        }

        public void setUsers(ArrayList<UserData> users) {
            this.users = users;
        }

        /**
         * Millisecond values are kept as strings, so arithmetic needs parsing first, and
         * Long.parseLong throws NumberFormatException on null or non-numeric text; for example,
         * startTimeInMillis "5000" and serverTimeInMillis "2000" parse to a difference of 3000.
         */
        @Expose
        @SerializedName("startTimeInMillis")
        String startTimeInMillis;

        @Expose
        @SerializedName("serverTime")
        String serverTime;


        @Expose
        @SerializedName("openedDeck")
        String openedDeck;

        @Expose
        @SerializedName("wildJoker")
        String wildJoker;

        @Expose
        @SerializedName("serverTimeInMillis")
        String serverTimeInMillis;


        @Expose
        @SerializedName("users")
        ArrayList<UserData> users;

        /**
         * Method and field share the name isDeclaredValid, which Java allows because methods and
         * fields live in separate namespaces; a missing key leaves false.
         */
        public boolean isDeclaredValid() {
            return isDeclaredValid;
        }

        public String getHighCardUserId() {
            return highCardUserId;
        }

        @Expose
        @SerializedName("isDeclaredValid")
        boolean isDeclaredValid;

        @Expose
        @SerializedName("highCardUserId")
        String highCardUserId;

        public String getDeck() {
            return deck;
        }

        public String getUserId() {
            return userId;
        }

        @Expose
        @SerializedName("deck")
        String deck;

        @Expose
        @SerializedName("userId")
        String userId;

        public String getDropCard() {
            return dropCard;
        }

        @Expose
        @SerializedName("dropCard")
        String dropCard;

        public Turn getTurn() {
            return Turn;
        }

        /**
         * Field named Turn after its type; Java reads the name as the type in declarations and as
         * this field in expressions, so inside Data a bare Turn in an expression means this field.
         */
        @Expose
        @SerializedName("turn")
        Turn Turn;

    }


    /**
     * Inner class of the outer response, not of Data, although Data holds the reference to it; its
     * boxed turnTime and count are null when absent, while both flags default to false.
     */
    public class Turn implements Serializable {
        @Expose
        @SerializedName("userId")
        String userId;
        @Expose
        @SerializedName("time")
        String time;
        @Expose
        @SerializedName("turnTime")
        Integer turnTime;
        @Expose
        @SerializedName("pickCardFlag")
        boolean pickCardFlag;

        public Integer getCount() {
            return count;
        }

        public void setCount(Integer count) {
            this.count = count;
        }

        @Expose
        @SerializedName("count")
        Integer count;

        public boolean isDropCardFlag() {
            return dropCardFlag;
        }

        public void setDropCardFlag(boolean dropCardFlag) {
            this.dropCardFlag = dropCardFlag;
        }

        @Expose
        @SerializedName("dropCardFlag")
        boolean dropCardFlag;
        @Expose
        @SerializedName("openedDeckCard")
        String openedDeckCard;

        @Expose
        @SerializedName("closedDeckCard")
        String closedDeckCard;

        @Expose
        @SerializedName("openedPrvDeckCard")
        String openedPrvDeckCard;

        @Expose
        @SerializedName("pickedCard")
        String pickedCard;

        public String getOpenedPrvDeckCard() {
            return openedPrvDeckCard;
        }

        public void setOpenedPrvDeckCard(String openedPrvDeckCard) {
            this.openedPrvDeckCard = openedPrvDeckCard;
        }

        public String getPickedCard() {
            return pickedCard;
        }

        public void setPickedCard(String pickedCard) {
            this.pickedCard = pickedCard;
        }

        public String getClosedDeckCard() {
            return closedDeckCard;
        }

        public void setClosedDeckCard(String closedDeckCard) {
            this.closedDeckCard = closedDeckCard;
        }

        public String getOpenedDeckCard() {
            return openedDeckCard;
        }

        public void setOpenedDeckCard(String openedDeckCard) {
            this.openedDeckCard = openedDeckCard;
        }

        public boolean isPickCardFlag() {
            return pickCardFlag;
        }

        public void setPickCardFlag(boolean pickCardFlag) {
            this.pickCardFlag = pickCardFlag;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        /**
         * Integer here, while UserData keeps turnTime as a String, so the two cannot be compared
         * without converting one of them.
         */
        public Integer getTurnTime() {
            return turnTime;
        }

        public void setTurnTime(Integer turnTime) {
            this.turnTime = turnTime;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
