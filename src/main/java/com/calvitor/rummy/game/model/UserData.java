/*
 * Describes one player as carried in the users lists of the join, match-start and match-end
 * responses: userId, userName, userImage and userNo, turn and turnTime, dropped, disconnect and
 * winner flags, points and winAmount, a decisionCard and the cards in thirteenCards. Most fields
 * are filled from JSON keys of the same name; two more flags exist only on the client and change
 * through their setters.
 */
package com.calvitor.rummy.game.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class UserData implements Serializable {

    @Expose
    @SerializedName("userId")
    private String userId;

    @Expose
    @SerializedName("userName")
    private String userName;


    public String getPoints() {
        return points;
    }

    /**
     * points and winAmount arrive as strings, so numeric use needs parsing and a null check when a
     * key is missing.
     */
    @Expose
    @SerializedName("points")
    private String points;


    public String getWinAmount() {
        return winAmount;
    }


    public String getDecisionCard() {
        return decisionCard;
    }

    @Expose
    @SerializedName("winAmount")
    private  String winAmount;

    @Expose
    @SerializedName("userImage")
    private String userImage;

    @Expose
    @SerializedName("turn")
    private String turn;

    /**
     * Primitive int, so a missing key leaves 0, whereas JoinData.Data's userNo is a boxed Integer
     * and would be null.
     */
    @Expose
    @SerializedName("userNo")
    private int userNo;

    @Expose
    @SerializedName("turnTime")
    private String turnTime;

    @Expose
    @SerializedName("dropped")
    private  boolean dropped;

    @Expose
    @SerializedName("disconnect")
    private   boolean disconnect;

    @Expose
    @SerializedName("winner")
    private   boolean winner;

    @Expose
    @SerializedName("decisionCard")
    private  String decisionCard;


    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserImage() {
        return userImage;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    public String getTurn() {
        return turn;
    }

    public void setTurn(String turn) {
        this.turn = turn;
    }

    public int getUserNo() {
        return userNo;
    }

    public void setUserNo(int userNo) {
        this.userNo = userNo;
    }

    public String getTurnTime() {
        return turnTime;
    }

    public void setTurnTime(String turnTime) {
        this.turnTime = turnTime;
    }

    public boolean isDropped() {
        return dropped;
    }

    public void setDropped(boolean dropped) {
        this.dropped = dropped;
    }

    public boolean isDisconnect() {
        return disconnect;
    }

    public void setDisconnect(boolean disconnect) {
        this.disconnect = disconnect;
    }

    /**
     * Nested list of card strings as grouped in the JSON; the getter returns this same list, so
     * changes made through it alter this object.
     */
    @Expose
    @SerializedName("thirteenCards")
    private List<List<String>> thirteenCards;



    public boolean isWinner() {
        return winner;
    }


    public List<List<String>> getThirteenCards() {
        return thirteenCards;
    }

    boolean isCardPickedClient;
    boolean isCardDroppedClient;

    public boolean isCardPickedClient() {
        return isCardPickedClient;
    }

    public void setCardPickedClient(boolean cardPickedClient) {
        isCardPickedClient = cardPickedClient;
    }

    public boolean isCardDroppedClient() {
        return isCardDroppedClient;
    }

    public void setCardDroppedClient(boolean cardDroppedClient) {
        isCardDroppedClient = cardDroppedClient;
    }
}
