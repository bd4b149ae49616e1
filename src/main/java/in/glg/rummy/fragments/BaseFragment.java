/*
 * doLoginWithEngine builds a LoginRequest, sends it through GameEngine keyed by a fresh uuid, and
 * hands the parsed reply to onLoginResult on the main thread. mDialog tracks one plain or generic
 * dialog at a time and mLoadingDialog one spinner, and showing a new one dismisses the one before
 * it. Seat helpers write by resource id and quietly skip ids a layout lacks. The result, meld and
 * winner helpers put all their text into one TextView that they add to the given container on
 * first use and reuse after that.
 */
package in.glg.rummy.fragments;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import com.tornetor.TR_LIB.R;

import in.glg.rummy.api.OnResponseListener;
import in.glg.rummy.api.requests.LoginRequest;
import in.glg.rummy.api.response.CheckMeldResponse;
import in.glg.rummy.api.response.LoginResponse;
import in.glg.rummy.dialogs.TableConfirmationDialog;
import in.glg.rummy.dialogs.TableGenericDialog;
import in.glg.rummy.engine.GameEngine;
import in.glg.rummy.exceptions.GameEngineNotRunning;
import in.glg.rummy.models.EngineRequest;
import in.glg.rummy.models.Event;
import in.glg.rummy.models.GamePlayer;
import in.glg.rummy.models.MeldCard;
import in.glg.rummy.models.PlayingCard;
import in.glg.rummy.models.TableDetails;
import in.glg.rummy.utils.RummyUtils;
import in.glg.rummy.utils.TLog;

import java.util.List;

/**
 * Base of the SDK's screens: view helpers, the common dialogs, the engine login and the seat and
 * result views of the game room. Subclasses hook into the login reply, the location prompt and the
 * low-balance message.
 */
public abstract class BaseFragment extends Fragment {
    /**
     * Also the view tag that messageView uses to find its TextView again, so both uses change
     * together.
     */
    private static final String TAG = "BaseFragment";
    /**
     * onRequestPermissionsResult reacts only to this code; any other code only reaches super.
     */
    private static final int LOCATION_REQUEST_CODE = 101;

    /** Set when this user placed a show in the current game. */
    protected boolean userPlacedShow = false;
    /**
     * The one dialog that showDialog tracks. Confirmation dialogs shown elsewhere are not tracked
     * here and are closed through dismissDialog(TableConfirmationDialog).
     */
    private Dialog mDialog;
    /**
     * The loading spinner, kept apart from mDialog so a message dialog and the spinner can be
     * shown together.
     */
    private Dialog mLoadingDialog;

    /**
     * Runs on the main thread, because GameEngine posts replies there. The response is null if the
     * reply could not be read into LoginResponse, so overrides must check for null.
     */
    protected void onLoginResult(LoginResponse loginResponse) {
    }

    /**
     * Runs after any answer to the location request, granted or not. No results are passed in, so
     * an override has to check the permission itself.
     */
    protected void handleLocationRequestPermission() {
    }

    /**
     * By default only shows the plain message dialog; subclasses may replace this with a buy-chips
     * flow.
     */
    public void showErrorBalanceBuyChips(Context context, String message) {
        showGenericDialog(context, message);
    }

    /** Logs in to the engine with the SDK's access token; the reply goes to onLoginResult. */
    protected void doLoginWithEngine() {
        Context context = getActivity();
        LoginRequest request = new LoginRequest();
        // Login is by access token, so email, password and session go as the literal text "None".
        request.setEmail("None");
        request.setPassword("None");
        request.setAccessToken(RummyUtils.ACCESS_TOKEN);
        request.setEnable_auto_rebuy("False");
        request.setSessionId("None");
        request.setDeviceType(RummyUtils.getCurrentDeviceType(context));
        // GameEngine keys the listener by this uuid, and the engine's reply with the same uuid is
        // routed back here.
        request.setUuid(RummyUtils.generateUuid());
        request.setDeviceId(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
        // Sends whatever coordinates RummyUtils holds at this moment.
        request.setLatitude(RummyUtils.latitude);
        request.setLongitude(RummyUtils.longitude);
        request.setBuildVersion(RummyUtils.getVersionNumber(context));
        try {
            // LoginResponse.class tells GameEngine which class to read the reply into.
            GameEngine.sendRequestToEngine(context, RummyUtils.getObjXMl(request), new OnResponseListener(LoginResponse.class) {
                @Override
                public void onResponse(Object response) {
                    onLoginResult((LoginResponse) response);
                }
            });
        } catch (GameEngineNotRunning e) {
            // When the engine is not connected nothing is sent and onLoginResult is never called,
            // so the caller must connect and try again.
            TLog.e(TAG, "doLoginWithEngine: " + e.getMessage());
        }
    }

    protected void requestForLocationPermissions() {
        // Fine and coarse location are asked for in one prompt, and the answer returns under
        // LOCATION_REQUEST_CODE.
        requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, LOCATION_REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == LOCATION_REQUEST_CODE) handleLocationRequestPermission();
    }

