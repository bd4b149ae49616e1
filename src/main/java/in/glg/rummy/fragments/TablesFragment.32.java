/*
 * Drives part of a rummy table screen: it shows card backs for seated opponents, sends meld checks
 * and tournament queries to the game engine, and keeps a tournament top bar with a level
 * countdown, entry type, prize, balance and per-seat ranks. Engine connection changes come in
 * through an EventBus subscriber, which cancels the shared turn, schedule and meld timers.
 * Tournament mode is chosen either from the fragment arguments or from isTourneyTable(), and both
 * paths switch between the tourney bar and the normal top bar. The level countdown depends on
 * mLevelsResponse being filled before setLevelTimer runs. Rank display needs mPlayersList,
 * mPlayerBoxesForRanks and mPlayersRank to agree on user ids and the tournament id.
 */
package in.glg.rummy.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.tornetor.TR_LIB.R;

import in.glg.rummy.CommonMethods.CommonMethods;
import in.glg.rummy.GameRoom.TableActivityRummy;
import in.glg.rummy.RummyApplication;
import in.glg.rummy.api.requests.TournamentsDetailsRequest;
import in.glg.rummy.api.response.LoginResponse;
import in.glg.rummy.api.response.TournamentDetailsResponse;
import in.glg.rummy.engine.GameEngine;
import in.glg.rummy.enums.GameEvent;
import in.glg.rummy.exceptions.GameEngineNotRunning;
import in.glg.rummy.models.Event;
import in.glg.rummy.models.GamePlayer;
import in.glg.rummy.models.JoinedTable;
import in.glg.rummy.models.MeldBox;
import in.glg.rummy.models.MeldRequest;
import in.glg.rummy.models.PlayingCard;
import in.glg.rummy.models.Tourney;
import in.glg.rummy.timer.RummyCountDownTimer;
import in.glg.rummy.utils.RummyUtils;
import in.glg.rummy.utils.TLog;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.greenrobot.eventbus.Subscribe;

public class TablesFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener
{

    private static final String TAG;
    /**
     * Table this fragment belongs to; it is stamped on every meld request and used to find this
     * table's entry in the application's joined-table list.
     */
    public String tableId;
    private List<GamePlayer> mPlayersList;
    /**
     * Keyed by user id; setUpPlayerCardsUI copies the player level from the entry already stored
     * here onto an incoming player object.
     */
    private HashMap<String, GamePlayer> mGamePlayerMap;
    private ImageView mPlayer2Cards;
    private ImageView mPlayer3Cards;
    private ImageView mPlayer4Cards;
    private ImageView mPlayer5Cards;
    private ImageView mPlayer6Cards;

    private TextView mTableId;
    /**
     * Card compared by face plus suit when trimming a hand that has more than 13 cards before a
     * meld check.
     */
    private PlayingCard mDiscardedCard;
    private View mMeldCardsView;
    private CountDownTimer mGameScheduleTimer;
    private RummyCountDownTimer meldTimer;

    private View mUserPlayerLayout;
    private View mSecondPlayerLayout;
    private View mThirdPlayerLayout;
    private View mFourthPlayerLayout;
    private View mFifthPlayerLayout;
    private View mSixthPlayerLayout;

    private View player_1_rank_layout;
    private View player_2_rank_layout;
    private View player_3_rank_layout;
    private View player_4_rank_layout;
    private View player_5_rank_layout;
    private View player_6_rank_layout;

