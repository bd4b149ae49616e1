/*
 * Process-wide constants and a few mutable static values shared across the SDK. doLogin,
 * isLoggedOut and T_FILTER are plain static fields that start as false, false and ALL. Any class
 * can change them, and the new value is shared by every reader.
 */
package in.glg.rummy.utils;

public class RummyConstants {
    public static boolean doLogin;
    public static boolean isLoggedOut;
    public static String T_FILTER = "ALL";
    /**
     * The 401 code as text, for comparing with a reply code that has not been parsed.
     */
    public static final String PLAYER_ACCESS_TOKEN_EXPIRED = String.valueOf(ErrorCodes.PLAYER_ACCESS_TOKEN_EXPIRED);

    // PLAYER_NOTIFICATION types
    public static final String NOTI_BONUS = "bonus";
    public static final String NOTI_EMAIL_VERIFY = "email_verify";
    public static final String NOTI_CLUB_RAKE_BACK = "club_rake_back";
    public static final String NOTI_GOLD_MEMBER_RAKE_BACK = "gold_member_rake_back";
    public static final String NOTI_PLAYER_ADDED_IN_CLUB = "player_added_in_club";
    public static final String NOTI_PLAYER_CLUB_JOINED = "player_club_joined";
    public static final String NOTI_club_owner_rake_back = "club_owner_rake_back";
    public static final String NOTI_player_deleted_from_club = "player_deleted_from_club";
}