    protected boolean isViewLifeCycleResumed() {
        // getView is checked first because getViewLifecycleOwner throws when the fragment has no
        // view.
        return getView() != null && getViewLifecycleOwner().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
    }

    // ---- view helpers

    protected void showView(View view) {
        // These three helpers accept null and do nothing with it, so they are safe to call on
        // views a layout may lack.
        if (view != null) view.setVisibility(View.VISIBLE);
    }

    protected void hideView(View view) {
        if (view != null) view.setVisibility(View.GONE);
    }

    protected void invisibleView(View view) {
        if (view != null) view.setVisibility(View.INVISIBLE);
    }

    /** Shows the view, or hides it (INVISIBLE when keepSpace is set, else GONE). */
    protected void showHideView(boolean show, View view, boolean keepSpace) {
        // For example, show=false with keepSpace=true gives INVISIBLE, so the view keeps its space
        // and its neighbours do not move.
        if (show) showView(view);
        else if (keepSpace) invisibleView(view);
        else hideView(view);
    }

    protected void enableView(View view) {
        // The view must not be null. This also restores clickability, which disableClick removes
        // and disableView leaves as it is.
        view.setEnabled(true);
        view.setClickable(true);
        view.setAlpha(1f);
    }

    protected void disableView(View view) {
        view.setEnabled(false);
        // Greys the view to half alpha without touching clickability; use disableClick for that.
        view.setAlpha(0.5f);
    }

    protected void disableClick(View view) {
        view.setClickable(false);
    }

    // ---- dialogs

    private void showDialog(Dialog dialog) {
        // Dismisses the previous tracked dialog, so only one is on screen at a time.
        dismissDialog();
        mDialog = dialog;
        // When the activity is gone or finishing, the dialog is still recorded but not shown, so a
        // later dismissDialog only clears the field.
        if (getActivity() != null && !getActivity().isFinishing()) dialog.show();
    }