    private LoginResponse userData;
    /**
     * Cleared on a server disconnect together with hiding the meld cards view, so the flag and the
     * view stay in step.
     */
    private boolean isMeldFragmentShowing = false;
    private Activity mActivity = null;
    private CountDownTimer playerTurnOutTimer;
    /**
     * Starts empty, so checkTournament leaves the tourney game-id text as it is until a game id
     * has been set.
     */
    public String mGameId = "";
    /**
     * Rank event used by updatePlayersRank; it is only applied when its tournament id matches
     * mTourneyId.
     */
    private Event mPlayersRank;
    private TextView rank_tourney_tv;
    /**
     * Maps a player's user id to the seat box view that player occupies; updatePlayersRank
     * compares these views by identity to pick the matching rank layout.
     */
    private HashMap<String, View> mPlayerBoxesForRanks = new HashMap<>();
    /**
     * Every seat box, including the user's own, walked to clear all rank views before new ranks
     * are drawn.
     */
    private ArrayList<View> mPlayerBoxesAll = new ArrayList<>();

    /**
     * EventBus handler that matches on the enum constant's name, case-insensitively. A disconnect
     * keeps the timers running only when graceful loading is enabled, and it always closes the
     * meld cards view. A reconnect always cancels the timers and needs the host activity to be a
     * TableActivityRummy because of the cast.
     */
    @Subscribe
    public void onMessageEvent(GameEvent event)
    {
        if (event.name().equalsIgnoreCase("SERVER_DISCONNECTED"))
        {
            if (!RummyUtils.IS_GRACEFUL_LOADING_ENABLED)
            {
                cancelTimers();
            }
            isMeldFragmentShowing = false;
            hideView(mMeldCardsView);
        }
        else if (event.name().equalsIgnoreCase("SERVER_CONNECTED"))
        {
            dismissLoadingDialog();
            cancelTimers();
            ((TableActivityRummy) mActivity).hideNotConnectedToEngineUI();
        }
    }

    /**
     * Hides the quick action and stops the player turn, game schedule and meld timers through the
     * shared cancelTimer helper, so one call resets all time-driven UI on the table.
     */
    public void cancelTimers()
    {
        hideQuickAction();
        cancelTimer(playerTurnOutTimer);
        cancelTimer(mGameScheduleTimer);
        cancelTimer(meldTimer);
    }

    /**
     * Shows the card-back image for an opponent's seat unless that player joined mid-game. A null
     * seat counts as "1", which has no case, so nothing is shown for it. Seat "4" with
     * isMiddleJoin false, for example, shows mPlayer4Cards.
     */
    private void setUpPlayerCardsUI(GamePlayer gamePlayer)
    {
        if (mGamePlayerMap.get(gamePlayer.getUser_id()) != null)
        {
            gamePlayer.setPlayerlevel(mGamePlayerMap.get(gamePlayer.getUser_id()).getPlayerlevel());
        }

        int seat = Integer.parseInt(gamePlayer.getSeat() != null ? gamePlayer.getSeat() : "1");
        switch (seat)
        {
            case 2:
                if (!gamePlayer.isMiddleJoin())
                    showView(mPlayer2Cards);
                break;
            case 3:
                if (!gamePlayer.isMiddleJoin())
                    showView(mPlayer3Cards);
                break;
            case 4:
                if (!gamePlayer.isMiddleJoin())
                    showView(mPlayer4Cards);
                break;
            case 5:
                if (!gamePlayer.isMiddleJoin())
                    showView(mPlayer5Cards);
                break;
            case 6:
                if (!gamePlayer.isMiddleJoin())
                    showView(mPlayer6Cards);
                break;

        }
    }

    /**
     * Sends a local in-process broadcast with the action TURN_UPDATE_EVENT and a boolean extra
     * turn_update, so other components on the table screen can show or hide their turn timer. Any
     * failure is logged and dropped.
     */
    private void sendTurnUpdateMessage(boolean showTimer)
    {
        try
        {
            Intent turnUpdateIntent = new Intent("TURN_UPDATE_EVENT");
            turnUpdateIntent.putExtra("turn_update", showTimer);
            LocalBroadcastManager.getInstance(mActivity).sendBroadcast(turnUpdateIntent);
        }
        catch (Exception e)
        {
            CommonMethods.logErrorForAll(TAG, e.getMessage(), "sendTurnUpdateMessage");
        }
    }

