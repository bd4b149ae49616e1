/*
 * Resizes the second and third opponent seats of the game table with the dimension set in
 * GameRoomCustomScreenLess700, releases timers, the event bus registration and dialogs when the
 * fragment is destroyed, and packs tracked events into a JSON payload to send. Both sizing methods
 * call findViewById on the seat views held in fields, so those views must already be assigned. The
 * tracking path runs in a fixed order: getTrackSharedPrefs builds strJson from the static
 * alTrackList and the PrefManagerTracker values, parses it into jsonObject, calls threadRequest,
 * which calls jsonObjectRequest, and then clears the tracker preferences whatever the outcome.
 */
package in.glg.rummy.fragments;

import android.app.Activity;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import com.tornetor.TR_LIB.R;

import in.glg.rummy.CommonMethods.CommonMethods;
import in.glg.rummy.dialogs.TableConfirmationDialog;
import in.glg.rummy.timer.RummyCountDownTimer;
import in.glg.rummy.utils.GameRoomCustomScreenLess700;
import in.glg.rummy.utils.PrefManagerTracker;
import in.glg.rummy.utils.RummyUtils;
import in.glg.rummy.utils.TLog;
import java.util.ArrayList;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Fragment for the table screen that implements click and list item click listeners. The members
 * shown here cover seat sizing, teardown and event tracking.
 */