    protected void showGenericDialog(Context context, String message) {
        // A new dialog is built on each call, so repeated calls never share views.
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_generic);
        ((TextView) dialog.findViewById(R.id.dialog_msg_tv)).setText(message);
        // Both buttons close the dialog directly. mDialog keeps the reference until the next
        // showDialog or dismissDialog, which then finds it not showing and simply clears it.
        dialog.findViewById(R.id.ok_btn).setOnClickListener(v -> dialog.dismiss());
        dialog.findViewById(R.id.popUpCloseBtn).setOnClickListener(v -> dialog.dismiss());
        showDialog(dialog);
    }

    protected void showErrorLoyaltyChipsDialog(Context context, String message) {
        showGenericDialog(context, message);
    }

    protected void showEngineMaintenancePopup() {
        // Uses the activity as context, so the fragment has to be attached when this is called.
        showGenericDialog(getActivity(), getString(R.string.engine_maintenance));
    }

    protected void showGenericGameRoomDialog(Context context, String message) {
        // TableGenericDialog buttons do not close the dialog by themselves, so both are wired to
        // dismiss here.
        TableGenericDialog dialog = new TableGenericDialog(context, message);
        dialog.setYesClickListener(v -> dialog.dismiss());
        dialog.setCloseClickListener(v -> dialog.dismiss());
        showDialog(dialog);
    }

    protected void dismissDialog() {
        // The field is cleared even when the dialog had already closed itself.
        if (mDialog != null && mDialog.isShowing()) mDialog.dismiss();
        mDialog = null;
    }

    protected void dismissDialog(TableConfirmationDialog dialog) {
        // Only closes the dialog passed in; mDialog is left untouched.
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    protected void showLoadingDialog(Activity activity) {
        // Any earlier spinner is closed first, so two never stack.
        dismissLoadingDialog();
        mLoadingDialog = new Dialog(activity);
        mLoadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mLoadingDialog.setContentView(R.layout.dialog_loading);
        // Not cancelable: back cannot close it, only dismissLoadingDialog can.
        mLoadingDialog.setCancelable(false);
        // A spinner created for a finishing activity is kept unshown, so it is still safe to
        // dismiss later.
        if (!activity.isFinishing()) mLoadingDialog.show();
    }

    protected void dismissLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) mLoadingDialog.dismiss();
        mLoadingDialog = null;
    }

    // ---- seats

    private static void setText(View parent, int id, String text) {
        // Ids absent from the layout are skipped, and null text becomes "" so the old value is
        // cleared instead of left behind.
        TextView view = parent.findViewById(id);
        if (view != null) view.setText(text == null ? "" : text);
    }

    private static void setShown(View parent, int id, boolean shown) {
        View view = parent.findViewById(id);
        // Hiding uses GONE, so the view gives up its space.
        if (view != null) view.setVisibility(shown ? View.VISIBLE : View.GONE);
    }

    /** Name, points and the dealer icon (while a game runs) of an opponent's seat. */
    protected void setUpPlayerDetails(View seat, GamePlayer player, String dealerId, boolean gameRunning) {
        setText(seat, R.id.player_name_tv, player.getNick_name());
        setText(seat, R.id.player_points_tv, player.getTotalScore());
        // Shown only while a game runs and the player's id equals dealerId, ignoring case. For
        // example, user "u12" with dealerId "U12" shows the icon, while a null user id or a null
        // dealerId hides it.
        setShown(seat, R.id.player_dealer_iv, gameRunning && player.getUser_id() != null && player.getUser_id().equalsIgnoreCase(dealerId));
    }

    /** The user's own seat, filled the same way. */
    protected void setUserDetails(View seat, GamePlayer player, String dealerId, boolean gameRunning) {
        // Uses exactly the same fields and rules as an opponent's seat.
        setUpPlayerDetails(seat, player, dealerId, gameRunning);
    }

    protected void setPlayerPoints(View seat, GamePlayer player) {
        // Refreshes only the total score and leaves the name and dealer icon alone.
        setText(seat, R.id.player_points_tv, player.getTotalScore());
    }

    protected void setUpPlayerRank(View seat, GamePlayer player, View rankLayout) {
        // Writes the rank into rankLayout, not into the seat, and makes that layout visible.
        setText(rankLayout, R.id.player_rank_tv, player.getRank());
        showView(rankLayout);
    }

    /** Empties a seat's name and points and hides its dealer and auto-play marks. */
    protected void resetPlayerData(View seat) {
        // The drop and left marks are left as they are; hideDropPayerImage and hideLeftPlayerImage
        // clear them separately.
        setText(seat, R.id.player_name_tv, "");
        setText(seat, R.id.player_points_tv, "");
        setShown(seat, R.id.player_dealer_iv, false);
        setShown(seat, R.id.player_autoplay_box, false);
    }

    protected void showDropImage(View seat) {
        // Marks the seat with the drop image.
        setShown(seat, R.id.player_blocker_iv, true);
    }

    protected void hideDropPayerImage(View seat) {
        setShown(seat, R.id.player_blocker_iv, false);
    }

    protected void hideLeftPlayerImage(View seat) {
        setShown(seat, R.id.player_left_iv, false);
    }

    // ---- result, meld and winner screens

    /** The message line this helper keeps inside a screen container, made on first use. */
    private static TextView messageView(View container) {
        // Looked up by tag, so repeated calls on the same container reuse one TextView and replace
        // its text instead of adding more views.
        TextView text = container.findViewWithTag(TAG);
        if (text == null) {
            text = new TextView(container.getContext());
            text.setTag(TAG);
            // Given a generated id so it can take part in layout rules without clashing with the
            // layout's own ids.
            text.setId(View.generateViewId());
            // The container must be a ViewGroup; any other view fails this cast.
            ViewGroup group = (ViewGroup) container;
            // In a RelativeLayout the line is centred; any other group simply appends it with
            // default parameters.
            if (group instanceof RelativeLayout) {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.CENTER_IN_PARENT);
                group.addView(text, params);
            } else {
                group.addView(text);
            }
        }
        return text;
    }

    private static String cards(List<PlayingCard> cards) {
        StringBuilder text = new StringBuilder();
        // Each card is its upper-cased suit followed by its face, separated by spaces and with the
        // trailing space trimmed. For example, suits "h" and "s" with faces "10" and "K" give "H10
        // SK", and an empty list gives "".
        for (PlayingCard card : cards) text.append(card.getSuit().toUpperCase()).append(card.getFace()).append(' ');
        return text.toString().trim();
    }

    protected void resetTimerInfo(View resultsView) {
        // Clears the countdown line of the results view.
        setText(resultsView, R.id.game_timer, "");
    }

    protected void setGameResultsTimer(View resultsView, String text) {
        setText(resultsView, R.id.game_timer, text);
    }

    /** One line per player: name, deal score and total. */
    protected void setGameResultsView(View resultsView, Event event, TableDetails tableDetails, boolean isWinner, String tablePosition) {
        StringBuilder text = new StringBuilder("Game #" + event.getGameId());
        // When the event has no player list, only the "Game #" header is shown.
        if (event.getPlayer() != null) {
            for (GamePlayer player : event.getPlayer()) {
                // Each line is name, deal score and total separated by three spaces, with a null
                // score or total shown as nothing. For example, "P1   20   80".
                text.append('\n').append(player.getNick_name()).append("   ").append(player.getScore() == null ? "" : player.getScore())
                        .append("   ").append(player.getTotalScore() == null ? "" : player.getTotalScore());
            }
        }
        // Replaces the whole text, so nothing from an earlier game is left behind.
        messageView(resultsView).setText(text);
        showView(resultsView);
    }

    /** The groups to declare, the card discarded for the show and the joker. */
    protected void setMeldCardsView(View meldView, MeldCard meldCard) {
        StringBuilder text = new StringBuilder();
        // Each group appears in brackets, so two groups give "[H1 H2 H3] [SK SQ SJ] ".
        for (List<PlayingCard> group : meldCard.meldGroup) text.append('[').append(cards(group)).append("] ");
        // The single card is wrapped in a list so cards() can format it the same way as a group.
        if (meldCard.dicardCard != null) text.append("\nShow card: ").append(cards(java.util.Collections.singletonList(meldCard.dicardCard)));
        if (meldCard.jokerCard != null) text.append("\nJoker: ").append(cards(java.util.Collections.singletonList(meldCard.jokerCard)));
        messageView(meldView).setText(text);
        showView(meldView);
    }

    /** The engine's check of the groups being arranged: the points they would count. */
    protected void updateScoreOnPreMeld(CheckMeldResponse response, View meldView) {
        // Works on the text that setMeldCardsView left, so that must run first on the same
        // meldView.
        TextView text = messageView(meldView);
        String line = "Score: " + response.getScore();
        String shown = text.getText().toString();
        // A previous score line and anything after it is cut off, so repeated checks replace the
        // score instead of adding to it. For example, "[...] \nScore: 40" followed by a score of
        // 20 becomes "[...] \nScore: 20".
        int at = shown.indexOf("\nScore: ");
        text.setText((at < 0 ? shown : shown.substring(0, at)) + "\n" + line);
    }

    protected void setSmartCorrectionMeldView(View scView, PlayingCard jokerCard, EngineRequest request) {
        // Sets only the text; showing scView is up to the caller.
        messageView(scView).setText("Your declaration can be corrected for game #" + request.getGameId()
                + (jokerCard != null ? "\nJoker: " + cards(java.util.Collections.singletonList(jokerCard)) : ""));
    }

    protected void showSelfWinnerView(String prize, View selfWinnerView, boolean isTournament, String tableCost) {
        // A table cost containing "FUN" shows the prize bare; any other value, null included, gets
        // a rupee sign. For example, prize "500" on a "CASH" table shows "₹500".
        String amount = tableCost != null && tableCost.contains("FUN") ? prize : "\u20B9" + prize;
        // The wording depends only on isTournament; the amount is the same in both cases.
        messageView(selfWinnerView).setText((isTournament ? "You won the tournament prize " : "Congratulations! You won ") + amount);
        showView(selfWinnerView);
    }

    protected void hideWinnerView(View dialogLayout, View winnerView, View searchGameView, View splitRejectedView, String tableCostType, boolean isGoldTable) {
        // Clears the winner, search and split-rejected views before the dialog layout is reused.
        hideView(winnerView);
        hideView(searchGameView);
        hideView(splitRejectedView);
        showView(dialogLayout);   // for the popup that follows in it (split, rejoin, another game)
    }
}
