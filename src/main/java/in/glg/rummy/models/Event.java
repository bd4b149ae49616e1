/*
 * Carries one event with every field it may hold, such as table, player, card, timer, result,
 * tournament and balance values. A single type serves many event kinds, so for any one event most
 * fields stay null or at their default. Nearly all values are strings, numbers included, so
 * readers parse them where needed. Only nine fields have setters: event name, table, user, nick
 * name, face, suit, game, autoplay and the player list. Getters for lists and nested objects hand
 * back the stored reference itself, so changes a caller makes show up in the event.
 */
package in.glg.rummy.models;

import java.util.List;

public class Event {
    private String event_name;
    private String table_id;
    /**
     * The only primitive among the ids: it reads as 0 when no value was set, whereas the string
     * ids read as null.
     */
    private int user_id;
    private String nick_name;
    private String face;
    private String suit;
    private String game_id;
    private String tournament_id;
    private String timestamp;
    private String timeout;
    private String msg_uuid;
    private String autoplay;
    private String autoplay_count;
    private String auto_extra_time;
    private String auto_extra_chunks;
    private String turn_count;
    /**
     * Read through getTurnUpdateStack, not a getter named after the field.
     */
    private Stack stack;
    /**
     * Read through getTotalCounr.
     */
    private String total_count;
    private String status;
    private String seat;
    private String table_join_as;
    private String buyin_amount;
    private String device_id;
    private String playerlevel;
    private String quit_reason;
    private String start_time;
    private String reason;
    private String dealer_id;
    private String toss_winner;
    private String prize_money;
    private String table_type;
    /**
     * Card lists stay null on an event that did not set them, so check before iterating.
     */
    private List<PlayingCard> playing_cards;
    private String jocker;
    private List<PlayingCard> face_down_stack;
    private List<PlayingCard> face_up_stack;
    private String game_stack;
    private String drop_point;
    private String meld_timeout;
    /**
     * player and players are separate fields with separate getters; only player can be replaced
     * through a setter, and neither falls back to the other.
     */
    private List<GamePlayer> player;
    private List<GamePlayer> players;
    private String winner_id;
    private String winner_nick_name;
    private boolean is_waiting_for_players;
    private String rejoin_score;
    private TableCards table_cards;
    private String split;
    /**
     * Holds its own GamePlayer list, reached through getSplitter().getPlayer(); getSplitter
     * returns null when unset, so check it first.
     */
    private Middle splitter;
    private TableDetails table_details;
    private List<Tourney> tourneys;
    private String value_rake;
    private String to_level;
    private String notification_title;
    private String notification_message;
    private String notification_type;
    private String wallet_debited_amount;
    /**
     * The amounts from real_chips to withdrawable_amt are strings; real_chips is read through
     * getReaChips and withdrawable_amt through getWithDrawableAmt.
     */
    private String real_chips;
    private String real_in_play;
    private String fun_chips;
    private String fun_in_play;
    private String loyalty_chips;
    private String withdrawable_amt;
    private Tournament tournament;
    private String totalgame_players;
    private String prize;
    private String waitlist_players;

    public String getEventName() {
        return this.event_name;
    }

    /**
     * Overwrites the name without checks; null is stored as given.
     */
    public void setEventName(String event_name) {
        this.event_name = event_name;
    }

    public String getTableId() {
        return this.table_id;
    }

    public void setTableId(String table_id) {
        this.table_id = table_id;
    }

    public int getUserId() {
        return this.user_id;
    }

    /**
     * Takes an int, so a numeric id held as a string elsewhere, such as GamePlayer.getUser_id,
     * must be parsed before it is stored here.
     */
    public void setUserId(int user_id) {
        this.user_id = user_id;
    }

    public String getNickName() {
        return this.nick_name;
    }

