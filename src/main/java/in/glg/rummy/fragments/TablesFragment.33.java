/*
 * Drives the tournament side of a game table: it shows the popups (generic messages, tournament
 * results, the rebuy offer), sends rebuy and leave-tournament requests to the GameEngine, and
 * switches the table buttons when a show or a valid show (meld) event arrives. Every dialog, toast
 * and engine call goes through mActivity, which is set in onAttach, so these methods need the
 * fragment to be attached first. The rebuy flow uses three shared fields: rebuyinDialog, its
 * countdown buyInTimerTourney, and disqualifyDialog. Accepting, declining or letting the countdown
 * expire each tears these down in its own way. onPause resets the turn state and drops any rebuy
 * dialog that is showing.
 */
package in.glg.rummy.fragments;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import com.tornetor.TR_LIB.R;

import in.glg.rummy.CommonMethods.CommonMethods;
import in.glg.rummy.GameRoom.TableActivityRummy;
import in.glg.rummy.RummyApplication;
import in.glg.rummy.adapter.TourneyResultsAdapter;
import in.glg.rummy.api.requests.LeaveTableRequest;
import in.glg.rummy.api.requests.TournamentsDetailsRequest;
import in.glg.rummy.api.response.LoginResponse;
import in.glg.rummy.engine.GameEngine;
import in.glg.rummy.event.RummyGraphDBEvents;
import in.glg.rummy.exceptions.GameEngineNotRunning;
import in.glg.rummy.models.EngineRequest;
import in.glg.rummy.models.Event;
import in.glg.rummy.models.GamePlayer;
import in.glg.rummy.models.PlayingCard;
import in.glg.rummy.utils.RummyUtils;
import in.glg.rummy.utils.SoundPoolManager;
import in.glg.rummy.utils.TLog;
import in.glg.rummy.view.RummyViewGameRoom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * This fragment takes care of required implementation for Game view
 */
public class TablesFragment extends BaseFragment implements View.OnClickListener,AdapterView.OnItemClickListener{

    /**
     * Assigned in onAttach and never cleared in onDetach. Several methods cast it to
     * TableActivityRummy, so the hosting activity must be of that type.
     */
    private Activity mActivity = null;
    /**
     * Set to false when an opponent places a valid show in doMeldTemp.
     */
    private boolean canLeaveTable = true;
    /**
     * Debounce window, in milliseconds, for the rebuy YES button. It is passed to
     * givenTimeIsPassed together with mLastClickTimeForRebuyClick.
     */
    private long mDefaultTimeForRebuy = 2000;
    /**
     * Elapsed-realtime value of the last rebuy YES click that was accepted. Zero means no click
     * has been accepted yet.
     */
    private long mLastClickTimeForRebuyClick = 0;
    private static final String TAG = TablesFragment.class.getSimpleName();
    /**
     * Set back to NOT_APPLICABLE in onPause.
     */
    public PLAYER_TURN mLastPlayerTurn = PLAYER_TURN.NOT_APPLICABLE;
    private boolean isCardsDistributing = false;
    private CheckBox mAutoDropPlayer;
    private TextView mGameShecduleTv;
    private LoginResponse userData;
    /**
     * Set to true when the rebuy countdown runs out or the user declines the rebuy.
     */
    private boolean isTourneyEnd;
    /**
     * Only one rebuy dialog exists at a time: showRebuyinDialog dismisses any showing instance
     * before it builds a new one.
     */
    Dialog rebuyinDialog;
    /**
     * Captured by showGenericDialogWithMessage when its type is "disqualified". It is dismissed
     * and nulled when the rebuy is accepted or its countdown expires.
     */
    private Dialog disqualifyDialog;
    /**
     * Countdown behind the rebuy dialog's message. It is cancelled before a replacement starts and
     * when YES or NO is pressed.
     */
    private CountDownTimer buyInTimerTourney;
    /**
     * Set to true by doMeldTemp when an opponent's valid show arrives.
     */
    public boolean isPlacedShow = false;
    private boolean isTossEventRunning = false;
    private ImageView mClosedCard;
    private View mReshuffleView;
    private Button mDeclareBtn;
    /**
     * Replaced in sortBtnCheck with the card groups currently held by mRummyView.
     */
    private ArrayList<ArrayList<PlayingCard>> mGroupList = new ArrayList<>();
    /**
     * Timeout string from an opponent's valid-show request, stored in doMeldTemp.
     */
    private String meldTimeOut = null;
    private RummyViewGameRoom mRummyView;
    private Button mShowBtn;
    private Button sortCards, mDropPlayer;
    private String meldMsgUdid;
    /**
     * Set to true in doMeldTemp when the successful show belongs to another user.
     */
    private boolean opponentValidShow = false;
    public String tableId;
    public String mGameId = "";
    private List<LinearLayout> playerCards;
    private String mTourneyId;
    private CountDownTimer levelTimer;
    /**
     * Compared case-insensitively with "yes" in isTourneyTable. The empty default makes the table
     * count as a non-tournament table.
     */
    private String strIsTourneyTable = "";
    /**
     * Seat views searched by the displayed player name in removePlayerLevelFromBox. Each entry is
     * matched by reference against the six seat layout fields below.
     */
    private ArrayList<View> mPlayerBoxesAll = new ArrayList<View>();
    private View mUserPlayerLayout, mSecondPlayerLayout, mThirdPlayerLayout, mFourthPlayerLayout,
            mFifthPlayerLayout, mSixthPlayerLayout;
    /**
     * Rank overlays that pair with the seat layouts by number. Rank layout 1 belongs to
     * mUserPlayerLayout, 2 to mSecondPlayerLayout, and so on.
     */
    private View player_1_rank_layout, player_2_rank_layout, player_3_rank_layout,
            player_4_rank_layout, player_5_rank_layout, player_6_rank_layout;