    /**
     * Builds a check_meld request from the grouped cards and sends it to the engine, with
     * checkMeldListner handling the reply. The hand is first trimmed by
     * checkDiscardedCardIfPresent, and each inner list becomes one MeldBox in the same order.
     */
    private void checkMeld(ArrayList<ArrayList<PlayingCard>> meldBoxes)
    {
        Log.d(TAG, "Inside checkMeld************************************");
        meldBoxes = checkDiscardedCardIfPresent(meldBoxes);
        List<MeldBox> meldBoxesUpdated = new ArrayList<>();
        for (ArrayList<PlayingCard> box : meldBoxes)
        {
            MeldBox meldBox = new MeldBox();
            meldBox.setMeldBoxes(box);
            meldBoxesUpdated.add(meldBox);
        }
        MeldRequest request = new MeldRequest();
        request.setCommand("check_meld");
        request.setMeldBoxes(meldBoxesUpdated);

        // Face and suit are sent as the literal text "null", not as Java nulls.
        request.setFace("null");
        request.setSuit("null");

        // Each request gets a fresh uuid, and the table id tells the engine which table the meld
        // belongs to.
        request.setUuid(RummyUtils.generateUuid());
        request.setTableId(tableId);

        try
        {
            GameEngine.getInstance().sendRequestToEngine(mActivity, RummyUtils.getObjXMl(request), checkMeldListner);
        }
        catch (GameEngineNotRunning gameEngineNotRunning)
        {
            CommonMethods.logErrorForAll(TAG, gameEngineNotRunning.getMessage(), "checkMeld");
        }

    }

    /**
     * Counts every card across all boxes. At 13 cards or fewer the boxes come back untouched.
     * Above 13, the first card whose face plus suit matches mDiscardedCard (ignoring case) is
     * removed, and the whole box is dropped if it held only that card. For example, boxes of 3, 4,
     * 4 and 3 cards make 14, so the discarded card is taken out and 13 remain. Only one match is
     * ever removed because the method returns right after it. Any exception, such as a null
     * mDiscardedCard, is logged and the input is returned as is. The lists passed in are changed
     * in place.
     */
    private ArrayList<ArrayList<PlayingCard>> checkDiscardedCardIfPresent(ArrayList<ArrayList<PlayingCard>> meldBoxes)
    {
        try
        {
            String dicardedCardFaceAndSuit = mDiscardedCard.getFace() + mDiscardedCard.getSuit();
            int meldBoxCardsCount = 0;
            for (int i = 0; i < meldBoxes.size(); i++)
            {
                for (int j = 0; j < meldBoxes.get(i).size(); j++)
                {
                    meldBoxCardsCount++;
                }
            }
            Log.d("local", "Total cards: " + meldBoxCardsCount);
            // 13 is the size of a meld hand checked here; only an extra card over that count
            // triggers the search.
            if (meldBoxCardsCount <= 13)
            {
                return meldBoxes;
            }
            else
            {
                for (int i = 0; i < meldBoxes.size(); i++)
                {
                    for (int j = 0; j < meldBoxes.get(i).size(); j++)
                    {
                        String meldBoxCard = meldBoxes.get(i).get(j).getFace() + meldBoxes.get(i).get(j).getSuit();
                        if (dicardedCardFaceAndSuit.equalsIgnoreCase(meldBoxCard))
                        {
                            TLog.e("alex", "discarded card was present");
                            if (meldBoxes.get(i).size() > 1)
                            {
                                meldBoxes.get(i).remove(j);
                            }
                            else if (meldBoxes.get(i).size() == 1)
                            {
                                meldBoxes.remove(i);
                            }
                            return meldBoxes;
                        }
                    }
                }
                return meldBoxes;
            }
        }
        catch (Exception e)
        {
            CommonMethods.logErrorForAll(TAG, e.getMessage(), "checkDiscardedCardIfPresent");
            return meldBoxes;
        }

    }

