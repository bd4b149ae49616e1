/*
 * Drives one rummy table's game-room screen and passes table-level actions up to the hosting
 * TableActivityRummy. It runs the tournament break countdown and level lookup, and shows the Last
 * Game, Drop & Go and tournament-end notices. For cash tables it runs the rebuy flow: a timed
 * prompt, then a buy-in dialog with a slider, then a rebuy request sent through GameEngine. State
 * such as the table details, user data, open-deck cards and rebuy click timing lives in fields
 * shared by these steps. Most methods cast mActivity to TableActivityRummy, so the fragment
 * assumes it is hosted by that activity.
 */
package in.glg.rummy.fragments;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import com.tornetor.TR_LIB.R;

import in.glg.rummy.CommonMethods.CommonMethods;
import in.glg.rummy.GameRoom.TableActivityRummy;
import in.glg.rummy.RummyApplication;
import in.glg.rummy.api.requests.RebuyRequest;
import in.glg.rummy.api.response.LoginResponse;
import in.glg.rummy.api.response.TournamentDetailsResponse;
import in.glg.rummy.engine.GameEngine;
import in.glg.rummy.exceptions.GameEngineNotRunning;
import in.glg.rummy.models.Event;
import in.glg.rummy.models.GamePlayer;
import in.glg.rummy.models.JoinedTable;
import in.glg.rummy.models.Levels;
import in.glg.rummy.models.PlayingCard;
import in.glg.rummy.models.TableDetails;
import in.glg.rummy.utils.RummyUtils;
import in.glg.rummy.utils.TLog;
import in.glg.rummy.view.RummyViewGameRoom;
import java.text.DecimalFormat;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

/**
 * A fragment for one table; its tag (getTag()) and tableId identify the table when it calls back
 * into TableActivityRummy.
 */