    /**
     * Whose turn was last recorded for this table. NOT_APPLICABLE is the reset value.
     */
    public enum PLAYER_TURN{
        MY_TURN,OPPONENT_TURN,NOT_APPLICABLE
    }

    /**
     *
     * This method takes care of dialog displays
     */


    private void showGenericDialogWithMessage ( final String message,
                                                String type,
                                                String header_msg,
                                                final View.OnClickListener dialog_btn_click_listener) {
        /**
         *  this method displays a popup to user with generic message and has button to dismiss popup
         */

        final Dialog dialog = new Dialog(mActivity, R.style.DialogTheme);
        // Window features must be requested before setContentView, so this call has to stay above
        // the layout line.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_generic_game_room);
        dialog.setCanceledOnTouchOutside(false);

        // A null or empty header hides the header view entirely instead of leaving an empty title.
        if (header_msg != null && !header_msg.isEmpty()) {
            TextView header_tv = (TextView) dialog.findViewById(R.id.header_tv);
            header_tv.setText(header_msg);
        } else {
            dialog.findViewById(R.id.header_tv).setVisibility(View.GONE);
        }

        TextView dialog_msg_tv = (TextView) dialog.findViewById(R.id.dialog_msg_tv);
        final AppCompatTextView ok_btn = (AppCompatTextView) dialog.findViewById(R.id.ok_btn);
        final AppCompatImageView pop_up_cls_btn = (AppCompatImageView) dialog.findViewById(R.id.popUpCloseBtn);

        dialog_msg_tv.setText(message);

        // type is dereferenced here, so callers must pass a non-null value. Only the
        // "disqualified" type keeps a reference so the rebuy flow can close the dialog later.
        if(type.equalsIgnoreCase("disqualified")){
            disqualifyDialog = dialog;
        }

        // Both the OK and close buttons first forward their own view to the caller's listener,
        // which lets it tell them apart, and then dismiss the dialog.
        ok_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ( dialog_btn_click_listener != null ){
                    dialog_btn_click_listener.onClick(ok_btn);
                }
                dialog.dismiss();
            }
        });

        pop_up_cls_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog_btn_click_listener != null) {
                    dialog_btn_click_listener.onClick(pop_up_cls_btn);
                }
                dialog.dismiss();
            }
        });

        // The dialog is shown only while the activity is alive. If show still throws, the error is
        // logged and not rethrown.
        if (this.mActivity != null && !this.mActivity.isFinishing()) {
            try {
                dialog.show();
            } catch (Exception e) {
                CommonMethods.logErrorForAll(TAG, e.getMessage(), "showGenericDialogWithMessage " + message);
            }
        }

    }

    /**
     * <p>
     * Display tourney results to user
     * </p>
     * @param players
     */
    private void displayTourneyResults(final List<GamePlayer> players) {
        // When the fragment is not attached, no dialog is built and the players list is ignored.
        if (mActivity != null) {

            final Dialog dialog = new Dialog(mActivity, R.style.DialogTheme);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_tournament_results);
            // Unlike the generic and rebuy dialogs, this one can be cancelled by touching outside
            // it.
            dialog.setCanceledOnTouchOutside(true);
            ListView listView = (ListView) dialog.findViewById(R.id.tournament_results);
            ImageView axcbtn = (ImageView) dialog.findViewById(R.id.popUpCloseBtn);
            ImageView winnerImage = (ImageView) dialog.findViewById(R.id.iv_tournament_winner);

            // With more than one player, the plural winners image is used. With one player (or an
            // empty list), the single-winner image is used and the list dividers are removed. For
            // example, size 3 gives the winners image, and size 1 gives the winner image with zero
            // divider height.
            if (players.size() > 1) {
                // The drawable is looked up by name at runtime through getIdentifier in the
                // activity's package.
                winnerImage.setImageResource(this.mActivity.getResources ().getIdentifier ("ic_tournament_winners_latest", "drawable", this.mActivity.getPackageName()));
            } else {
                listView.setDividerHeight(0);
                winnerImage.setImageResource(this.mActivity.getResources ().getIdentifier ("ic_tournament_winner_latest", "drawable", this.mActivity.getPackageName()));
            }

            // The close button dismisses the dialog, restores the table buttons and sends the
            // close event with the current mTourneyId.
            axcbtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    setTableButtonsUI();
                    HashMap<String, String> tourneyExtraData = new HashMap<>();
                    tourneyExtraData.put("tourney_id", mTourneyId);
                    CommonMethods.sendRummyGraphDBEvents(mActivity,tourneyExtraData,String.valueOf(RummyGraphDBEvents.rummy_tournament_winner_list_close));

                }
            });

            // Any dismissal, including an outside touch, restores the table buttons. On the
            // close-button path, setTableButtonsUI therefore runs from both listeners.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    setTableButtonsUI();


                }
            });

            TourneyResultsAdapter adapter = new TourneyResultsAdapter(mActivity, players);
            listView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            if (this.mActivity != null && !this.mActivity.isFinishing()) {
                dialog.show();
            }
        }
    }

    private void removePlayerLevelFromBox (String player) {
        // Linear, case-insensitive search on the displayed name. Only the first matching seat is
        // changed, and nothing changes when no seat matches.
        for ( int i = 0 ; i < mPlayerBoxesAll.size() ; i++ ) {
            TextView player_name_tv = (TextView) mPlayerBoxesAll.get(i).findViewById(R.id.player_name_tv);
            if ( player_name_tv.getText().toString().equalsIgnoreCase(player) ) {
                TextView player_rank_textview = ((TextView) mPlayerBoxesAll.get(i).findViewById(R.id.player_rank_tv));
                player_rank_textview.setText("");
                player_rank_textview.setVisibility(View.GONE);
                // The matched seat is compared by reference with each seat field to find its
                // paired rank overlay, whose root view is then hidden.
                if (mPlayerBoxesAll.get(i) == mSecondPlayerLayout) {
                    invisibleView(player_2_rank_layout.findViewById(R.id.player_rank_layout_root));
                } else if (mPlayerBoxesAll.get(i) == mThirdPlayerLayout) {
                    invisibleView(player_3_rank_layout.findViewById(R.id.player_rank_layout_root));
                }else if (mPlayerBoxesAll.get(i) == mFourthPlayerLayout) {
                    invisibleView(player_4_rank_layout.findViewById(R.id.player_rank_layout_root));
                }else if (mPlayerBoxesAll.get(i) == mFifthPlayerLayout) {
                    invisibleView(player_5_rank_layout.findViewById(R.id.player_rank_layout_root));
                }else if (mPlayerBoxesAll.get(i) == mSixthPlayerLayout){
                    invisibleView(player_6_rank_layout.findViewById(R.id.player_rank_layout_root));
                }else if(mPlayerBoxesAll.get(i) == mUserPlayerLayout){
                    invisibleView(player_1_rank_layout.findViewById(R.id.player_rank_layout_root));
                }
                break;
            }
        }

    }

    /**
     * <p>
     * show re-buyin dialog
     * </p>
     *
     * @param buyInEvent
     */
    private void showRebuyinDialog(final Event buyInEvent, final boolean isAppClosed) {
        final String message;


        // Cancelling the old countdown first stops its onFinish from clearing the table on behalf
        // of a dialog that is being replaced.
        if (buyInTimerTourney != null) {
            buyInTimerTourney.cancel();
        }

        // A rebuy dialog that is still showing is dismissed and dropped before the new one is
        // built.
        if (rebuyinDialog != null && rebuyinDialog.isShowing()) {
            rebuyinDialog.dismiss();
            rebuyinDialog = null;
        }

        // mActivity must be non-null here. Unlike the show call below, dialog construction is not
        // guarded.
        rebuyinDialog = new Dialog(mActivity, R.style.DialogTheme);
        rebuyinDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        rebuyinDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        rebuyinDialog.setContentView(R.layout.dialog_leave_table_new);
        rebuyinDialog.setCanceledOnTouchOutside(false);
        final TextView dialog_msg_tv = (TextView) rebuyinDialog.findViewById(R.id.dialog_msg_tv);
        final AppCompatTextView yesBtn = (AppCompatTextView) rebuyinDialog.findViewById(R.id.yes_btn);
        final AppCompatTextView noBtn = (AppCompatTextView) rebuyinDialog.findViewById(R.id.no_btn);
        final AppCompatImageView axcbtn = (AppCompatImageView) rebuyinDialog.findViewById(R.id.popUpCloseBtn);

        message = "As you do not have sufficient chips for next game,"
                + "you have to rebuy. " + buyInEvent.getBuyin_amount() + " cash chips will be deducted. Please click YES to rebuy.";

        // The meld timeout is a count of seconds, converted here to milliseconds. With a dot and
        // isAppClosed, the fraction is kept: "12.5" gives 12500. Without isAppClosed, the fraction
        // is truncated: "12.5" gives 12000. Without a dot, "15" gives 15000. The app-closed path
        // also takes mTourneyId from the event.
        long rebuyinTimer = 0;
        try {
            if (buyInEvent.getMeldTimeOut().contains(".")) {
                if (isAppClosed) {
                    mTourneyId = buyInEvent.getTournamentId();
                    rebuyinTimer = (long) (Float.parseFloat(buyInEvent.getMeldTimeOut()) * 1000);
                } else {

                    rebuyinTimer = Integer.parseInt(buyInEvent.getMeldTimeOut().split("\\.")[0]) * 1000;
                }
            } else {
                rebuyinTimer = Integer.parseInt(buyInEvent.getMeldTimeOut()) * 1000;
            }
        }catch (Exception e){
            TLog.e("Invalid time event",buyInEvent.toString());
            // Fallback after a parse failure: the absolute float value is used as milliseconds
            // without the ×1000. If this parse also fails, the exception leaves the method.
            rebuyinTimer = (long)Math.abs(Float.parseFloat(buyInEvent.getMeldTimeOut()));
            CommonMethods.logErrorForAll(TAG, e.getMessage(), "showRebuyinDialog " + buyInEvent.toString());

        }
        TLog.e("jdoe","rebuy timer time = "+rebuyinTimer);
        // Ticks once a second. toSeconds truncates, so 4999 ms left is shown as 4 seconds.
        buyInTimerTourney = new CountDownTimer(rebuyinTimer, 1000) {
            public void onTick(long millisUntilFinished) {
                long timer = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished);
                dialog_msg_tv.setText(message + "\nYou have " + timer + " seconds left.");
            }

            // On expiry, local table data is always cleared and the timeout event is sent. The
            // timers and dialogs are closed only while the activity is alive and rebuyinDialog is
            // non-null. No leave request is sent on this path.
            public void onFinish() {
                //finished timer kill everything

                clearData();
                clearSelectedCards();
                clearStacks();
                clearOtherPlayersData();

                try {
                    if (mActivity != null) {
                        if (!mActivity.isFinishing()) {
                            if (rebuyinDialog != null) {
                                if (levelTimer != null){
                                    levelTimer.cancel();
                                }
                                if(disqualifyDialog != null){
                                    disqualifyDialog.dismiss();
                                    disqualifyDialog = null;
                                }
                                rebuyinDialog.dismiss();
                            }
                        }
                    }
                } catch (IllegalArgumentException e) {
                    CommonMethods.logErrorForAll(TAG, e.getMessage(), "buyInTimerTourney 1");
                } catch (Exception e) {
                    CommonMethods.logErrorForAll(TAG, e.getMessage(), "buyInTimerTourney 2");
                }

                HashMap<String, String> tourneyExtraData = new HashMap<>();

                tourneyExtraData.put("table_id", tableId);
                tourneyExtraData.put("game_id", mGameId);
                tourneyExtraData.put("tourney_id", buyInEvent.getTournamentId());
                // The table position is derived from the event's table id through
                // RummyUtils.checkTableIdPosition.
                tourneyExtraData.put("table_position", RummyUtils.checkTableIdPosition (buyInEvent.getTableId()));

                CommonMethods.sendRummyGraphDBEvents (mActivity, tourneyExtraData, String.valueOf (RummyGraphDBEvents.rummy_tournament_rebuy_timeout));

                isTourneyEnd = true;
            }
        }.start();

        yesBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Taps that arrive before the debounce window has passed are ignored.
                if (!((TableActivityRummy) mActivity).givenTimeIsPassed(mLastClickTimeForRebuyClick, mDefaultTimeForRebuy)) {
                    return;
                }
                // The timestamp is recorded before the request is sent, so repeated taps within
                // the window send only one rebuy.
                mLastClickTimeForRebuyClick = SystemClock.elapsedRealtime();

                // The countdown is cancelled after the request is sent, so its onFinish cannot
                // clear the table while the rebuy is pending.
                doRebuyin(buyInEvent, isAppClosed);
                if (buyInTimerTourney != null) {
                    buyInTimerTourney.cancel();
                }

                if(disqualifyDialog != null){
                    disqualifyDialog.dismiss();
                    disqualifyDialog = null;
                }

                rebuyinDialog.dismiss();

                HashMap<String, String> tourneyExtraData = new HashMap<>();
                tourneyExtraData.put("table_id", tableId);
                tourneyExtraData.put("game_id", mGameId);
                tourneyExtraData.put("tourney_id", buyInEvent.getTournamentId());
                CommonMethods.sendRummyGraphDBEvents(mActivity,tourneyExtraData,String.valueOf(RummyGraphDBEvents.rummy_tournament_rebuy_yes_clicked));

            }
        });

        // Declining performs the same local cleanup as a timeout, marks the tournament ended and,
        // in addition, leaves the tournament on the server.
        noBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (buyInTimerTourney != null) {
                    buyInTimerTourney.cancel();
                }

                clearData();
                clearSelectedCards();
                clearStacks();
                clearOtherPlayersData();
                rebuyinDialog.dismiss();

                isTourneyEnd = true;
                // The leave request is skipped when this fragment has no tableId.
                if (tableId != null) {
                    leaveTournament();
                }

                HashMap<String, String> tourneyExtraData = new HashMap<>();

                tourneyExtraData.put("table_id", tableId);
                tourneyExtraData.put("game_id", mGameId);
                tourneyExtraData.put("tourney_id", buyInEvent.getTournamentId());
                CommonMethods.sendRummyGraphDBEvents(mActivity,tourneyExtraData,String.valueOf(RummyGraphDBEvents.rummy_tournament_rebuy_no_clicked));

            }
        });
        // The close icon only dismisses the dialog. The countdown keeps running, so onFinish still
        // fires later and clears the table.
        axcbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                rebuyinDialog.dismiss();

                HashMap<String, String> tourneyExtraData = new HashMap<>();

                tourneyExtraData.put("table_id", tableId);
                tourneyExtraData.put("game_id", mGameId);
                tourneyExtraData.put("tourney_id", buyInEvent.getTournamentId());
                CommonMethods.sendRummyGraphDBEvents(mActivity,tourneyExtraData,String.valueOf(RummyGraphDBEvents.rummy_tournament_rebuy_close));

            }
        });

        // Showing is skipped when the activity is finishing, but the countdown above has already
        // started.
        if (mActivity != null && !mActivity.isFinishing()) {
            rebuyinDialog.show();
        }
    }

    private void doRebuyin(Event buyInEvent, Boolean isAppClosed) {
        try {
            TournamentsDetailsRequest request = new TournamentsDetailsRequest();
            request.setCommand("tournament_rebuyin");
            // On the normal path, the stored mTourneyId and a fresh uuid are used. After an app
            // restart, the event's tournament id and message uuid are used instead.
            if (!isAppClosed) {
                request.setTournament_id(mTourneyId);
                request.setUuid(RummyUtils.generateUuid());
            } else {
                request.setTournament_id(buyInEvent.getTournamentId());
                request.setUuid(buyInEvent.getMsg_uuid());
            }
            // The rebuy amount comes from the event's value_rake, and the target level from
            // to_level.
            request.setAmount(buyInEvent.getValue_rake());
            request.setLevel(buyInEvent.getTo_level());
            try {

                // The request is serialized with getObjXMl, and the engine's reply is handled by
                // rebuyinListener.
                GameEngine.getInstance().sendRequestToEngine(mActivity.getApplicationContext(), RummyUtils.getObjXMl(request), rebuyinListener);

            } catch (GameEngineNotRunning gameEngineNotRunning) {
                // If the engine is not running, a restart toast is shown. Any other failure is
                // only logged.
                Toast.makeText(mActivity.getApplicationContext(), R.string.error_restart, Toast.LENGTH_SHORT).show();
                CommonMethods.logErrorForAll(TAG, gameEngineNotRunning.getMessage(), "doRebuyin 1");

            }
        } catch (Exception e) {
            CommonMethods.logErrorForAll(TAG, e.getMessage(), "doRebuyin 2");
        }
    }




    /**
     * <p>
     * Leave the tournament.
     * </p>
     */


    private void leaveTournament() {
        // When this is the only table the app has joined, the activity is flagged as back-pressed
        // before the request goes out.
        if (RummyApplication.getInstance().getJoinedTableIds().size() == 1) {
            ((TableActivityRummy) mActivity).setIsBackPressed(true);
        }

        // The loading dialog is shown before the request is sent, and nothing in this method hides
        // it.
        showLoadingDialog (mActivity);

        LeaveTableRequest leaveTableRequest = new LeaveTableRequest();
        leaveTableRequest.setEventName("leave_tournament");
        leaveTableRequest.setUuid(RummyUtils.generateUuid());
        // Uses mTourneyId, which the app-closed branch of showRebuyinDialog may have set.
        leaveTableRequest.setTournament_id(mTourneyId);

        try {

            // The reply goes to leaveTableListner. If the engine is not running, the failure is
            // only logged.
            GameEngine.getInstance().sendRequestToEngine(mActivity.getApplicationContext(), RummyUtils.getObjXMl(leaveTableRequest), leaveTableListner);
        } catch (GameEngineNotRunning gameEngineNotRunning) {
            CommonMethods.logErrorForAll(TAG, gameEngineNotRunning.getMessage(), "leaveTournament");
        }


    }

    private void doMeldTemp(EngineRequest engineRequest) {
        Log.d(TAG, "doMeldTemp() called with: engineRequest = [" + engineRequest + "]");
        ((TableActivityRummy) mActivity).closeSettingsMenu();
        // Both the id and the name must be non-null. Otherwise only the stored meld request is
        // cleared.
        String sucessUserId = engineRequest.getSucessUserId();
        String sucessUserName = engineRequest.getSucessUserName();

        if (sucessUserId != null && sucessUserName != null) {
            // Own valid show: the user gets the post-show options and the method returns early,
            // leaving the stored meld request in place.
            if (sucessUserId.equalsIgnoreCase(userData.getUserId())) {
                showView(mClosedCard);
                setUserOptionsOnValidShow();
                return;
            } else {
                showView(mClosedCard);
                // The opponent's show sets up the meld phase: the timeout, flags and message uuid
                // are stored for later use.
                meldTimeOut = engineRequest.getTimeout();

                opponentValidShow = true;
                // The meld sound plays only when this table is the one currently shown in the
                // activity.
                if (((TableActivityRummy) mActivity).getActiveTableId().equalsIgnoreCase(tableId)) {
                    SoundPoolManager.getInstance().playSound(R.raw.meld);
                }
                ((TableActivityRummy) mActivity).dismissScoreBoard();
                ((TableActivityRummy) mActivity).hideAddGameLayout();
                removeGameResultFragment();
                // After an opponent's valid show, leaving is blocked and the toss and distribution
                // flags are cleared.
                canLeaveTable = false;
                isPlacedShow = true;
                isTossEventRunning = false;
                isCardsDistributing = false;
                meldMsgUdid = engineRequest.getMsg_uuid();

                // The timeout is formatted and then parsed as an int. A non-numeric value throws
                // NumberFormatException, which is not caught here.
                startMeldTimer(Integer.parseInt(RummyUtils.formatString(engineRequest.getTimeout())),
                        String.format("%s has placed a valid show,%s", sucessUserName, " " + mActivity.getString(R.string.meld_success_msg) + " "),
                        mGameShecduleTv);


                /**
                 * Users options for VALID SHOW event start
                 */
                /**
                 * Check whether user has cards or not
                 */

                if (getTotalCards() > 0) {

                    // The user still holds cards, so they must declare: SHOW is hidden and DECLARE
                    // is shown and enabled. This branch also returns early, before the meld
                    // request is cleared.
                    makeShowButtonInvisible(mShowBtn);
                    hideResumeLayout(false);
                    showView(mDeclareBtn);
                    enableView(mDeclareBtn);

                    if (!((TableActivityRummy) mActivity).isIamBackShowing()) {
                        showDeclareHelpView();
                    }
                    return;

                } else {
                    /**
                     * Users options for VALID SHOW event
                     */

                    hideResumeLayout(false);
                    // The user holds no cards: the declare and show buttons are made visible, then
                    // SHOW is hidden again and drop, auto-drop and sort are disabled.
                    showView(mDeclareBtn);
                    showView(mShowBtn);
                    mShowBtn.setEnabled(true);

                    makeShowButtonInvisible(mShowBtn);
                    disableDropButton(mDropPlayer);
                    hideView(mAutoDropPlayer);
                    disableView(sortCards);
                }
                /**
                 * Users options for VALID SHOW event end
                 */


            }
        }
        /**
         * delete the stored meld request from session
         */
        RummyUtils.setMeldRequest(null);
    }

    private void doShowTemp(Event event) {
        // On a show event, the drop and show buttons are re-enabled before the event is handled.
        showView(mDropPlayer);
        enableDropButton(mDropPlayer);

        showView(mShowBtn);
        mShowBtn.setEnabled(true);

        Log.d(TAG, "Inside SHOW************************************");

        hideView(mReshuffleView);
        // Sends a turn update with false before processing the show.
        sendTurnUpdateMessage(false);
        ((TableActivityRummy) mActivity).closeSettingsMenu();


        // A tournament table with no card layouts is simply cleared. playerCards is read only when
        // the table is a tournament table, thanks to short-circuit evaluation.
        if (isTourneyTable() && (playerCards.size() == 0)) {
            clearData();
        } else {
            handleShowEvent(event);
        }
    }

    private boolean isTourneyTable() {
        // Returns true only for "yes", in any letter case.
        return strIsTourneyTable.equalsIgnoreCase("yes") ? true : false;
    }

    private void sortBtnCheck(){
        // Both branches hide the sort button. A single remaining group also dismisses the quick
        // menu, and a null list only hides the button.
        ArrayList<ArrayList<PlayingCard>> updatedCardsList = mRummyView.getUpdatedCardsGroup();
        mGroupList = updatedCardsList;
        if (updatedCardsList != null && updatedCardsList.size() == 1) {
            dismissQuickMenu();
            makeSortButtonInvisible(sortCards);
        }else{
            makeSortButtonInvisible(sortCards);
        }
    }



    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context is cast directly, so attaching to a non-Activity context throws
        // ClassCastException.
        mActivity = (Activity) context;
        TLog.e("jdoe","onattach call lobby bragment");

    }

    @Override
    public void onDetach() {
        // mActivity is not cleared here, so the fragment keeps its activity reference after
        // detaching.
        super.onDetach();
        TLog.e("jdoe","on detach call lobby bragment");
    }

    @Override
    public void onPause() {
        // The turn state is reset so that turn handling after resume starts from NOT_APPLICABLE.
        mLastPlayerTurn =  PLAYER_TURN.NOT_APPLICABLE;
        // A showing rebuy dialog is dismissed and nulled, but its countdown is not cancelled. Its
        // onFinish will still clear the table data and send the timeout event, and it skips the
        // dismiss block because rebuyinDialog is null.
        if(rebuyinDialog != null){
            if(rebuyinDialog.isShowing()){
                rebuyinDialog.dismiss();
                rebuyinDialog = null;
            }
        }
        // The network and battery thread is closed only when SHOW_BATTERY_LEVEL is enabled.
        if (RummyUtils.SHOW_BATTERY_LEVEL)
        closeNetworkBatteryThread();
        super.onPause();
    }
}
