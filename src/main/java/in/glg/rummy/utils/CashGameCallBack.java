package in.glg.rummy.utils;

/**
 * Told the error code when a restricted cash game is clicked (RummyUtils.setCashGamesError).
 */
public interface CashGameCallBack {
    void onCashGameClick(int code);
}