    public void setNickName(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getFace() {
        return this.face;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public String getSuit() {
        return this.suit;
    }

    public void setSuit(String suit) {
        this.suit = suit;
    }

    public String getGameId() {
        return this.game_id;
    }

    public void setGameId(String game_id) {
        this.game_id = game_id;
    }

    public String getTournamentId() {
        return this.tournament_id;
    }

    public String getTimestamp() {
        return this.timestamp;
    }

    public String getTimeOut() {
        return this.timeout;
    }

    public String getMsg_uuid() {
        return this.msg_uuid;
    }

    public String getAutoPlay() {
        return this.autoplay;
    }

    public void setAutoPlay(String autoplay) {
        this.autoplay = autoplay;
    }

    public String getAutoPlayCount() {
        return this.autoplay_count;
    }

    public String getAutoExtraTime() {
        return this.auto_extra_time;
    }

    public String getAutoExtraChunks() {
        return this.auto_extra_chunks;
    }

    public String getTurnCount() {
        return this.turn_count;
    }

    /**
     * Returns the stack field, null when the event set none.
     */
    public Stack getTurnUpdateStack() {
        return this.stack;
    }

    public String getTotalCounr() {
        return this.total_count;
    }

    public String getStatus() {
        return this.status;
    }

    public String getSeat() {
        return this.seat;
    }

    public String getTableJoinAs() {
        return this.table_join_as;
    }

    public String getBuyin_amount() {
        return this.buyin_amount;
    }

    public String getDeviceId() {
        return this.device_id;
    }

    public String getPlayerLevel() {
        return this.playerlevel;
    }

    public String getQuit_reason() {
        return this.quit_reason;
    }

    public String getStartTime() {
        return this.start_time;
    }

    public String getReason() {
        return this.reason;
    }

    public String getDealerId() {
        return this.dealer_id;
    }

    public String getTossWinner() {
        return this.toss_winner;
    }

    public String getPrizeMoney() {
        return this.prize_money;
    }

    public String getTableType() {
        return this.table_type;
    }

    public List<PlayingCard> getPlayingCards() {
        return this.playing_cards;
    }

    /**
     * Returns jocker as a plain string, not a PlayingCard, unlike the card lists.
     */
    public String getJocker() {
        return this.jocker;
    }

    public List<PlayingCard> getFaceDownStack() {
        return this.face_down_stack;
    }

    public List<PlayingCard> getFaceUpStack() {
        return this.face_up_stack;
    }

    public String getGameStack() {
        return this.game_stack;
    }

    public String getDropPoint() {
        return this.drop_point;
    }

    public String getMeldTimeOut() {
        return this.meld_timeout;
    }

    public List<GamePlayer> getPlayer() {
        return this.player;
    }

    /**
     * Stores the given list reference itself, so later changes to that list are seen through
     * getPlayer.
     */
    public void setPlayer(List<GamePlayer> player) {
        this.player = player;
    }

    public List<GamePlayer> getPlayers() {
        return this.players;
    }

    public String getWinnerId() {
        return this.winner_id;
    }

    public String getWinnerNickName() {
        return this.winner_nick_name;
    }

    /**
     * Returns false both when the value was false and when it was never set, since the field is a
     * primitive.
     */
    public boolean is_waiting_for_players() {
        return this.is_waiting_for_players;
    }

    public String getRejoinScore() {
        return this.rejoin_score;
    }

    public TableCards getTableCards() {
        return this.table_cards;
    }

    public String getSplit() {
        return this.split;
    }

    public Middle getSplitter() {
        return this.splitter;
    }

    public TableDetails getTableDetails() {
        return this.table_details;
    }

    /**
     * Returns the stored list reference, null when unset.
     */
    public List<Tourney> getTourneys() {
        return this.tourneys;
    }

    public String getValue_rake() {
        return this.value_rake;
    }

    public String getTo_level() {
        return this.to_level;
    }

    public String getNotification_title() {
        return this.notification_title;
    }

    public String getNotification_message() {
        return this.notification_message;
    }

    public String getNotification_type() {
        return this.notification_type;
    }

    public String getWallet_debited_amount() {
        return this.wallet_debited_amount;
    }

    public String getReaChips() {
        return this.real_chips;
    }

    public String getRealInPlay() {
        return this.real_in_play;
    }

    public String getFunChips() {
        return this.fun_chips;
    }

    public String getFunInPlay() {
        return this.fun_in_play;
    }

    public String getLoyaltyChips() {
        return this.loyalty_chips;
    }

    public String getWithDrawableAmt() {
        return this.withdrawable_amt;
    }

    /**
     * A single Tournament object, separate from the tourneys list, and null when unset.
     */
    public Tournament getTournament() {
        return this.tournament;
    }

    public String getTotalgamePlayers() {
        return this.totalgame_players;
    }

    public String getPrize() {
        return this.prize;
    }

    public String getWaitlist_players() {
        return this.waitlist_players;
    }
}