public class TablesFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Tag passed to CommonMethods.logErrorForAll when building or sending the tracking payload
     * fails.
     */
    private static final String TAG;
    /**
     * Context for every PrefManagerTracker read and for clearing the tracker preferences. It
     * starts as null, so it must be set before getTrackSharedPrefs runs.
     */
    private Activity mActivity = null;
    /**
     * Leave confirmation dialog. onDestroy dismisses it only when it is non-null, so it may never
     * be created.
     */
    private TableConfirmationDialog mLeaveDialog;

    /**
     * Root views of the second and third seats. Each sizing method looks up its child views inside
     * these, so a null root throws on the first lookup.
     */
    private View mSecondPlayerLayout, mThirdPlayerLayout;
    /**
     * Turn timer views for seats two and three, each set to a square of timer_size.
     */
    private View mSecondPlayerTimerLayout, mThirdPlayerTimerLayout;
    /**
     * Rank layouts sized directly, in addition to the player_rank_layout_root looked up inside
     * each seat.
     */
    private View player_2_rank_layout, player_3_rank_layout;
    /**
     * Containers that carry the timer margins, separate from the timer views they wrap.
     */
    private LinearLayout player_2_timer_root_layout, player_3_timer_root_layout;

    /**
     * Timers cancelled in onDestroy so none of them can fire after the fragment is gone.
     */
    private RummyCountDownTimer meldTimer;
    private CountDownTimer playerTurnOutTimer, mGameScheduleTimer;
    /**
     * Static, so every instance shares it. Each entry is an event name and also the preference key
     * that holds that event's timestamp.
     */
    public static ArrayList<String> alTrackList;
    /**
     * Payload string built by getTrackSharedPrefs. It is reset at the start of each build, so
     * earlier events are never carried into a new one.
     */
    String strJson = "";
    /**
     * Separator appended after each event object. It is set to an empty string for the last
     * object, so getTrackSharedPrefs resets it before each build.
     */
    String comma = ",";
    /**
     * Last payload that parsed successfully. It is assigned before threadRequest is called.
     */
    JSONObject jsonObject;

    /**
     * Sizes seat two from the GameRoomCustomScreenLess700 values. The box width goes on the seat
     * root, player_2_box and player_details_main_root_layout, so the nested containers keep the
     * same size.
     */
    private void setSizePlayer2Profile(){
        RummyUtils.setViewWidth(mSecondPlayerLayout, GameRoomCustomScreenLess700.playerBoxWidth);
        RummyUtils.setViewMargin(mSecondPlayerLayout, 0, GameRoomCustomScreenLess700.player2MarginRight, GameRoomCustomScreenLess700.player2_6marginTop, 0);

        // The rank area is sized twice, through the field and through player_rank_layout_root
        // inside the seat, so the outer and inner rank views share one width and height.
        RummyUtils.setViewWidth(player_2_rank_layout, GameRoomCustomScreenLess700.playerRankLayoutWidth);
        RummyUtils.setViewHeight(player_2_rank_layout, GameRoomCustomScreenLess700.playerRankLayoutHeight);
        RummyUtils.setViewWidth(mSecondPlayerLayout.findViewById(R.id.player_rank_layout_root), GameRoomCustomScreenLess700.playerRankLayoutWidth);
        RummyUtils.setViewHeight(mSecondPlayerLayout.findViewById(R.id.player_rank_layout_root), GameRoomCustomScreenLess700.playerRankLayoutHeight);
        RummyUtils.setViewWidth(mSecondPlayerLayout.findViewById(R.id.iv_prize_icon), GameRoomCustomScreenLess700.playerRankPrizeIconSize);
        RummyUtils.setViewHeight(mSecondPlayerLayout.findViewById(R.id.iv_prize_icon), GameRoomCustomScreenLess700.playerRankPrizeIconSize);
        RummyUtils.setViewTextSize(mSecondPlayerLayout.findViewById(R.id.tv_rank_label), GameRoomCustomScreenLess700.playerRankTextSize);
        RummyUtils.setViewTextSize(mSecondPlayerLayout.findViewById(R.id.player_rank_tv), GameRoomCustomScreenLess700.playerRankTextSize);

        // Box height and width are applied to both the box and its details root, which keeps the
        // inner layout from being clipped or left with gaps.
        RummyUtils.setViewHeight(mSecondPlayerLayout.findViewById(R.id.player_2_box), GameRoomCustomScreenLess700.playerBoxHeight);
        RummyUtils.setViewWidth(mSecondPlayerLayout.findViewById(R.id.player_2_box), GameRoomCustomScreenLess700.playerBoxWidth);
        RummyUtils.setViewWidth(mSecondPlayerLayout.findViewById(R.id.player_details_main_root_layout), GameRoomCustomScreenLess700.playerBoxWidth);
        RummyUtils.setViewHeight(mSecondPlayerLayout.findViewById(R.id.player_details_main_root_layout), GameRoomCustomScreenLess700.playerBoxHeight);
        RummyUtils.setViewPaddingLeft(mSecondPlayerLayout.findViewById(R.id.ll_player_content_layout), GameRoomCustomScreenLess700.player_profile_padding_left);
        RummyUtils.setViewPaddingRight(mSecondPlayerLayout.findViewById(R.id.ll_player_content_layout), GameRoomCustomScreenLess700.player_profile_padding_Right);

        RummyUtils.setViewTextSize(mSecondPlayerLayout.findViewById(R.id.player_name_tv), GameRoomCustomScreenLess700.playerProfileTextSize);
        RummyUtils.setViewTextSize(mSecondPlayerLayout.findViewById(R.id.player_points_tv), GameRoomCustomScreenLess700.playerProfileTextSize);

        // The chunk row only gets a top margin. Chunks 1 and 2 get the
        // auto_chunks_margin_left_right margin, while chunk 3 gets size but no margin, so two gaps
        // separate three chunks.
        RummyUtils.setViewMargin(mSecondPlayerLayout.findViewById(R.id.player_auto_chunks_root_layout), 0, 0, GameRoomCustomScreenLess700.auto_chunks_margin_top, 0);
        RummyUtils.setViewWidth(mSecondPlayerLayout.findViewById(R.id.auto_chunk_1), GameRoomCustomScreenLess700.chunksSize);
        RummyUtils.setViewHeight(mSecondPlayerLayout.findViewById(R.id.auto_chunk_1), GameRoomCustomScreenLess700.chunksSize);
        RummyUtils.setViewMargin(mSecondPlayerLayout.findViewById(R.id.auto_chunk_1), 0, GameRoomCustomScreenLess700.auto_chunks_margin_left_right,0,0);
        RummyUtils.setViewWidth(mSecondPlayerLayout.findViewById(R.id.auto_chunk_2), GameRoomCustomScreenLess700.chunksSize);
        RummyUtils.setViewHeight(mSecondPlayerLayout.findViewById(R.id.auto_chunk_2), GameRoomCustomScreenLess700.chunksSize);
        RummyUtils.setViewMargin(mSecondPlayerLayout.findViewById(R.id.auto_chunk_2), 0, GameRoomCustomScreenLess700.auto_chunks_margin_left_right,0,0);
        RummyUtils.setViewWidth(mSecondPlayerLayout.findViewById(R.id.auto_chunk_3), GameRoomCustomScreenLess700.chunksSize);
        RummyUtils.setViewHeight(mSecondPlayerLayout.findViewById(R.id.auto_chunk_3), GameRoomCustomScreenLess700.chunksSize);

        // The system icon is square, using player_system_iv_size for both sides.
        RummyUtils.setViewWidth(mSecondPlayerLayout.findViewById(R.id.player_system_iv), GameRoomCustomScreenLess700.player_system_iv_size);
        RummyUtils.setViewHeight(mSecondPlayerLayout.findViewById(R.id.player_system_iv), GameRoomCustomScreenLess700.player_system_iv_size);
        RummyUtils.setViewMargin(mSecondPlayerLayout.findViewById(R.id.player_system_iv), 0, GameRoomCustomScreenLess700.player_system_iv_marginRight, GameRoomCustomScreenLess700.player_system_iv_marginTop, 0);

        // The auto play content reuses player_system_iv_marginRight for its right and bottom
        // padding, so it shares the system icon's offset.
        RummyUtils.setViewPaddingRight(mSecondPlayerLayout.findViewById(R.id.auto_play_content_layout), GameRoomCustomScreenLess700.player_system_iv_marginRight);
        RummyUtils.setViewPaddingBottom(mSecondPlayerLayout.findViewById(R.id.auto_play_content_layout), GameRoomCustomScreenLess700.player_system_iv_marginRight);
        RummyUtils.setViewWidth(mSecondPlayerLayout.findViewById(R.id.iv_auto_play_icon), GameRoomCustomScreenLess700.autoPlayIconSizeProfile);
        RummyUtils.setViewHeight(mSecondPlayerLayout.findViewById(R.id.iv_auto_play_icon), GameRoomCustomScreenLess700.autoPlayIconSizeProfile);
        RummyUtils.setViewTextSize(mSecondPlayerLayout.findViewById(R.id.autoplay_count_player), GameRoomCustomScreenLess700.autoPlayCountTextSize);
        RummyUtils.setViewWidth(mSecondPlayerLayout.findViewById(R.id.auto_play_layout), GameRoomCustomScreenLess700.autoPlayLayoutWidth);


        //Player cards layout
        RummyUtils.setViewWidth(mSecondPlayerLayout.findViewById(R.id.player_2_cards), GameRoomCustomScreenLess700.opponentCardsWidth);
        RummyUtils.setViewHeight(mSecondPlayerLayout.findViewById(R.id.player_2_cards), GameRoomCustomScreenLess700.opponentCardsHeight);
        RummyUtils.setViewMargin(mSecondPlayerLayout.findViewById(R.id.player_2_cards), GameRoomCustomScreenLess700.opponentCardsMarginLeft, 0, GameRoomCustomScreenLess700.opponentCardsMarginTop, 0);

        //Timer
        RummyUtils.setViewMargin(player_2_timer_root_layout, 0, GameRoomCustomScreenLess700.timer_margin_right, GameRoomCustomScreenLess700.timer_margin_top, 0);
        RummyUtils.setViewWidth(mSecondPlayerTimerLayout, GameRoomCustomScreenLess700.timer_size);
        RummyUtils.setViewHeight(mSecondPlayerTimerLayout, GameRoomCustomScreenLess700.timer_size);
        RummyUtils.setViewWidth(mSecondPlayerTimerLayout.findViewById(R.id.timer_root_layout), GameRoomCustomScreenLess700.timer_size);
        RummyUtils.setViewHeight(mSecondPlayerTimerLayout.findViewById(R.id.timer_root_layout), GameRoomCustomScreenLess700.timer_size);

        //Dealer
        RummyUtils.setViewWidth(mSecondPlayerLayout.findViewById(R.id.player_dealer_iv), GameRoomCustomScreenLess700.player_dealer_icon_width);
        RummyUtils.setViewHeight(mSecondPlayerLayout.findViewById(R.id.player_dealer_iv), GameRoomCustomScreenLess700.player_dealer_icon_height);
        RummyUtils.setViewMargin(mSecondPlayerLayout.findViewById(R.id.player_dealer_iv), 0, 0, GameRoomCustomScreenLess700.opponentCardsMarginTop, 0);


        // Square blocker icon with margin_10_dp passed in the first margin slot.
        RummyUtils.setViewWidth(mSecondPlayerLayout.findViewById(R.id.player_blocker_iv), GameRoomCustomScreenLess700.user_blocker_iv);
        RummyUtils.setViewHeight(mSecondPlayerLayout.findViewById(R.id.player_blocker_iv), GameRoomCustomScreenLess700.user_blocker_iv);
        RummyUtils.setViewMargin(mSecondPlayerLayout.findViewById(R.id.player_blocker_iv), GameRoomCustomScreenLess700.margin_10_dp, 0, 0, 0);

        // Only the height of the toss winner layout is set; its width comes from the layout.
        RummyUtils.setViewHeight(mSecondPlayerLayout.findViewById(R.id.toss_winner_layout), GameRoomCustomScreenLess700.user_toss_won_layout_height);
    }

    /**
     * Mirror of setSizePlayer2Profile for seat three. It differs only in player3MarginRight,
     * player3MarginTop and the player_3_box and player_3_cards ids, so a change to one seat
     * usually belongs in both.
     */
    private void setSizePlayer3Profile(){
        RummyUtils.setViewWidth(mThirdPlayerLayout, GameRoomCustomScreenLess700.playerBoxWidth);
        // Seat three uses its own right and top margins, while all inner sizes match seat two.
        RummyUtils.setViewMargin(mThirdPlayerLayout, 0, GameRoomCustomScreenLess700.player3MarginRight, GameRoomCustomScreenLess700.player3MarginTop, 0);

        RummyUtils.setViewWidth(player_3_rank_layout, GameRoomCustomScreenLess700.playerRankLayoutWidth);
        RummyUtils.setViewHeight(player_3_rank_layout, GameRoomCustomScreenLess700.playerRankLayoutHeight);
        RummyUtils.setViewWidth(mThirdPlayerLayout.findViewById(R.id.player_rank_layout_root), GameRoomCustomScreenLess700.playerRankLayoutWidth);
        RummyUtils.setViewHeight(mThirdPlayerLayout.findViewById(R.id.player_rank_layout_root), GameRoomCustomScreenLess700.playerRankLayoutHeight);
        RummyUtils.setViewWidth(mThirdPlayerLayout.findViewById(R.id.iv_prize_icon), GameRoomCustomScreenLess700.playerRankPrizeIconSize);
        RummyUtils.setViewHeight(mThirdPlayerLayout.findViewById(R.id.iv_prize_icon), GameRoomCustomScreenLess700.playerRankPrizeIconSize);
        RummyUtils.setViewTextSize(mThirdPlayerLayout.findViewById(R.id.tv_rank_label), GameRoomCustomScreenLess700.playerRankTextSize);
        RummyUtils.setViewTextSize(mThirdPlayerLayout.findViewById(R.id.player_rank_tv), GameRoomCustomScreenLess700.playerRankTextSize);

        RummyUtils.setViewHeight(mThirdPlayerLayout.findViewById(R.id.player_3_box), GameRoomCustomScreenLess700.playerBoxHeight);
        RummyUtils.setViewWidth(mThirdPlayerLayout.findViewById(R.id.player_3_box), GameRoomCustomScreenLess700.playerBoxWidth);
        RummyUtils.setViewWidth(mThirdPlayerLayout.findViewById(R.id.player_details_main_root_layout), GameRoomCustomScreenLess700.playerBoxWidth);
        RummyUtils.setViewHeight(mThirdPlayerLayout.findViewById(R.id.player_details_main_root_layout), GameRoomCustomScreenLess700.playerBoxHeight);
        RummyUtils.setViewPaddingLeft(mThirdPlayerLayout.findViewById(R.id.ll_player_content_layout), GameRoomCustomScreenLess700.player_profile_padding_left);
        RummyUtils.setViewPaddingRight(mThirdPlayerLayout.findViewById(R.id.ll_player_content_layout), GameRoomCustomScreenLess700.player_profile_padding_Right);

        RummyUtils.setViewTextSize(mThirdPlayerLayout.findViewById(R.id.player_name_tv), GameRoomCustomScreenLess700.playerProfileTextSize);
        RummyUtils.setViewTextSize(mThirdPlayerLayout.findViewById(R.id.player_points_tv), GameRoomCustomScreenLess700.playerProfileTextSize);

        RummyUtils.setViewMargin(mThirdPlayerLayout.findViewById(R.id.player_auto_chunks_root_layout), 0, 0, GameRoomCustomScreenLess700.auto_chunks_margin_top, 0);
        RummyUtils.setViewWidth(mThirdPlayerLayout.findViewById(R.id.auto_chunk_1), GameRoomCustomScreenLess700.chunksSize);
        RummyUtils.setViewHeight(mThirdPlayerLayout.findViewById(R.id.auto_chunk_1), GameRoomCustomScreenLess700.chunksSize);
        RummyUtils.setViewMargin(mThirdPlayerLayout.findViewById(R.id.auto_chunk_1), 0, GameRoomCustomScreenLess700.auto_chunks_margin_left_right,0,0);
        RummyUtils.setViewWidth(mThirdPlayerLayout.findViewById(R.id.auto_chunk_2), GameRoomCustomScreenLess700.chunksSize);
        RummyUtils.setViewHeight(mThirdPlayerLayout.findViewById(R.id.auto_chunk_2), GameRoomCustomScreenLess700.chunksSize);
        RummyUtils.setViewMargin(mThirdPlayerLayout.findViewById(R.id.auto_chunk_2), 0, GameRoomCustomScreenLess700.auto_chunks_margin_left_right,0,0);
        RummyUtils.setViewWidth(mThirdPlayerLayout.findViewById(R.id.auto_chunk_3), GameRoomCustomScreenLess700.chunksSize);
        RummyUtils.setViewHeight(mThirdPlayerLayout.findViewById(R.id.auto_chunk_3), GameRoomCustomScreenLess700.chunksSize);

        RummyUtils.setViewWidth(mThirdPlayerLayout.findViewById(R.id.player_system_iv), GameRoomCustomScreenLess700.player_system_iv_size);
        RummyUtils.setViewHeight(mThirdPlayerLayout.findViewById(R.id.player_system_iv), GameRoomCustomScreenLess700.player_system_iv_size);
        RummyUtils.setViewMargin(mThirdPlayerLayout.findViewById(R.id.player_system_iv), 0, GameRoomCustomScreenLess700.player_system_iv_marginRight, GameRoomCustomScreenLess700.player_system_iv_marginTop, 0);

        RummyUtils.setViewPaddingRight(mThirdPlayerLayout.findViewById(R.id.auto_play_content_layout), GameRoomCustomScreenLess700.player_system_iv_marginRight);
        RummyUtils.setViewPaddingBottom(mThirdPlayerLayout.findViewById(R.id.auto_play_content_layout), GameRoomCustomScreenLess700.player_system_iv_marginRight);
        RummyUtils.setViewWidth(mThirdPlayerLayout.findViewById(R.id.iv_auto_play_icon), GameRoomCustomScreenLess700.autoPlayIconSizeProfile);
        RummyUtils.setViewHeight(mThirdPlayerLayout.findViewById(R.id.iv_auto_play_icon), GameRoomCustomScreenLess700.autoPlayIconSizeProfile);
        RummyUtils.setViewTextSize(mThirdPlayerLayout.findViewById(R.id.autoplay_count_player), GameRoomCustomScreenLess700.autoPlayCountTextSize);
        RummyUtils.setViewWidth(mThirdPlayerLayout.findViewById(R.id.auto_play_layout), GameRoomCustomScreenLess700.autoPlayLayoutWidth);


        //Player cards layout
        RummyUtils.setViewWidth(mThirdPlayerLayout.findViewById(R.id.player_3_cards), GameRoomCustomScreenLess700.opponentCardsWidth);
        RummyUtils.setViewHeight(mThirdPlayerLayout.findViewById(R.id.player_3_cards), GameRoomCustomScreenLess700.opponentCardsHeight);
        RummyUtils.setViewMargin(mThirdPlayerLayout.findViewById(R.id.player_3_cards), GameRoomCustomScreenLess700.opponentCardsMarginLeft, 0, GameRoomCustomScreenLess700.opponentCardsMarginTop, 0);

        //Timer
        RummyUtils.setViewMargin(player_3_timer_root_layout, 0, GameRoomCustomScreenLess700.timer_margin_right, GameRoomCustomScreenLess700.timer_margin_top, 0);
        RummyUtils.setViewWidth(mThirdPlayerTimerLayout, GameRoomCustomScreenLess700.timer_size);
        RummyUtils.setViewHeight(mThirdPlayerTimerLayout, GameRoomCustomScreenLess700.timer_size);
        RummyUtils.setViewWidth(mThirdPlayerTimerLayout.findViewById(R.id.timer_root_layout), GameRoomCustomScreenLess700.timer_size);
        RummyUtils.setViewHeight(mThirdPlayerTimerLayout.findViewById(R.id.timer_root_layout), GameRoomCustomScreenLess700.timer_size);

        //Dealer
        RummyUtils.setViewWidth(mThirdPlayerLayout.findViewById(R.id.player_dealer_iv), GameRoomCustomScreenLess700.player_dealer_icon_width);
        RummyUtils.setViewHeight(mThirdPlayerLayout.findViewById(R.id.player_dealer_iv), GameRoomCustomScreenLess700.player_dealer_icon_height);
        RummyUtils.setViewMargin(mThirdPlayerLayout.findViewById(R.id.player_dealer_iv), 0, 0, GameRoomCustomScreenLess700.opponentCardsMarginTop, 0);

        RummyUtils.setViewWidth(mThirdPlayerLayout.findViewById(R.id.player_blocker_iv), GameRoomCustomScreenLess700.user_blocker_iv);
        RummyUtils.setViewHeight(mThirdPlayerLayout.findViewById(R.id.player_blocker_iv), GameRoomCustomScreenLess700.user_blocker_iv);
        RummyUtils.setViewMargin(mThirdPlayerLayout.findViewById(R.id.player_blocker_iv), GameRoomCustomScreenLess700.margin_10_dp, 0, 0, 0);

        RummyUtils.setViewHeight(mThirdPlayerLayout.findViewById(R.id.toss_winner_layout), GameRoomCustomScreenLess700.user_toss_won_layout_height);
    }

    /**
     * Teardown runs after super.onDestroy and releases timers first, then the event bus, dialogs,
     * data and the optional battery thread.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // All three timers go through cancelTimer, which receives them even if a timer was never
        // started.
        cancelTimer(meldTimer);
        cancelTimer(playerTurnOutTimer);
        cancelTimer(mGameScheduleTimer);
        // Unregisters only when registered, so a fragment that never subscribed skips the call.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Loading and leave dialogs are dismissed so neither outlives the fragment's window.
        if (mLeaveDialog != null) mLeaveDialog.dismiss();
        dismissLoadingDialog();
        clearData();
        // The network and battery thread is closed only when RummyUtils.SHOW_BATTERY_LEVEL is on.
        if(RummyUtils.SHOW_BATTERY_LEVEL) {
            closeNetworkBatteryThread();
        }
    }

    // Builds the tracked events JSON from the stored tracker preferences, sends it and clears the preferences.
    private void getTrackSharedPrefs()
    {
        // Copies the shared list into an array sized to it. An empty list gives a zero-length
        // array, the loop is skipped, and the payload becomes {"events_list": []}.
        String[] arrlist = new String[alTrackList.size()];
        arrlist = alTrackList.toArray(arrlist);
        // Reset needed because the previous build left comma empty after its last element.
        comma = ",";
        strJson="{\"events_list\":" +
                " [";
        // For events ["a","b"], index 0 appends an object followed by a comma. Index 1 clears
        // comma and appends an object with no comma, so the array ends without a trailing
        // separator.
        for(int i =0;i<arrlist.length;i++)
        {
            if(i==arrlist.length-1)
                comma="";

            strJson=strJson+"{";
            // Session fields are read again for every event and default to "NA" when a key is
            // absent, so every object carries the same player, table, game and subgame values.
            strJson=strJson+"\"playerid\":\""+PrefManagerTracker.getString(mActivity,"userid","NA")+"\",";
            strJson=strJson+"\"tableid\":\""+PrefManagerTracker.getString(mActivity,"tableid","NA")+"\",";
            strJson=strJson+"\"gameid\":\""+PrefManagerTracker.getString(mActivity,"gameid","NA")+"\",";
            strJson=strJson+"\"subgameid\":\""+PrefManagerTracker.getString(mActivity,"subgameid","NA")+"\",";
            // The event name is written as a value and also used as the preference key for its
            // timestamp. An event with no stored timestamp gets "NA".
            strJson=strJson+"\"event\":\""+arrlist[i]+"\",";
            strJson=strJson+"\"timestamp\":\""+PrefManagerTracker.getString(mActivity,arrlist[i],"NA")+"\",";
            // The log level is always the fixed string "inf".
            strJson=strJson+"\"log_level\":\""+"inf"+"\",";
            strJson=strJson+"\"chipstype\":\""+PrefManagerTracker.getString(mActivity,"chipstype","NA")+"\",";
            strJson=strJson+"\"bet\":\""+PrefManagerTracker.getString(mActivity,"bet","NA")+"\",";
            // The last field has no trailing comma, so the object closes correctly on the next
            // line.
            strJson=strJson+"\"gametype\":\""+PrefManagerTracker.getString(mActivity,"gametype","NA")+"\"";
            strJson=strJson+"}"+comma;

        }
        // Closes the events array and the outer object that were opened before the loop.
        strJson=strJson+"]}";

        // Values are inserted into the string as they are stored. Any value that breaks JSON
        // syntax makes the parse throw, so the request is skipped and the catch branch runs.
        try {
           jsonObject = new JSONObject(strJson);
            TLog.e("Json", jsonObject.toString());
            // Called only after the string parses, so a send is never attempted for a malformed
            // payload.
            threadRequest();
        } catch (final Throwable tx) {
            CommonMethods.logErrorForAll(TAG, tx.getMessage(), "Could not parse malformed JSON: \"" + strJson + "\"");
            TLog.e("Throwable",  "Could not parse malformed JSON: \"" + strJson + "\"");
        }
        // Runs after success and failure alike. Stored events and timestamps are dropped even when
        // nothing was sent, but alTrackList is left unchanged.
        PrefManagerTracker.clearPreferences(mActivity);

    }

    /**
     * Wraps jsonObjectRequest in its own catch. Without it, an exception from the send would reach
     * getTrackSharedPrefs's Throwable handler and be logged as a malformed JSON error.
     */
    private void threadRequest()
    {
        try {
                // At this point jsonObject holds the parsed payload from the current build.
                jsonObjectRequest();

        }catch (Exception ex){
            CommonMethods.logErrorForAll(TAG, ex.getMessage(), "threadRequest");
        }
    }

}
