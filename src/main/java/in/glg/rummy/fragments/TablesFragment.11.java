/*
 * Binds a rummy table fragment to its inflated layout. setIdsToViews looks up dozens of widgets by
 * resource id and stores them in fields, some declared here and the rest inherited from
 * BaseFragment. Most lookups search the fragment's own view, but the settings list and the drawer
 * layout come from the host activity, so the activity's layout must already contain those ids.
 * Each player, timer and auto-timer block reuses the same child ids, so those children are found
 * by searching that block's root, which must therefore be bound first. Binding also registers the
 * list and drawer listeners and gives the rummy view a reference back to this fragment.
 */
package in.glg.rummy.fragments;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import at.grabner.circleprogress.CircleProgressView;
import com.tornetor.TR_LIB.R;
import in.glg.rummy.view.RummyViewGameRoom;

/**
 * Serves as the item-click listener for the activity's settings list, which setIdsToViews
 * registers. It also declares View.OnClickListener, although no click registration happens during
 * view binding.
 */
public class TablesFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Looked up on the host activity, not on the fragment view. Each call to setIdsToViews adds
     * another DrawerStateListener to it, because addDrawerListener appends to its list rather than
     * replacing an earlier listener.
     */
    private DrawerLayout mDrawerLayout;

    /**
     * Bound to bet_tv. The balance_tv field below is bound to bal_tv, a separate widget from the
     * inherited user_bal_tv.
     */
    private TextView mBet;
    private TextView balance_tv;

    /**
     * The declare button is bound to declare_iv, and the other button to
     * btn_leave_table_game_result. Neither gets a listener during binding.
     */
    private Button  mDeclareBtn, btn_leave_table_game_result;
    private RelativeLayout mDialogLayout;
    private TextView mGameType, mGameShecduleTv;
    private ImageView iv_ruppe_icon_top_bar_game_room, iv_prize_icon_top_bar_game_room, iv_club_name_icon_top_bar_game_room;
    private TextView club_name_tv;
    /**
     * Custom view bound to rummy_view. As soon as binding reaches the result views, it receives
     * this fragment through setTableFragment.
     */
    private RummyViewGameRoom mRummyView;
    private ImageView mImgGoldLabel;
    private ImageView mLeaveTableBtn;
    private ImageView expandTourneyInfo ;
    private ImageView collapseTourneyInfo ;


    /**
     * Bound to reshuffle_view and hidden straight after the lookup, so it starts out invisible
     * whatever the layout declares.
     */
    private View mReshuffleView;

    private Button mDropPlayer;
    /**
     * Bound to auto_drop_player_iv. Although the id suggests an image, it is stored as a CheckBox,
     * so the layout must declare a CheckBox or a subclass, or the implicit cast fails.
     */
    private CheckBox mAutoDropPlayer;
    /**
     * Bound to cb_last_game. Its container is ll_last_game_checkbox and its label is the inherited
     * tv_last_game_lable.
     */
    private CheckBox mLastGamePlayer;
    private LinearLayout levelTimerLayout;

    private LinearLayout bottom_actions ;


    private TextView levelTimerValue;
    private TextView level_number_tv;

    private TextView levelTimerValueLebel;
    private TextView level_number_tv_label;

    private LinearLayout ll_network_battery_status;
    private ImageView iv_network, iv_battery, iv_tr_logo;
    /**
     * Package-private, unlike most fields here. These three back the top notification strip, whose
     * title and description text views are inherited.
     */
    ImageView iv_game_room_top_notification_icon;
    LinearLayout ll_game_room_top_notification, ll_top_notification_view;

    private RelativeLayout mDummyLayout;
    private RelativeLayout mDummyOpenDeckLayout;

    /**
     * Bound to cb_drop_and_go. Its container is ll_drop_go_checkbox and its label is
     * tv_drop_and_go_lable.
     */
    private CheckBox mDropAndGoPlayer;

    /**
     * Game id
     */
    private TextView game_id_tb;

    /**
     * Player cards of player 2
     *
     */
    private ImageView mPlayer2Cards;


    /**
     * Player cards of player 3
     *
     */
    private ImageView mPlayer3Cards;

    /**
     * Player cards of player 4
     *
     */
    private ImageView mPlayer4Cards;

    /**
     * Player cards of player 5
     *
     */
    private ImageView mPlayer5Cards;

    /**
     * Player cards of player 6
     *
     */
    private ImageView mPlayer6Cards;

    private TextView mPrizeMoney;
    private LinearLayout ll_top_bar_prize_section;
    private LinearLayout ll_top_bar_club_name_section;
    private View divider_before_topbar_prize_section, divider_before_topbar_table_id_section;

    /**
     * Toss card for player 2
     */
    private ImageView mPlayer2TossCard;

    /**
     * Toss card for player 3
     */
    private ImageView mPlayer3TossCard;

    /**
     * Toss card for player 4
     */
    private ImageView mPlayer4TossCard;

    /**
     * Toss card for player 5
     */
    private ImageView mPlayer5TossCard;

    /**
     * Toss card for player 6
     */
    private ImageView mPlayer6TossCard;

    /*open card icon*/
    private ImageView mOpenCard;
    private ImageView mOpenJokerCard;
    private ImageView mJokerCard;
    private ImageView mFaceDownCards;
    private ImageView mClosedCard;

    /*player layout view*/
    private View mSecondPlayerLayout;
    private View mFourthPlayerLayout;
    private View mFifthPlayerLayout;
    private LinearLayout mGameDeckLayout;
    private ImageView mGameLogoIv;

    /**
     * Layout representing group 1 in rummy
     */
    LinearLayout group_1;

    /**
     * Layout representing group 2 in rummy
     */
    LinearLayout group_2;

    /**
     * Layout representing group 3 in rummy
     */
    LinearLayout group_3;

    /**
     * Layout representing group 4 in rummy
     */
    LinearLayout group_4;

    /**
     * Layout representing group 5 in rummy
     */
    LinearLayout group_5;

    /**
     * Layout representing group 6 in rummy
     */
    LinearLayout group_6;

    /**
     * Layout representing group 7 in rummy
     */
    LinearLayout group_7;

    /**
     * Layout representing group 8 in rummy
     */
    LinearLayout group_8;

    /**
     * Timer for second player
     */
    private View mSecondPlayerTimerLayout;

    /**
     * Timer for fourth player
     */
    private View mFourthPlayerTimerLayout;

    /**
     * Timer for fifth player
     */
    private View mFifthPlayerTimerLayout;

    /**
     * Timer for second player
     */
    private CircleProgressView mSecondPlayerTimer;

    /**
     * Timer for fourth player
     */
    private CircleProgressView mFourthPlayerTimer;
    /**
     * Taken from inside player_4_timer_layout using the player_timer_tv id, which every seat's
     * timer block reuses. Searching that block is what ties it to seat 4.
     */
    private TextView mFourthPlayerTimerTv;

    /**
     * Timer for fifth player
     */
    private CircleProgressView mFifthPlayerTimer;
    /**
     * Like the seat-4 text view, this is looked up inside mFifthPlayerTimerLayout rather than in
     * the whole fragment view.
     */
    private TextView mFifthPlayerTimerTv;

    /**
     * Auto timer layout for second player
     */
    private View mSecondPlayerAutoTimerLayout;

    /**
     * Auto timer layout for fourth player
     */
    private View mFourthPlayerAutoTimerLayout;

    /**
     * Auto timer layout for fifth player
     */
    private View mFifthPlayerAutoTimerLayout;


    /**
     * Auto Timer for second player
     */
    private TextView mSecondPlayerAutoTimerTv;

    /**
     * Auto Timer for fourth player
     */
    private TextView mFourthPlayerAutoTimerTv;

    /**
     * Auto Timer for fifth player
     */
    private TextView mFifthPlayerAutoTimerTv;

    private LinearLayout ll_trans_nudge_base;

    /**
     * Found inside mSecondPlayerLayout under the shared player_auto_chunks_root_layout id, so it
     * refers only to seat 2's instance of that block.
     */
    private View mSecondPlayerAutoChunksLayout;

    private View mFourthPlayerAutoChunksLayout;

    private View mFifthPlayerAutoChunksLayout;

    private LinearLayout last_game_layout , ll_bottom_bar;
    private LinearLayout game_room_top_bar, ll_tourney_top_bar, ll_drop_go_checkbox;
    private LinearLayout ll_last_game_checkbox;

    private ViewGroup ll_rummy_view_container;
    /**
     * Bound to layout_resume_game. tvResume and tvResumeTitle are looked up inside it, while
     * resumeShadow is looked up in the whole fragment view.
     */
    private ViewGroup clResumeGame;
    private LinearLayout ll_lavel_timer_time , ll_lavel_timer_level ;

    /**
     * Each one is found inside its own seat layout under the shared autoplay_count_player id.
     * Searching the whole fragment view would return the first seat's copy instead.
     */
    private TextView autoplay_count_player_2 , autoplay_count_player_3 , autoplay_count_player_4 , autoplay_count_player_5 , autoplay_count_player_6;

    private TextView game_level_tv;

    private View mMeldCardsView;
    private TextView entry_tourney_tv , bet_tourney_tv;
    private TextView balance_tourney_tv , gameid_tourney_tv;
    private TextView game_start_tv_counter;
    private ImageView iv_open_cards_show;
    private RelativeLayout last_game_layout_root;

    /**
     * View representing game result view
     */
    private View mGameResultsView;

    /**
     * Assigns every widget field from the given view, which must be this fragment's inflated
     * layout, and reads two ids from mActivity, which must already be set. Order matters: a
     * container must be assigned before any lookup that searches inside it. That covers the user
     * timer root, every auto-timer root, every player_N timer layout, the five seat layouts and
     * clResumeGame. If a container id is missing, findViewById returns null and the nested lookup
     * throws NullPointerException.
     */
    private void setIdsToViews(View view) {

        tv_rupee_icon = view.findViewById(R.id.tv_rupee_icon);
        ll_trans_nudge_base = view.findViewById(R.id.ll_trans_nudge_base);
        mPlayer2Cards = view.findViewById(R.id.player_2_cards);
        mPlayer3Cards = view.findViewById(R.id.player_3_cards);
        mPlayer4Cards = view.findViewById(R.id.player_4_cards);
        mPlayer5Cards = view.findViewById(R.id.player_5_cards);
        mPlayer6Cards = view.findViewById(R.id.player_6_cards);
        mDummyLayout = view.findViewById(R.id.dummy_layout);
        addCashButton = view.findViewById(R.id.btAddCash);
        mDummyOpenDeckLayout = view.findViewById(R.id.dummy_open_deck_layout);
        mUserDiscardLaout = view.findViewById(R.id.user_discard_dummy_layout);

//        Navigation Drawer
        ListView listView = (ListView) mActivity.findViewById(R.id.settingsListView);
        // The list is looked up on the activity. If settingsListView is absent there, listView is
        // null and this call throws before any later field is bound.
        listView.setOnItemClickListener(this);
        // Bound to inner_content_frame and kept in an inherited field.
        mSubFragment = view.findViewById(R.id.inner_content_frame);

        mDialogLayout = view.findViewById(R.id.dialog_layout);
        mReshuffleView = view.findViewById(R.id.reshuffle_view);
        hideView(mReshuffleView);

        //for winner
        winnerView = view.findViewById(R.id.winner_view);
        selfWinnerView = view.findViewById(R.id.self_winner_view);
        searchGameView = view.findViewById(R.id.search_table_view);
        splitRejectedView = view.findViewById(R.id.split_rjected_view);

        mDummyLayout = view.findViewById(R.id.dummy_layout);
        mRummyView = view.findViewById(R.id.rummy_view);
        mGameShecduleTv = view.findViewById(R.id.game_start_time_tv);
        players_join_status_layout = view.findViewById(R.id.players_join_status_layout);
        player_join_status_tv = view.findViewById(R.id.player_join_status_tv);
        game_start_tv_counter = view.findViewById(R.id.game_start_tv_counter);
        mWrongMeldTv = view.findViewById(R.id.wrong_meld_tv);
        sortCards = view.findViewById(R.id.sort_cards);
        mDropPlayer = view.findViewById(R.id.drop_player_iv);
        mAutoDropPlayer = view.findViewById(R.id.auto_drop_player_iv);
        mLastGamePlayer = view.findViewById(R.id.cb_last_game);
        ll_last_game_checkbox = view.findViewById(R.id.ll_last_game_checkbox);
        ll_drop_go_checkbox = view.findViewById(R.id.ll_drop_go_checkbox);
        tv_last_game_lable = view.findViewById(R.id.tv_last_game_lable);
        tv_drop_and_go_lable = view.findViewById(R.id.tv_drop_and_go_lable);
        mDropAndGoPlayer = view.findViewById(R.id.cb_drop_and_go);
        last_game_layout_root = view.findViewById(R.id.last_game_layout_root);
        last_game_layout = view.findViewById(R.id.last_game_layout);
        mShowBtn = view.findViewById(R.id.show_iv);
        mDeclareBtn = view.findViewById(R.id.declare_iv);
        mSettingsBtn = view.findViewById(R.id.settings_btn);
        mLeaveTableBtn = view.findViewById(R.id.exit_btn);
        mDrawerLayout = (DrawerLayout) mActivity.findViewById(R.id.drawer_layout);
        // A new listener instance is created on every call, and earlier ones are not removed, so
        // calling this method more than once adds listeners.
        mDrawerLayout.addDrawerListener(new DrawerStateListener());

        mClosedCard = view.findViewById(R.id.closed_card_iv);

        //for layouts
        mSecondPlayerLayout = view.findViewById(R.id.player_2);
        mThirdPlayerLayout = view.findViewById(R.id.player_3);
        mFourthPlayerLayout = view.findViewById(R.id.player_4);
        mFifthPlayerLayout = view.findViewById(R.id.player_5);
        mSixthPlayerLayout = view.findViewById(R.id.player_6);
        mUserPlayerLayout = view.findViewById(R.id.user_details_layout);
        mUserTimerRootLayout = view.findViewById(R.id.timer_root_ayout);
        // Searched inside mUserTimerRootLayout because player_timer_tv and player_timer are reused
        // by every seat's timer block. Searching the whole view would find another seat's widgets.
        mUserTimerTv = mUserTimerRootLayout.findViewById(R.id.player_timer_tv);
        mUserTimer = mUserTimerRootLayout.findViewById(R.id.player_timer);
        // The progress text is drawn in the default bold typeface. The same setting is repeated
        // for each seat's CircleProgressView below.
        mUserTimer.setTextTypeface(Typeface.defaultFromStyle(Typeface.BOLD));


        mUserAutoTimerRootLayout = view.findViewById(R.id.auto_timer_root_ayout);
        // player_auto_timer_tv is shared by the user's block and all five seat blocks, so each
        // text view below is found inside the root that was bound on the line before it.
        mUserAutoTimerTv = mUserAutoTimerRootLayout.findViewById(R.id.player_auto_timer_tv);
        mSecondPlayerAutoTimerLayout = view.findViewById(R.id.player_2_auto_timer_root_ayout);
        mSecondPlayerAutoTimerTv = mSecondPlayerAutoTimerLayout.findViewById(R.id.player_auto_timer_tv);
        mThirdPlayerAutoTimerLayout = view.findViewById(R.id.player_3_auto_timer_root_ayout);
        mThirdPlayerAutoTimerTv = mThirdPlayerAutoTimerLayout.findViewById(R.id.player_auto_timer_tv);
        mFourthPlayerAutoTimerLayout = view.findViewById(R.id.player_4_auto_timer_root_ayout);
        mFourthPlayerAutoTimerTv = mFourthPlayerAutoTimerLayout.findViewById(R.id.player_auto_timer_tv);
        mFifthPlayerAutoTimerLayout = view.findViewById(R.id.player_5_auto_timer_root_ayout);
        mFifthPlayerAutoTimerTv = mFifthPlayerAutoTimerLayout.findViewById(R.id.player_auto_timer_tv);
        mSixthPlayerAutoTimerLayout = view.findViewById(R.id.player_6_auto_timer_root_ayout);
        mSixthPlayerAutoTimerTv = mSixthPlayerAutoTimerLayout.findViewById(R.id.player_auto_timer_tv);


        // Searches the seat layouts bound at the start of the player section. The user's block is
        // found inside mUserPlayerLayout, not inside an auto-timer root.
        mUserAutoChunksLayout = mUserPlayerLayout.findViewById(R.id.player_auto_chunks_root_layout);
        mSecondPlayerAutoChunksLayout = mSecondPlayerLayout.findViewById(R.id.player_auto_chunks_root_layout);
        mThirdPlayerAutoChunksLayout = mThirdPlayerLayout.findViewById(R.id.player_auto_chunks_root_layout);
        mFourthPlayerAutoChunksLayout = mFourthPlayerLayout.findViewById(R.id.player_auto_chunks_root_layout);
        mFifthPlayerAutoChunksLayout = mFifthPlayerLayout.findViewById(R.id.player_auto_chunks_root_layout);
        mSixthPlayerAutoChunksLayout = mSixthPlayerLayout.findViewById(R.id.player_auto_chunks_root_layout);



        mGameType = view.findViewById(R.id.table_type_tv);
        mTableId = view.findViewById(R.id.table_id_tv);
        mImgGoldLabel = view.findViewById(R.id.img_gold_label);
        mGameType = view.findViewById(R.id.table_type_tv);
        mPrizeMoney = view.findViewById(R.id.prize_tv);
        club_name_tv = view.findViewById(R.id.club_name_tv);
        ll_top_bar_prize_section = view.findViewById(R.id.ll_top_bar_prize_section);
        ll_top_bar_club_name_section = view.findViewById(R.id.ll_top_bar_club_name_section);
        divider_before_topbar_prize_section = view.findViewById(R.id.divider_before_topbar_prize_section);
        divider_before_topbar_table_id_section = view.findViewById(R.id.divider_before_topbar_table_id_section);
        mBet = view.findViewById(R.id.bet_tv);
        user_bal_tv = view.findViewById(R.id.user_bal_tv);
        balance_tv = view.findViewById(R.id.bal_tv);
        mUserTossCard = view.findViewById(R.id.user_toss_card);
        mPlayer2TossCard = view.findViewById(R.id.player_2_toss_card);
        mPlayer3TossCard = view.findViewById(R.id.player_3_toss_card);
        mPlayer4TossCard = view.findViewById(R.id.player_4_toss_card);
        mPlayer5TossCard = view.findViewById(R.id.player_5_toss_card);
        mPlayer6TossCard = view.findViewById(R.id.player_6_toss_card);
        mOpenCard = view.findViewById(R.id.open_deck_card_iv);
        mOpenJokerCard = view.findViewById(R.id.open_jocker_iv);
        mJokerCard = view.findViewById(R.id.jokerImageView);
        mFaceDownCards = view.findViewById(R.id.faceDownCards);

        mSecondPlayerTimerLayout = view.findViewById(R.id.player_2_timer_layout);
        // The pattern repeats for seats 2 to 6: bind the seat's timer layout by its own id, then
        // find the text view and the CircleProgressView inside it by the shared ids.
        mSecondPlayerTimerTv = mSecondPlayerTimerLayout.findViewById(R.id.player_timer_tv);
        mSecondPlayerTimer = mSecondPlayerTimerLayout.findViewById(R.id.player_timer);
        mSecondPlayerTimer.setTextTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        mThirdPlayerTimerLayout = view.findViewById(R.id.player_3_timer_layout);
        mThirdPlayerTimerTv = mThirdPlayerTimerLayout.findViewById(R.id.player_timer_tv);
        mThirdPlayerTimer = mThirdPlayerTimerLayout.findViewById(R.id.player_timer);
        mThirdPlayerTimer.setTextTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        mFourthPlayerTimerLayout = view.findViewById(R.id.player_4_timer_layout);
        mFourthPlayerTimerTv = mFourthPlayerTimerLayout.findViewById(R.id.player_timer_tv);
        mFourthPlayerTimer = mFourthPlayerTimerLayout.findViewById(R.id.player_timer);
        mFourthPlayerTimer.setTextTypeface(Typeface.defaultFromStyle(Typeface.BOLD));


        mFifthPlayerTimerLayout = view.findViewById(R.id.player_5_timer_layout);
        mFifthPlayerTimerTv = mFifthPlayerTimerLayout.findViewById(R.id.player_timer_tv);
        mFifthPlayerTimer = mFifthPlayerTimerLayout.findViewById(R.id.player_timer);
        mFifthPlayerTimer.setTextTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        mSixthPlayerTimerLayout = view.findViewById(R.id.player_6_timer_layout);
        mSixthPlayerTimerTv = mSixthPlayerTimerLayout.findViewById(R.id.player_timer_tv);
        mSixthPlayerTimer = mSixthPlayerTimerLayout.findViewById(R.id.player_timer);
        mSixthPlayerTimer.setTextTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        //for game result view
        mGameResultsView = view.findViewById(R.id.game_results_view);
        // mMeldCardsView is kept in a field declared here, while mSmartCorrectionView is
        // inherited.
        mMeldCardsView = view.findViewById(R.id.meld_cards_view);
        mSmartCorrectionView = view.findViewById(R.id.sc_view);

        // Must come after mRummyView is assigned from rummy_view. If that id is missing from the
        // layout, mRummyView is null and this call throws.
        mRummyView.setTableFragment(this);

        mGameDeckLayout = view.findViewById(R.id.game_deck_layout);

        mGameLogoIv = view.findViewById(R.id.game_taj_logo_iv);
        // The level timer block and its time and level rows are bound together with their value
        // and label text views below.
        levelTimerLayout = view.findViewById(R.id.levelTimerLayout);
        ll_lavel_timer_time = view.findViewById(R.id.ll_lavel_timer_time);
        ll_lavel_timer_level = view.findViewById(R.id.ll_lavel_timer_level);
        tourneyBar = view.findViewById(R.id.tourneyBar);
        tourney_expanded_layout = view.findViewById(R.id.tourney_expanded_layout);
        normal_game_bar = view.findViewById(R.id.normal_game_bar);
        levelTimerValue = view.findViewById(R.id.levelTimerValue);
        level_number_tv = view.findViewById(R.id.level_number_tv);
        levelTimerValueLebel = view.findViewById(R.id.levelTimerValueLebel);
        level_number_tv_label = view.findViewById(R.id.level_number_tv_label);
        expandTourneyInfo = view.findViewById(R.id.expandTourneyInfo);
        collapseTourneyInfo = view.findViewById(R.id.collapseTourneyInfo);

        // secure_bottom_view, private_club_layout and resultPrivateBadge are inherited fields,
        // while bottom_actions is declared here.
        secure_bottom_view = view.findViewById(R.id.secure_bottom_view);
        bottom_actions = view.findViewById(R.id.bottom_actions);
        private_club_layout = view.findViewById(R.id.private_club_layout);
        resultPrivateBadge = view.findViewById(R.id.resultPrivateBadge);

        // Tourney detail text views come from the fragment view. Some fields are declared here
        // (entry, bet, balance, game id) and the rest are inherited.
        tourney_type_tv = view.findViewById(R.id.tourney_type_tv);
        entry_tourney_tv = view.findViewById(R.id.entry_tourney_tv);
        bet_tourney_tv = view.findViewById(R.id.bet_tourney_tv);
        rebuy_tourney_tv = view.findViewById(R.id.rebuy_tourney_tv);
        rank_tourney_tv = view.findViewById(R.id.rank_tourney_tv);
        balance_tourney_tv = view.findViewById(R.id.balance_tourney_tv);
        tourney_prize_tv = view.findViewById(R.id.tourney_prize_tv);
        game_level_tv = view.findViewById(R.id.game_level_tv);

        tid_tourney_tv = view.findViewById(R.id.tid_tourney_tv);
        gameid_tourney_tv = view.findViewById(R.id.gameid_tourney_tv);
        game_id_tb = view.findViewById(R.id.game_id_tb);
        // Each autoplay box is found inside its own seat layout under the shared
        // player_autoplay_box id, in the same way as the autoplay counters that follow.
        player_2_autoplay_box = mSecondPlayerLayout.findViewById(R.id.player_autoplay_box);
        player_3_autoplay_box = mThirdPlayerLayout.findViewById(R.id.player_autoplay_box);
        player_4_autoplay_box = mFourthPlayerLayout.findViewById(R.id.player_autoplay_box);
        player_5_autoplay_box = mFifthPlayerLayout.findViewById(R.id.player_autoplay_box);
        player_6_autoplay_box = mSixthPlayerLayout.findViewById(R.id.player_autoplay_box);
        autoplay_count_player_2 = mSecondPlayerLayout.findViewById(R.id.autoplay_count_player);
        autoplay_count_player_3 = mThirdPlayerLayout.findViewById(R.id.autoplay_count_player);
        autoplay_count_player_4 = mFourthPlayerLayout.findViewById(R.id.autoplay_count_player);
        autoplay_count_player_5 = mFifthPlayerLayout.findViewById(R.id.autoplay_count_player);
        autoplay_count_player_6 = mSixthPlayerLayout.findViewById(R.id.autoplay_count_player);

        // rl_table_layout, tid_tourney_label_tv and tv_more_info_tourney are inherited fields. The
        // two top bars are declared here.
        rl_table_layout = view.findViewById(R.id.rl_table_layout);
        game_room_top_bar = view.findViewById(R.id.game_room_top_bar);
        ll_tourney_top_bar = view.findViewById(R.id.ll_tourney_top_bar);
        tid_tourney_label_tv = view.findViewById(R.id.tid_tourney_label_tv);
        tv_more_info_tourney = view.findViewById(R.id.tv_more_info_tourney);

        ll_bottom_bar = view.findViewById(R.id.ll_bottom_bar);


        iv_ruppe_icon_top_bar_game_room = view.findViewById(R.id.iv_ruppe_icon_top_bar_game_room);
        iv_prize_icon_top_bar_game_room = view.findViewById(R.id.iv_prize_icon_top_bar_game_room);
        iv_club_name_icon_top_bar_game_room = view.findViewById(R.id.iv_club_name_icon_top_bar_game_room);
        // These three deck containers are inherited fields, unlike the card image views bound
        // earlier.
        rl_close_deck_main_container = view.findViewById(R.id.rl_close_deck_main_container);
        rl_close_card_container = view.findViewById(R.id.rl_close_card_container);
        rl_open_deck_container = view.findViewById(R.id.rl_open_deck_container);

        iv_tr_logo = view.findViewById(R.id.iv_tr_logo);
        iv_open_cards_show = view.findViewById(R.id.iv_open_cards_show);
        ll_rummy_view_container = view.findViewById(R.id.ll_rummy_view_container);

        clResumeGame = view.findViewById(R.id.layout_resume_game);
        resumeShadow = view.findViewById(R.id.resumeShadow);
        // Searched inside clResumeGame, so the resume container must be bound first, as it is on
        // the line before.
        tvResume = clResumeGame.findViewById(R.id.tvResume);
        tvResumeTitle = clResumeGame.findViewById(R.id.tvResumeTitle);

        // Rank layouts for all six seats, including player_1, each have their own distinct id, so
        // the lookup order here does not matter.
        player_4_rank_layout = view.findViewById(R.id.player_4_rank_layout);
        player_5_rank_layout = view.findViewById(R.id.player_5_rank_layout);
        player_6_rank_layout = view.findViewById(R.id.player_6_rank_layout);
        player_3_rank_layout = view.findViewById(R.id.player_3_rank_layout);
        player_2_rank_layout = view.findViewById(R.id.player_2_rank_layout);
        player_1_rank_layout = view.findViewById(R.id.player_1_rank_layout);

        // Unlike the inner timer widgets, these per-seat roots have distinct ids and are found
        // directly in the fragment view.
        player_2_timer_root_layout = view.findViewById(R.id.player_2_timer_root_layout);
        player_3_timer_root_layout = view.findViewById(R.id.player_3_timer_root_layout);
        player_4_timer_root_layout = view.findViewById(R.id.player_4_timer_root_layout);
        player_5_timer_root_layout = view.findViewById(R.id.player_5_timer_root_layout);
        player_6_timer_root_layout = view.findViewById(R.id.player_6_timer_root_layout);
        player_1_timer_root_layout = view.findViewById(R.id.player_1_timer_root_layout);

        // The eight group layouts are bound in order from group_1 to group_8. rl_groups_container,
        // bound after them, is an inherited field.
        group_1 = view.findViewById(R.id.group_1);
        group_2 = view.findViewById(R.id.group_2);
        group_3 = view.findViewById(R.id.group_3);
        group_4 = view.findViewById(R.id.group_4);
        group_5 = view.findViewById(R.id.group_5);
        group_6 = view.findViewById(R.id.group_6);
        group_7 = view.findViewById(R.id.group_7);
        group_8 = view.findViewById(R.id.group_8);

        rl_groups_container = view.findViewById(R.id.rl_groups_container);

        btn_leave_table_game_result = view.findViewById(R.id.btn_leave_table_game_result);

        // The notification icon, its containers and the two text views are all bound from the
        // fragment view. The title and description fields are inherited.
        iv_game_room_top_notification_icon = view.findViewById(R.id.iv_game_room_top_notification_icon);
        tv_game_room_top_notification_title = view.findViewById(R.id.tv_game_room_top_notification_title);
        tv_game_room_top_notification_desc = view.findViewById(R.id.tv_game_room_top_notification_desc);
        ll_game_room_top_notification = view.findViewById(R.id.ll_game_room_top_notification);
        ll_top_notification_view = view.findViewById(R.id.ll_top_notification_view);
        // Network and battery indicators. tv_battery is inherited, while the container and the two
        // icons are declared here.
        ll_network_battery_status = view.findViewById(R.id.ll_network_battery_status);
        iv_network = view.findViewById(R.id.iv_network);
        iv_battery = view.findViewById(R.id.iv_battery);
        tv_battery = view.findViewById(R.id.tv_battery);

    }

}