    private LinearLayout game_room_top_bar;

    //tourney top bar views
    private RelativeLayout tourneyBar;
    private TextView balance_tourney_tv, rebuy_tourney_tv, level_number_tv, entry_tourney_tv, tourney_prize_tv,
            tid_tourney_tv, gameid_tourney_tv, game_level_tv, tourney_type_tv;
    private LinearLayout levelTimerLayout;
    private TextView levelTimerValue;
    private CountDownTimer levelTimer;
    private TournamentDetailsResponse mLevelsResponse;
    private String mTourneyId;
    private TextView game_id_tb;
    private int tourneyInfoMaxHeight;
    private LinearLayout tourney_expanded_layout;

    /**
     * Reads the gameType argument; "tournament" (any case) shows the level timer and tourney bar
     * and hides the normal top bar, and any other value reverses this. Missing arguments throw
     * inside the try and are only logged.
     */
    private void checkGameType()
    {
        try
        {
            if (getArguments().getString("gameType") != null && getArguments().getString("gameType").equalsIgnoreCase("tournament"))
            {
                levelTimerLayout.setVisibility(View.VISIBLE);
                tourneyBar.setVisibility(View.VISIBLE);
                game_room_top_bar.setVisibility(View.GONE);

                // The post runs after layout, so getHeight returns the measured height of the
                // expanded tourney info. That height is stored in tourneyInfoMaxHeight before
                // animateTourneyInfo(false) is called.
                tourney_expanded_layout.post(() ->
                {
                    tourneyInfoMaxHeight = tourney_expanded_layout.getHeight();
                    animateTourneyInfo(false);
                });

                // mTourneyId keeps its earlier value when the argument is absent, and that value
                // is what gets displayed.
                if (getArguments().getString("tourneyId") != null)
                {
                    mTourneyId =getArguments().getString("tourneyId");
                }
                tid_tourney_tv.setText(mTourneyId);
            }
            else
            {
                levelTimerLayout.setVisibility(View.GONE);
                tourneyBar.setVisibility(View.GONE);
                game_room_top_bar.setVisibility(View.VISIBLE);
            }

        }
        catch (Exception e)
        {
            CommonMethods.logErrorForAll(TAG, e.getMessage(), "checkGameType");
        }
    }

    /**
     * Same bar switching as checkGameType, but decided by isTourneyTable(). In tourney mode it
     * also moves the game id into the tourney bar, hides the plain table and game id labels, and
     * marks this table's entry in the application-wide joined list as a tourney with mTourneyId.
     */
    private void checkTournament()
    {
        try
        {
            if (isTourneyTable())
            {
                levelTimerLayout.setVisibility(View.VISIBLE);
                tourneyBar.setVisibility(View.VISIBLE);
                game_room_top_bar.setVisibility(View.GONE);
                tourney_expanded_layout.post(() ->
                {
                    tourneyInfoMaxHeight = tourney_expanded_layout.getHeight();
                    animateTourneyInfo(false);
                });

                Log.d(TAG, "Tourney ID: " + mTourneyId);
                tid_tourney_tv.setText(mTourneyId);

                Log.d("TOURNEY_LOG", "11395 mGameId = " + mGameId);
                // The tourney game-id view is made visible even when mGameId is empty, in which
                // case it keeps its earlier text.
                if (!TextUtils.isEmpty(mGameId)) gameid_tourney_tv.setText("#" + mGameId);
                showView(gameid_tourney_tv);
                hideView(game_id_tb);
                hideView(mTableId);

                for (JoinedTable joinedtable : RummyApplication.getInstance().getJoinedTableIds())
                {
                    // Only the first entry whose table id matches, ignoring case, is updated.
                    if (joinedtable.getTabelId().equalsIgnoreCase(tableId))
                    {
                        joinedtable.setTourneyId(mTourneyId);
                        joinedtable.setTourney(true);
                        break;
                    }
                }
            }
            else
            {
                levelTimerLayout.setVisibility(View.GONE);
                tourneyBar.setVisibility(View.GONE);
                game_room_top_bar.setVisibility(View.VISIBLE);

                Log.d("TOURNEY_LOG", "11413 hide gameid_tourney_tv");
                hideView(gameid_tourney_tv);
            }
        }
        catch (Exception e)
        {
            CommonMethods.logErrorForAll(TAG, e.getMessage(), "checkTournament");
        }
    }

