/*
 * Integer codes of engine replies, named so that callers compare a parsed code with a constant
 * instead of a bare number. RummyConstants.PLAYER_ACCESS_TOKEN_EXPIRED holds 401 as text, for
 * comparing codes that have not been parsed.
 */
package in.glg.rummy.utils;

/**
 * Codes of the engine's replies (their code field, parsed as an int).
 */
public class ErrorCodes {
    public static final int ENGINE_SET_FOR_MAINTANANCE = 100;
    /**
     * The only code here in the 200s.
     */
    public static final int SUCCESS = 200;
    public static final int PLAYER_ACCESS_TOKEN_EXPIRED = 401;
    public static final int ERROR_KYC = 403;
    public static final int NO_SUCH_TABLE = 404;
    public static final int NOT_ACCEPTABLE = 406;
    public static final int PLAYER_ALREADY_INPLAY = 409;
    public static final int TABLE_FULL = 420;
    public static final int ERR_LIMITED_GOLD_SEATS = 421;
    public static final int ALREADY_REQUESTED_EXTRATIME = 422;
    public static final int PLAYER_LOCKED = 423;
    public static final int ENGINE_SET_FOR_PLAYERCOUNT_REACH = 429;
    public static final int ERROR_500 = 500;
    public static final int SERVER_MAINTENANCE = 503;
    public static final int LOW_BALANCE = 507;
}