@SuppressWarnings("deprecation") public class TablesFragment extends BaseFragment
        implements View.OnClickListener, AdapterView.OnItemClickListener {

    private static final String TAG;

    /**
     * Open-deck cards shown face up; it is a copy-on-write list, so readers can iterate it while
     * cards are being appended.
     */
    private CopyOnWriteArrayList<PlayingCard> faceUpCardList;

    /**
     * Break countdown created in checkIfBreakTimer; each call makes a new timer and stores it
     * here.
     */
    private CountDownTimer levelTimer;

    private TextView levelTimerValue;
    private List<Levels> mLevels;
    private TournamentDetailsResponse mLevelsResponse;
    private CheckBox mLastGamePlayer;
    private CheckBox mDropAndGoPlayer;
    private ImageView iv_ruppe_icon_top_bar_game_room;

    /**
     * Set to 1 whenever the buy-in dialog's join button is pressed, whether or not the amount is
     * then accepted.
     */
    int flagRejoin = 0;
    private View resumeShadow;

    private LinearLayout ll_last_game_checkbox;
    private LinearLayout ll_drop_go_checkbox;



    private Activity mActivity = null;
    private TableDetails mTableDetails;
    private LoginResponse userData;
    public String tableId;
    private View mUserPlayerLayout;
    private Event mPlayersRank;


    private RummyViewGameRoom mRummyView;




    private TextView mGameShecduleTv;
    private Button mDropPlayer;

    private View mSecondPlayerLayout;
    private View mThirdPlayerLayout;
    private View mFourthPlayerLayout;
    private View mFifthPlayerLayout;
    private View mSixthPlayerLayout;

    /*Re buy All Declarations*/
    private long mDefaultTimeForRebuy =2000;
    /**
     * Time of the last accepted rebuy "yes" click, from SystemClock.elapsedRealtime(); checked
     * against mDefaultTimeForRebuy (2000 ms) to drop repeated taps.
     */
    private long mLastClickTimeForRebuyClick=0;
    /**
     * Whole seconds left on the rebuy prompt's 10-second countdown, updated on each tick.
     */
    int timeLeft;


    /**
     * Starts the break between tournament levels, then moves on to the level timer. If the current
     * level can be found, it counts down that level's delay before calling getLevelTimer;
     * otherwise it calls getLevelTimer at once.
     */
    private void checkIfBreakTimer() {
        Levels nextLevel = getNextCurrentLevel();
        if (mLevelsResponse != null && mLevels != null && nextLevel != null) {
            // The delay is read as seconds and may be fractional, for example "12.5" gives 12500
            // ms; a non-numeric value throws NumberFormatException here.
            long duration = (long) (Double.parseDouble(nextLevel.getDelay_between_level()) * 1000);
            TLog.d("Break Time", "Setting break time " + duration);
            levelTimer = new CountDownTimer(duration, 1000) {

                // Formats the remaining time as MM:SS. For example, 125000 ms gives 2 minutes,
                // leaving 5000 ms, which gives 5 seconds and the text "02:05".
                public void onTick(long millisUntilFinished) {
                    long minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                            seconds = 0;
                    millisUntilFinished = (minutes >= 1) ? millisUntilFinished - (1000 * 60 * minutes)
                            : millisUntilFinished;
                    seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished);
                    String min = String.valueOf(minutes),
                            sec = String.valueOf(seconds);
                    // Single digits are padded with a leading zero. Minutes of 100 or more stay
                    // three digits.
                    min = (min.length() == 1) ? "0" + min : min;
                    sec = (sec.length() == 1) ? "0" + sec : sec;
                    levelTimerValue.setText(min + ":" + sec);
                }

                public void onFinish() {
                    // When the break ends, control passes to the regular level timer.
                    getLevelTimer();
                }
            };
            levelTimer.start();
        } else {
            getLevelTimer();
        }
    }

    /**
     * Finds the Levels entry for the current level number. The number is the part before the first
     * "/" in the response's leveldetails, for example "3/10" gives the level with id "3". Returns
     * null if data is missing, the string has no "/", the number is not an integer (the error is
     * logged), or no id matches.
     */
    private Levels getNextCurrentLevel() {
        if (mLevelsResponse != null && mLevels != null) {
            String[] levels = mLevelsResponse.getLeveldetails().split("/");
            try {
                if (levels.length >= 2) {
                    int currentLevel = Integer.parseInt(levels[0]);
                    for (Levels level : mLevels) {
                        String leveId = level.getLevel_id();
                        // The parsed int is turned back into a string before comparing, so an id
                        // like "03" would not match level 3.
                        if (leveId.equalsIgnoreCase(String.valueOf(currentLevel))) {
                            return level;
                        }
                    }
                }
            } catch (NumberFormatException e) {
                CommonMethods.logErrorForAll(TAG,e.getMessage(),"getNextCurrentLevel");
            }
        }
        return null;
    }




    /**
     * Clears the seat icons for this table on the activity's table button, then restores the
     * fragment's own default seating icons.
     */
    private void removeSeatingAnim() {
        ((TableActivityRummy) mActivity).resetPlayerIconsOnTableBtn(tableId);
        keepDefaultSeatingIcons();
    }

    /**
     * Resets this table's user turn count on the activity to 0, with the flag set to false.
     */
    private void resetUserSeatingTimer() {
        ((TableActivityRummy) mActivity).updateTableUserTurnCount(getTag(),0,false);
    }

    /**
     * Picks the top-bar currency icon and tells the activity whether the table is "FUN" or "CASH".
     * Any table cost containing "FUN" counts as fun; every other value is reported as CASH. It
     * does nothing until both the activity and the table details are available.
     */
    public void updateTableTypeView() {
        if (getActivity() != null && mTableDetails != null) {
            if (mTableDetails.getTableCost().contains("FUN")) {
                // Drawables are looked up by name at runtime through getIdentifier, so renaming
                // these resources breaks the lookup without a compile error.
                iv_ruppe_icon_top_bar_game_room.setImageDrawable(ContextCompat.getDrawable(getActivity(), mActivity.getResources().getIdentifier("ic_topbar_funchips", "drawable", mActivity.getPackageName())));
                ((TableActivityRummy) mActivity).updateTableType(getTag(), "FUN", RummyUtils.formatRupeeEntry(mTableDetails.getBet()),
                        RummyUtils.formatTableName(mTableDetails.getTableType()),mTableDetails.getTournament_table());
            }
            else  {
                iv_ruppe_icon_top_bar_game_room.setImageDrawable(ContextCompat.getDrawable(getActivity(), mActivity.getResources().getIdentifier("ic_freegames_icon_white", "drawable", mActivity.getPackageName())));
                ((TableActivityRummy) mActivity).updateTableType(getTag(),"CASH" ,RummyUtils.formatRupeeEntry(mTableDetails.getBet()),
                        RummyUtils.formatTableName(mTableDetails.getTableType()),mTableDetails.getTournament_table());
            }
        }
    }

    /**
     * Shows the tournament results 3900 ms later, leaving the self-winner screen visible first.
     * The no-arg Handler binds to the calling thread's Looper, so this must be called from a
     * thread that has one, normally the UI thread.
     */
    private void showGameResultsAfterSelfWinnerScreenDelay(final List<GamePlayer> gamePlayers) {

        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                displayTourneyResults(gamePlayers);
            }
        }, 3900);
    }


    /**
     * After 4500 ms, shows the tournament-ended dialog, marks the schedule text as completed,
     * clears the stored ranks and refreshes the rank display, then resets all player seats.
     */
    private void showTournamentEndedDialogAfterDelay() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showGenericDialogWithMessage("This tournament has ended !","end_tournament", null, null);
                mGameShecduleTv.setText("Tournament Completed");
                showView(mGameShecduleTv);
                // mPlayersRank is cleared before updatePlayersRank runs, so the refresh works from
                // an empty rank.
                mPlayersRank = null;
                updatePlayersRank();
                resetAllPlayers();
            }
        }, 4500);
    }

    /**
     * Asks the activity to animate the given player node on this fragment's table.
     */
    private void animatePlayerNode(String animPlayerNode) {
        ((TableActivityRummy) mActivity).animPlayerNodeFromFrag(getTag(),animPlayerNode,true);
    }


    /**
     * Hides the toss-winner overlay in all six seat layouts; every seat layout must already be
     * inflated, or findViewById is called on null.
     */
    public void hideTossAnimLayout() {
        hideView(mUserPlayerLayout.findViewById(R.id.toss_winner_layout));
        hideView(mSecondPlayerLayout.findViewById(R.id.toss_winner_layout));
        hideView(mThirdPlayerLayout.findViewById(R.id.toss_winner_layout));
        hideView(mFourthPlayerLayout.findViewById(R.id.toss_winner_layout));
        hideView(mFifthPlayerLayout.findViewById(R.id.toss_winner_layout));
        hideView(mSixthPlayerLayout.findViewById(R.id.toss_winner_layout));
    }

    /**
     * Tells the user they left because they chose Last Game. Both the OK button and the close icon
     * dismiss the dialog, then either finish the activity or ask it to refresh this table's
     * fragment, depending on willCloseActivity.
     */
    private void showLastGamePostPopUp(boolean willCloseActivity) {
        final Dialog dialog = new Dialog(mActivity, R.style.DialogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_generic_game_room);
        TextView dialogTv = (TextView) dialog.findViewById(R.id.dialog_msg_tv);
        dialogTv.setText("You have been removed from table\nas you chose Last Game option.");

        TextView textViewButtonLastgame=(AppCompatTextView) dialog.findViewById(R.id.ok_btn);
        textViewButtonLastgame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (willCloseActivity) {
                    mActivity.finish();
                } else {
                    ((TableActivityRummy) mActivity).updateTableFragment(tableId);
                }
            }
        });



        AppCompatImageView popUpCloseBtn = dialog.findViewById(R.id.popUpCloseBtn);

        popUpCloseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (willCloseActivity) {
                    mActivity.finish();
                } else {
                    ((TableActivityRummy) mActivity).updateTableFragment(tableId);
                }
            }
        });

        // The dialog is only shown while the activity is alive and not finishing, so window errors
        // are avoided when the table is being closed.
        if (mActivity != null && !mActivity.isFinishing()) dialog.show();
    }


    /**
     * Dims the table with the resume overlay and disables the game view, both option checkboxes
     * with their rows, the deck cards and the drop button; hideResumeShadow re-enables the same
     * controls.
     */
    private void showResumeShadow() {
        showView(resumeShadow);
        mRummyView.setEnabled(false);
        ll_last_game_checkbox.setEnabled(false);
        mLastGamePlayer.setEnabled(false);
        ll_drop_go_checkbox.setEnabled(false);
        mDropAndGoPlayer.setEnabled(false);
        enableDeckCards();
        disbaleDeckCards();
        disableDropButton(mDropPlayer);
    }

    /**
     * Reverses showResumeShadow by hiding the overlay and enabling the game view, checkboxes, drop
     * button and deck cards.
     */
    private void hideResumeShadow() {
        hideView(resumeShadow);
        mRummyView.setEnabled(true);
        ll_last_game_checkbox.setEnabled(true);
        mLastGamePlayer.setEnabled(true);
        ll_drop_go_checkbox.setEnabled(true);
        mDropAndGoPlayer.setEnabled(true);
        enableDropButton(mDropPlayer);
        enableDeckCards();
    }

    /**
     * Same dialog flow as showLastGamePostPopUp, with the Drop & Go message; OK and close both
     * lead to the same exit or refresh step.
     */
    private void showDropAndGoPostPopUP(boolean willCloseActivity) {
        final Dialog dialog = new Dialog(mActivity, R.style.DialogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_generic_game_room);
        TextView dialogTv = (TextView) dialog.findViewById(R.id.dialog_msg_tv);
        dialogTv.setText("You have been removed from the table\n as you choose Drop & Go Option.");

        TextView dropandGo=(AppCompatTextView) dialog.findViewById(R.id.ok_btn);
        dropandGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (willCloseActivity) {
                    mActivity.finish();
                } else {
                    ((TableActivityRummy) mActivity).updateTableFragment(tableId);
                }
            }
        });

        AppCompatImageView popUpCloseBtn = dialog.findViewById(R.id.popUpCloseBtn);

        popUpCloseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (willCloseActivity) {
                    mActivity.finish();
                } else {
                    ((TableActivityRummy) mActivity).updateTableFragment(tableId);
                }
            }
        });

        if (mActivity != null && !mActivity.isFinishing()) dialog.show();

    }


    /**
     * Only cash tables ("CASH_CASH") can trigger a rebuy. The prompt appears when the table's
     * minimum buy-in is larger than the player's real chips in play, for example a minimum of 100
     * against 40 in play. Fun-chip tables only log values.
     */
    private void checkRebuyIn() {
        if(mTableDetails.getTableCost().equalsIgnoreCase("FUNCHIPS_FUNCHIPS")){

            TLog.e("TwoTables", mTableDetails.getMinimumbuyin()+"@1");
            TLog.e("TwoTables", userData.getFunInPlay()+"@2");
            TLog.e("TwoTables", RummyUtils.PR_JOKER_POINTS+"@3");
         }else if(mTableDetails.getTableCost().equalsIgnoreCase("CASH_CASH")){
            Log.d(TAG, "checkRebuyIn: realInPlay "+userData.getRealInPlay());
            // Both values are parsed as floats, so a missing or non-numeric value throws
            // NumberFormatException here.
            if (Float.parseFloat(mTableDetails.getMinimumbuyin()) > Float.parseFloat(userData.getRealInPlay())) {
                showRebuyInPopTimer(tableId);
            }
        }
    }

    /**
     * Gives the player 10 seconds to accept a rebuy. "No" and timeout both leave the table. "Yes"
     * opens the buy-in slider. Each button cancels the countdown, so its onFinish cannot leave the
     * table afterwards.
     */
    private void showRebuyInPopTimer(final String tableId) {
        TLog.e("TwoTables","showRebuyInPopTimer");
        final Dialog dialog = new Dialog(getContext(), R.style.DialogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_rebuyin_timer_new);

        // Outside taps cannot dismiss the prompt, so the player has to answer or let the countdown
        // run out.
        dialog.setCanceledOnTouchOutside(false);

        final TextView timerTv = (TextView) dialog.findViewById(R.id.timer_tv);



        AppCompatTextView yesBtn=(AppCompatTextView) dialog.findViewById(R.id.yes_btn);

        AppCompatTextView noBtn=(AppCompatTextView) dialog.findViewById(R.id.no_btn);

        final CountDownTimer ct = new CountDownTimer(10000,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                timerTv.setText("Time remaining: "+(millisUntilFinished/1000)+" sec");
                // millisUntilFinished/1000 is already integer division, so timeLeft holds whole
                // seconds rounded down, for example 7400 ms gives 7.
                timeLeft = Math.round(millisUntilFinished / 1000);
            }

            @Override
            public void onFinish() {
               // Dismiss is wrapped because the countdown may end after the dialog's window is
               // gone; the table check below still runs either way.
               try{
                   dialog.dismiss();
               }catch (Exception e){
                   CommonMethods.logErrorForAll(TAG,e.getMessage(),"showRebuyInPopTimer onFinish");
               }
                // On timeout the fragment leaves only if this table is still in the application's
                // joined list, so a table the player already left is not left again.
                if(tablePresentInCurrentJoinedTables(tableId)){
                    leaveTable();
                }
            }
        };
        ct.start();

        noBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                ct.cancel();
                leaveTable();
            }
        });

        yesBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Taps arriving within mDefaultTimeForRebuy of the last accepted tap are dropped,
                // so one rebuy does not open several slider dialogs.
                if (!((TableActivityRummy) mActivity).givenTimeIsPassed(mLastClickTimeForRebuyClick, mDefaultTimeForRebuy)) {
                    return;
                }
                mLastClickTimeForRebuyClick = SystemClock.elapsedRealtime();
                showBuyInPopUpSlider(mTableDetails);
                ct.cancel();
                dialog.dismiss();
            }
        });

        if (mActivity != null && !mActivity.isFinishing()) dialog.show();

    }

    /**
     * Reports whether tableId matches, ignoring case, any entry in the application's joined-table
     * list. An empty list gives false. A null tableId throws.
     */
    private boolean tablePresentInCurrentJoinedTables(String tableId) {

        List< JoinedTable> mJoinedTableIds = RummyApplication.getInstance().getJoinedTableIds();
        boolean isPresent = false;

        for (JoinedTable joinedTbaleId : mJoinedTableIds) {
            if (tableId.equalsIgnoreCase(joinedTbaleId.getTabelId())) {
                isPresent = true;
            }
        }

        return isPresent;
    }
    /**
     * Builds the buy-in dialog. Limits come from the table's minimum and maximum buy-in, and the
     * balance is real chips for CASH_CASH or fun chips otherwise. The amount field is pre-filled,
     * a seek bar moves from min to max in steps of 1, and a valid join sends a rebuy request.
     */
    private void showBuyInPopUpSlider(TableDetails mTableDetails) {

        // "0.#" prints at most one decimal and drops a trailing zero, so 250.0 shows as "250".
        DecimalFormat format=new DecimalFormat("0.#");



        final String myBalance = (mTableDetails.getTableCost().equalsIgnoreCase("CASH_CASH")) ? userData.getRealChips() : userData.getFunChips();


        final Dialog dialog = new Dialog(getContext(), R.style.RummyDialogTheme_balance);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.table_details_pop_up_gameroom);



        // The dialog is shown before its fields are filled in; the views are found and set up
        // right after.
        if (mActivity != null && !mActivity.isFinishing())
            dialog.show();

        final TextView minBuyTv = (TextView) dialog.findViewById(R.id.min_buy_value_tv);
        final TextView maxBuyTv = (TextView) dialog.findViewById(R.id.max_buy_value_tv);
        final TextView balanceTv = (TextView) dialog.findViewById(R.id.balance_value_tv);
        final EditText buyInTv = (EditText) dialog.findViewById(R.id.buy_in_value_tv);
        TextView betTv = (TextView) dialog.findViewById(R.id.bet_value_tv);

        betTv.setText(RummyUtils.formatRupeeEntry(mTableDetails.getBet()));
        minBuyTv.setText(RummyUtils.formatRupeeEntry(mTableDetails.getMinimumbuyin()));
        maxBuyTv.setText(RummyUtils.formatRupeeEntry(mTableDetails.getMaximumbuyin()));


      final   String maximumBuy = mTableDetails.getMaximumbuyin();


        // The buy-in limits must be integer strings; a value such as "100.50" throws
        // NumberFormatException here, before the try block below.
        final int max = Integer.parseInt(maximumBuy);
        final int min = Integer.parseInt(mTableDetails.getMinimumbuyin());
        final int[] status = {0};
        // status[0] decides whether one is taken off the suggested amount. "250.75" has decimals
        // 75 (>50), so 1; "250.30" gives 0; a balance with no "." gives 1. A one-element array is
        // used so the value is final yet settable.
        if (myBalance.contains(".")) {
            String decimalStr = myBalance.substring(myBalance.lastIndexOf(".") + 1);
            if (decimalStr != null && decimalStr.length() > 0) {
                int decimalVal = Integer.parseInt(decimalStr);
                if (decimalVal > 50) {
                    status[0] = 1;
                } else {
                    status[0] = 0;
                }
            } else {
                status[0] = 1;
            }
        } else {
            status[0] = 1;
        }


        try {
            // The balance is rounded to the nearest whole number before use, so "250.75" becomes
            // 251 and "250.30" becomes 250.
            final float balanceInt = new Float(Math.round(Float.parseFloat(myBalance)));
            balanceTv.setText(String.valueOf(format.format(balanceInt)));

            Button joinBtn = (Button) dialog.findViewById(R.id.join_btn);


            joinBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try{

                        flagRejoin=1;
                        if (buyInTv.getText() != null && buyInTv.getText().length() > 0) {
                            float enteredValue = Float.valueOf(buyInTv.getText().toString());
                            // The checks run in order. An amount above the rounded balance but
                            // below the maximum gets the balance dialog. Then an amount above max
                            // gets a toast, then one below min gets a toast. Anything else is sent
                            // as the rebuy amount exactly as typed.
                            if (!(enteredValue <= balanceInt) && !(enteredValue >= Float.valueOf(max))) {
                                if (mTableDetails.getTableCost().contains("CASH_CASH")) {
                                    showGenericGameRoomDialog(getContext(),"You don't have enough balance to join this table");
                                }else{
                                    showGenericGameRoomDialog(getContext(),"You don't have enough balance to join this table");
                                }
                            } else if (enteredValue > Float.valueOf(max)) {
                                CommonMethods.showToast(getContext(), "You can take only ( " + maximumBuy + " ) in to the table");
                            } else if (enteredValue < Float.valueOf(min)) {
                                CommonMethods.showToast(getContext(), "Please enter minimum amount");
                            } else {
                                // The dialog is dismissed only after a request is sent; on a
                                // rejected amount it stays open for correction.
                                rebuyChips(buyInTv.getText().toString());


                                dialog.dismiss();
                            }}else{
                            CommonMethods.showToast(getContext(),"Please enter minimum amount");
                        }
                    } catch (NumberFormatException e) {
                        CommonMethods.logErrorForAll(TAG,e.getMessage(),"showBuyInPopUpSlider 1");
                    }
                }
            });

            Button cancelBtn = (Button) dialog.findViewById(R.id.cancel_btn);

            cancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });



            SeekBar simpleSeekBar = (SeekBar) dialog.findViewById(R.id.seek_bar);

            // The bar runs from 0 to max - min, for example 0 to 400 when min is 100 and max is
            // 500.
            simpleSeekBar.setMax((max - min) / 1);





            // The bar starts at its end. The listener is attached only afterwards, so this does
            // not change the text; the block below sets the first value.
            simpleSeekBar.setProgress(simpleSeekBar.getMax());

            if (Float.valueOf(max) <= balanceInt) {
                buyInTv.setText(RummyUtils.formatRupeeEntry(mTableDetails.getMaximumbuyin()));
            } else {
                // When the maximum is above the balance, the suggestion is the rounded balance
                // less one when status is 1. "250.75" gives 251 - 1 = 250, and "250" gives 249.
                float minusOneIfDecimal = status[0] == 1 ? balanceInt - 1 : balanceInt;
                buyInTv.setText(String.valueOf(format.format(minusOneIfDecimal)));
            }

            simpleSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                @Override
                public void onProgressChanged(SeekBar seekBar, int progress,
                                              boolean fromUser) {
                    // Progress maps to min + progress and is capped at the rounded balance, for
                    // example progress 150 with min 100 gives 250, shown as 200 if the balance is
                    // 200.
                    Float returnAmount = (float) (min + progress * 1);
                    String temp = returnAmount >= balanceInt ? String.valueOf(format.format(balanceInt)) : String.valueOf(format.format(returnAmount));
                    buyInTv.setText(temp);
                }

                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });

        }catch (NumberFormatException e){
            CommonMethods.logErrorForAll(TAG,e.getMessage(),"showBuyInPopUpSlider 2");
        }
    }

    /**
     * Sends a "rebuyin" command with a fresh UUID, this table, the user id and the entered amount.
     * The request is serialized by RummyUtils.getObjXMl and sent through GameEngine, with the
     * reply going to rebuyResponseListener.
     */
    private void rebuyChips(String amount) {
        RebuyRequest request = new RebuyRequest();
        request.setCommand("rebuyin");
        request.setUuid(RummyUtils.generateUuid());
        request.setTable_id(tableId);
        request.setUser_id(userData.getUserId());
        request.setRebuyinamt(amount);
        try {
            GameEngine.getInstance();
            GameEngine.sendRequestToEngine(mActivity.getApplicationContext(), RummyUtils.getObjXMl(request), rebuyResponseListener);
        } catch (GameEngineNotRunning e) {
            CommonMethods.logErrorForAll(TAG,e.getMessage(),"rebuyChips");
        }
    }

    /**
     * Puts the card from a failed-meld event back on the open deck. It shows it as the open card
     * and appends it to faceUpCardList.
     */
    private void updateOpenDeckOnMeldFail(Event event) {
        String suit = event.getSuit();
        String face = event.getFace();

        PlayingCard playingCard = new PlayingCard();
        playingCard.setFace(face);
        playingCard.setSuit(suit);

        setOpenCard(playingCard);
        faceUpCardList.add(playingCard);

    }

    /**
     * Loads the user data from RummyApplication once and keeps it in userData for later calls. It
     * returns null if the application instance or its user data is not available.
     */
    private LoginResponse getUserData() {
        if (userData == null) {
            RummyApplication rummyApplication = RummyApplication.getInstance();
            if (rummyApplication != null) {
                userData = rummyApplication.getUserData();
            }
        }
        return userData;
    }

    /**
     * Finds the activity's IamBackFragment by its class-name tag and clears its discarded cards if
     * that fragment exists.
     */
    private void resetIamBackScreen() {
        IamBackFragment iamBackFragment = (IamBackFragment) ((TableActivityRummy) mActivity).getFragmentByTag(IamBackFragment.class.getName());
        if (iamBackFragment != null) {
            iamBackFragment.clearDiscardedCards();
        }
    }

}