    /**
     * Fills the tourney bar from mLevelsResponse and restarts the level countdown. Any earlier
     * countdown is cancelled first so two timers never write to levelTimerValue. A null response
     * or a parse failure is caught and logged, leaving the bar partly filled.
     */
    private void setLevelTimer()
    {
        try
        {
            if (levelTimer != null)
            {
                levelTimer.cancel();
            }

            // Both the current time and the level end time pass through this pattern, so their
            // dates are dropped and only time of day is compared. For example, now 10:15:00 AM and
            // a level end of 10:20:30 AM give 330000 ms.
            SimpleDateFormat sdf = new SimpleDateFormat("hh:mm:ss aa");

            level_number_tv.setText(mLevelsResponse.getLeveldetails());


            // An entry of "0" or "0.0" reads as free. The labels set here are then overwritten by
            // setTourneyTypeAndFee, which uses string resources and also checks the tourney cost.
            if (mLevelsResponse.getEntry().equalsIgnoreCase("0") || mLevelsResponse.getEntry().equalsIgnoreCase("0.0"))
            {
                tourney_type_tv.setText("FREE TOURNEY");
                entry_tourney_tv.setText("Free");
            }
            else
            {
                tourney_type_tv.setText("CASH TOURNEY");
                entry_tourney_tv.setText(mLevelsResponse.getEntry());
            }

            setTourneyTypeAndFee(mLevelsResponse.getEntry(), mLevelsResponse.getTourney_cost());


            // The prize amount is shown only when the final-prize flag is the text "true"; any
            // other value shows TBA.
            if (mLevelsResponse.getFinalprize().equalsIgnoreCase("true"))
            {
                tourney_prize_tv.setText(RummyUtils.formatRupeeEntry(mLevelsResponse.getPrize()));
            }
            else
            {
                tourney_prize_tv.setText("TBA");
            }

            rebuy_tourney_tv.setText(RummyUtils.formatRupeeEntry(mLevelsResponse.getCurrentlevelrebuyin()));
            // Shown as current level minimum chips, then a slash, then the next level's minimum
            // chips.
            game_level_tv.setText(mLevelsResponse.getCurrentlevelminimumchips() + "/" + mLevelsResponse.getNextlevelminchips());


            String dateStop = sdf.format(new Date());

            Date d1 = null;
            Date d2 = null;

            d1 = sdf.parse(dateStop);
            d2 = sdf.parse(RummyUtils.convertTimeStampToAnyDateFormat(mLevelsResponse.getLeveltimer(), "hh:mm:ss aa"));

            long diff = d2.getTime() - d1.getTime();

            //in milliseconds
            levelTimer = new CountDownTimer(diff, 1000)
            {

                // Splits the remaining time into whole minutes and leftover seconds and pads each
                // to two digits. For example, 330000 ms gives 5 minutes, then 30000 ms left gives
                // 30 seconds, shown as 05:30. Minutes are never split into hours, so 65 minutes
                // shows as 65:00.
                public void onTick(long millisUntilFinished)
                {

                    long minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished);
                    millisUntilFinished -= TimeUnit.MINUTES.toMillis(minutes);
                    long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished);

                    String minString = "";
                    String secString = "";
                    if (String.valueOf(minutes).length() == 1)
                    {
                        minString = "0" + String.valueOf(minutes);
                    }
                    else
                    {
                        minString = String.valueOf(minutes);
                    }

                    if (String.valueOf(seconds).length() == 1)
                    {
                        secString = "0" + String.valueOf(seconds);
                    }
                    else
                    {
                        secString = String.valueOf(seconds);
                    }
                    levelTimerValue.setText(minString + ":" + secString);
                }

                public void onFinish()
                {

                }
            };

            levelTimer.start();

        }
        catch (Exception e)
        {
            CommonMethods.logErrorForAll(TAG, e.getMessage(), "setLevelTimer");
        }
    }

    /**
     * Picks the tourney type label and entry text. An entry of "0" or "0.0", a null cost, or a
     * cost of LOYALTYPOINTS_CASH goes to the first branch. Inside it, LOYALTYPOINTS_CASH shows the
     * loyalty label with a points suffix, and every other case shows the free label. Any other
     * entry shows the cash label, for example entry "50" with cost "CASH". In the loyalty and cash
     * branches, a resource lookup failure falls back to the raw fee text.
     */
    private void setTourneyTypeAndFee(String entryFee, String tourneyCost)
    {
        if (entryFee.equalsIgnoreCase("0") || entryFee.equalsIgnoreCase("0.0") || tourneyCost == null || tourneyCost.equalsIgnoreCase("LOYALTYPOINTS_CASH"))
        {
            if (tourneyCost != null && tourneyCost.equalsIgnoreCase("LOYALTYPOINTS_CASH"))
            {
                try
                {
                    tourney_type_tv.setText(getActivity().getResources().getString(R.string.tournament_loyalty));
                    entry_tourney_tv.setText(RummyUtils.formatRupeeEntry(entryFee) + " " + getActivity().getResources().getString(R.string.loyalty_points_short));
                }
                catch (Exception e)
                {
                    entry_tourney_tv.setText(entryFee + " LPs");
                    CommonMethods.logErrorForAll(TAG, e.getMessage(), "setTourneyTypeAndFee 2");
                }
            }
            else
            {
                tourney_type_tv.setText(getActivity().getResources().getString(R.string.tournament_free));
                entry_tourney_tv.setText(RummyUtils.formatRupeeEntry(entryFee));
            }

        }
        else
        {
            try
            {
                tourney_type_tv.setText(getActivity().getResources().getString(R.string.tournament_cash));
                entry_tourney_tv.setText(RummyUtils.formatRupeeEntry(entryFee));
            }
            catch (Exception e)
            {
                entry_tourney_tv.setText(entryFee);
                CommonMethods.logErrorForAll(TAG, e.getMessage(), "setTourneyTypeAndFee 1");
            }


        }

    }

    /**
     * Sends get_tournament_details for mTourneyId; the reply is handled by
     * tournamentsDetailsListener. If the engine is not running, the user sees a restart toast
     * instead.
     */
    private void getTournamentDetails()
    {
        try
        {
            Log.d(TAG, "Getting Tournament details");
            TournamentsDetailsRequest request = new TournamentsDetailsRequest();
            request.setCommand("get_tournament_details");
            request.setUuid(RummyUtils.generateUuid());
            request.setTournament_id(mTourneyId);


            try
            {
                GameEngine.getInstance().sendRequestToEngine(mActivity.getApplicationContext(), RummyUtils.getObjXMl(request), tournamentsDetailsListener);
            }
            catch (GameEngineNotRunning gameEngineNotRunning)
            {
                Toast.makeText(mActivity.getApplicationContext(), R.string.error_restart, Toast.LENGTH_SHORT).show();
                TLog.e(TAG, "getTourneyDetails" + gameEngineNotRunning.getLocalizedMessage());
            }
        }
        catch (Exception e)
        {
            CommonMethods.logErrorForAll(TAG, e.getMessage(), "getTournamentDetails");
        }

    }

    /**
     * Sends get_level_timer for mTourneyId; levelsTimerListener handles the reply, which can then
     * supply the data setLevelTimer reads. Engine-down handling matches getTournamentDetails.
     */
    private void getLevelTimer()
    {
        try
        {
            TournamentsDetailsRequest request = new TournamentsDetailsRequest();
            request.setCommand("get_level_timer");
            request.setUuid(RummyUtils.generateUuid());
            request.setTournament_id(mTourneyId);


            try
            {
                GameEngine.getInstance().sendRequestToEngine(mActivity.getApplicationContext(), RummyUtils.getObjXMl(request), levelsTimerListener);
            }
            catch (GameEngineNotRunning gameEngineNotRunning)
            {
                Toast.makeText(mActivity.getApplicationContext(), R.string.error_restart, Toast.LENGTH_SHORT).show();
                TLog.e(TAG, "get_level_timer" + gameEngineNotRunning.getLocalizedMessage());
            }
        }
        catch (Exception e)
        {
            CommonMethods.logErrorForAll(TAG, e.getMessage(), "getLevelTimer");
        }

    }

    /**
     * Runs in two passes. First it clears every seat's rank view. Then, only for a tourney table
     * whose rank event matches mTourneyId, it fills ranks per player. Because clearing always
     * runs, a missing or mismatched rank event leaves all ranks blank.
     */
    private void updatePlayersRank()
    {
        try
        {
            //hide all player rank views
            for (int i = 0; i < mPlayerBoxesAll.size(); i++)
            {
                if (mPlayerBoxesAll.get(i) == mSecondPlayerLayout)
                {
                    // Opponent rank roots are made invisible so they keep their space in the
                    // layout, while the user's rank layout and root go through hideView.
                    invisibleView(player_2_rank_layout.findViewById(R.id.player_rank_layout_root));
                    ((TextView) player_2_rank_layout.findViewById(R.id.player_rank_tv)).setText("");
                    ((TextView) player_2_rank_layout.findViewById(R.id.player_rank_tv)).setVisibility(View.GONE);
                }
                else if (mPlayerBoxesAll.get(i) == mThirdPlayerLayout)
                {
                    invisibleView(player_3_rank_layout.findViewById(R.id.player_rank_layout_root));
                    ((TextView) player_3_rank_layout.findViewById(R.id.player_rank_tv)).setText("");
                    ((TextView) player_3_rank_layout.findViewById(R.id.player_rank_tv)).setVisibility(View.GONE);
                }
                else if (mPlayerBoxesAll.get(i) == mFourthPlayerLayout)
                {
                    invisibleView(player_4_rank_layout.findViewById(R.id.player_rank_layout_root));
                    ((TextView) player_4_rank_layout.findViewById(R.id.player_rank_tv)).setText("");
                    ((TextView) player_4_rank_layout.findViewById(R.id.player_rank_tv)).setVisibility(View.GONE);
                }
                else if (mPlayerBoxesAll.get(i) == mFifthPlayerLayout)
                {
                    invisibleView(player_5_rank_layout.findViewById(R.id.player_rank_layout_root));
                    ((TextView) player_5_rank_layout.findViewById(R.id.player_rank_tv)).setText("");
                    ((TextView) player_5_rank_layout.findViewById(R.id.player_rank_tv)).setVisibility(View.GONE);
                }
                else if (mPlayerBoxesAll.get(i) == mSixthPlayerLayout)
                {
                    invisibleView(player_6_rank_layout.findViewById(R.id.player_rank_layout_root));
                    ((TextView) player_6_rank_layout.findViewById(R.id.player_rank_tv)).setText("");
                    ((TextView) player_6_rank_layout.findViewById(R.id.player_rank_tv)).setVisibility(View.GONE);
                }
                else if (mPlayerBoxesAll.get(i) == mUserPlayerLayout)
                {
                    hideView(player_1_rank_layout);
                    hideView(player_1_rank_layout.findViewById(R.id.player_rank_layout_root));

                    ((TextView) player_1_rank_layout.findViewById(R.id.player_rank_tv)).setText("");
                    ((TextView) player_1_rank_layout.findViewById(R.id.player_rank_tv)).setVisibility(View.GONE);

                }
            }

            if (isTourneyTable())
            {
                if (mPlayersRank != null && mPlayersRank.getTournamentId().equalsIgnoreCase(mTourneyId))
                {
                    //set rank for player and opponents
                    for (int i = 0; i < mPlayersList.size(); i++)
                    {
                        // The seat box is looked up by user id and compared by reference to choose
                        // which rank layout belongs to it; a player with no box matches no branch
                        // and gets no seat rank.
                        if (mPlayerBoxesForRanks.size() > 0)
                        {
                            if (mPlayerBoxesForRanks.get(mPlayersList.get(i).getUser_id()) == mSecondPlayerLayout)
                            {
                                setUpPlayerRank(mPlayerBoxesForRanks.get(mPlayersList.get(i).getUser_id()), mPlayersList.get(i), player_2_rank_layout);
                            }
                            else if (mPlayerBoxesForRanks.get(mPlayersList.get(i).getUser_id()) == mThirdPlayerLayout)
                            {
                                setUpPlayerRank(mPlayerBoxesForRanks.get(mPlayersList.get(i).getUser_id()), mPlayersList.get(i), player_3_rank_layout);
                            }
                            else if (mPlayerBoxesForRanks.get(mPlayersList.get(i).getUser_id()) == mFourthPlayerLayout)
                            {
                                setUpPlayerRank(mPlayerBoxesForRanks.get(mPlayersList.get(i).getUser_id()), mPlayersList.get(i), player_4_rank_layout);
                            }
                            else if (mPlayerBoxesForRanks.get(mPlayersList.get(i).getUser_id()) == mFifthPlayerLayout)
                            {
                                setUpPlayerRank(mPlayerBoxesForRanks.get(mPlayersList.get(i).getUser_id()), mPlayersList.get(i), player_5_rank_layout);
                            }
                            else if (mPlayerBoxesForRanks.get(mPlayersList.get(i).getUser_id()) == mSixthPlayerLayout)
                            {
                                setUpPlayerRank(mPlayerBoxesForRanks.get(mPlayersList.get(i).getUser_id()), mPlayersList.get(i), player_6_rank_layout);
                            }
                        }

                        //check if this is our player and set the rank
                        if (mPlayersList.get(i).getNick_name().equalsIgnoreCase(userData.getNickName()))
                        {
                            rank_tourney_tv.setText(mPlayersList.get(i).getRank());
                            showView(player_1_rank_layout);
                            setUpPlayerRank(mUserPlayerLayout, mPlayersList.get(i), player_1_rank_layout);
                        }
                    }
                }
            }
        }
        catch (Exception e)
        {
            CommonMethods.logErrorForAll(TAG, e.getMessage(), "updatePlayersRank");
        }

    }

    /**
     * Scans the shared table details list for TOURNEY_BALANCE events and shows the in-play amount
     * of the tourney matching mTourneyId. If several events match, the last one in the list sets
     * the text; with no match the balance text is left unchanged.
     */
    private void checkTourneyBalance()
    {
        try
        {
            for (Event event : RummyUtils.tableDetailsList)
            {
                if (event.getEventName().equalsIgnoreCase("TOURNEY_BALANCE"))
                {
                    for (Tourney tyrney : event.getTourneys())
                    {
                        if (tyrney.getTournament_id().equalsIgnoreCase(mTourneyId))
                        {
                            balance_tourney_tv.setText(RummyUtils.formatRupeeEntry(tyrney.getTourney_inplay()));
                        }
                    }
                }
            }
        }
        catch (Exception e)
        {
            CommonMethods.logErrorForAll(TAG, e.getMessage(), "checkTourneyBalance");
        }

    }
}
