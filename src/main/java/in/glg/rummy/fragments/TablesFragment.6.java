/*
 * Holds references to the views of a rummy game-room screen, and in setScreenSize rewrites their
 * sizes, margins, paddings and text sizes. Most values come from the static constants of
 * GameRoomCustomScreenLess700, and a few come from R.dimen resources read through mActivity. Each
 * change goes through a RummyUtils helper that takes a view and a number, so this class decides
 * which view gets which value and the helpers decide how it is applied. The method only reads the
 * fields, keeps no state of its own, and reapplies the same values if called again. Many views
 * share one constant, so editing a constant resizes all of them together.
 */
package in.glg.rummy.fragments;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.tornetor.TR_LIB.R;
import in.glg.rummy.utils.GameRoomCustomScreenLess700;
import in.glg.rummy.utils.RummyUtils;
import in.glg.rummy.view.RummyViewGameRoom;

/**
 * The fields below are what setScreenSize resizes. Any view added to this small-screen tweak needs
 * a field here, and that field must be assigned before setScreenSize runs.
 */
public class TablesFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Starts as null, but setScreenSize dereferences it for getResources() on every top-bar text
     * size. It must be assigned before that method runs, or the call throws a
     * NullPointerException.
     */
    private Activity mActivity = null;
    private LinearLayout ll_bottom_bar;
    /**
     * Only its bottom margin is changed, and it uses the same constant as mUserDiscardLaout, so
     * the two move together.
     */
    private ViewGroup  ll_rummy_view_container;
    /**
     * Its height is stackCardHeight, and three of its margin slots are the literal 5. Only its
     * third margin slot follows a screen constant.
     */
    private View resumeShadow;

    /**
     * The tourney level and timer views. Both label TextViews share
     * tourney_level_timer_lebel_text_size, and both value TextViews share
     * tourney_level_timer_value_text_size.
     */
    private LinearLayout levelTimerLayout;
    private TextView levelTimerValue,levelTimerValueLebel;
    private TextView level_number_tv , level_number_tv_label;

    /**
     * The outer closed-deck container takes gameScreenClosedDeckWidth. The closed-card container
     * and the open-deck container both take gameScreenOpenDeckWidth.
     */
    private RelativeLayout rl_close_deck_main_container;
    private RelativeLayout rl_open_deck_container;
    private RelativeLayout rl_close_card_container;

    private ImageView mLeaveTableBtn;
    private ImageView mSettingsBtn;
    /**
     * These four buttons and the mAutoDropPlayer check box get identical height, width and
     * first-slot margin, so they lay out as one uniform row in the bottom bar.
     */
    private Button sortCards ,mDeclareBtn ,mShowBtn ,mDropPlayer;
    private ImageView iv_open_cards_show;
    /**
     * mAutoDropPlayer is sized like the bottom-bar buttons. The other two check boxes are made
     * square from last_game_cd_height_width.
     */
    private CheckBox mAutoDropPlayer,mDropAndGoPlayer ,mLastGamePlayer;
    private RelativeLayout mUserDiscardLaout;
    private RummyViewGameRoom mRummyView;
    /**
     * The seat toss-card images all share toss_card_height and toss_card_width. Only their margins
     * differ.
     */
    private ImageView mPlayer2TossCard,mPlayer3TossCard,mPlayer4TossCard
            ,mPlayer5TossCard,mPlayer6TossCard,mUserTossCard;
    private ImageView mFaceDownCards;
    private LinearLayout mGameDeckLayout;
    private RelativeLayout normal_game_bar;
    private RelativeLayout private_club_layout;
    private RelativeLayout last_game_layout_root;
    private LinearLayout last_game_layout;
    private LinearLayout game_room_top_bar;
    private LinearLayout ll_tourney_top_bar;

    /**
     * In the top bar, mTableId and game_id_tb take their text size from R.dimen. The tourney
     * TextViews take theirs from the constant class instead.
     */
    private TextView mTableId ,tid_tourney_tv ,tid_tourney_label_tv ,gameid_tourney_tv,   game_start_tv_counter ,game_id_tb;
    private TextView mBet, mPrizeMoney, user_bal_tv ,balance_tv ,mGameType;
    private TextView mGameShecduleTv;
    private ImageView iv_club_name_icon_top_bar_game_room,iv_ruppe_icon_top_bar_game_room;
    private ImageView iv_prize_icon_top_bar_game_room;
    private ImageView iv_network,iv_battery,iv_tr_logo;
    private TextView tv_battery;
    private LinearLayout tourney_expanded_layout;
    private LinearLayout ll_network_battery_status;
    private LinearLayout ll_lavel_timer_level ,ll_lavel_timer_time;
    private TextView tv_more_info_tourney;
    private TextView tv_drop_and_go_lable, tv_last_game_lable;

    /**
     * These notification-banner fields are package-private, unlike the rest, but setScreenSize
     * treats them the same way.
     */
    ImageView iv_game_room_top_notification_icon;
    TextView tv_game_room_top_notification_title;
    TextView tv_game_room_top_notification_desc;
    LinearLayout ll_top_notification_view;

    /**
     * group_1 to group_8 must each contain children with the ids group_N_icon and group_N_count
     * that match their own number. setScreenSize looks these up by id and passes the result
     * straight to the helpers, without checking for null.
     */
    RelativeLayout rl_groups_container;
    LinearLayout group_8 ;
    LinearLayout group_7 ;
    LinearLayout group_6 ;
    LinearLayout group_5 ;
    LinearLayout group_4 ;
    LinearLayout group_3 ;
    LinearLayout group_2 ;
    LinearLayout group_1 ;
    LinearLayout ll_game_room_top_notification;

    // Applies the small-screen sizes, margins, paddings and text sizes to the game room views.
    public void setScreenSize() {


        // The notification banner is sized first. The icon width comes from the constant class,
        // but the icon margin and both text sizes are plain literals (16, 14, 12), so retuning the
        // constants does not change them.
        RummyUtils.setViewWidth(iv_game_room_top_notification_icon, GameRoomCustomScreenLess700.game_room_top_notification_icon_width);
        RummyUtils.setViewMargin(iv_game_room_top_notification_icon, 0, 16, 0, 0);
        RummyUtils.setViewTextSize(tv_game_room_top_notification_title, 14);
        RummyUtils.setViewTextSize(tv_game_room_top_notification_desc, 12);
        // Left and right padding share one constant, and top and bottom share another, so the
        // banner padding stays symmetric on each axis.
        RummyUtils.setViewPaddingRight(ll_top_notification_view, GameRoomCustomScreenLess700.game_room_top_notification_view_padding_left_right);
        RummyUtils.setViewPaddingLeft(ll_top_notification_view, GameRoomCustomScreenLess700.game_room_top_notification_view_padding_left_right);
        RummyUtils.setViewPaddingTop(ll_top_notification_view, GameRoomCustomScreenLess700.game_room_top_notification_view_padding_top_bottom);
        RummyUtils.setViewPaddingBottom(ll_top_notification_view, GameRoomCustomScreenLess700.game_room_top_notification_view_padding_top_bottom);


        // Asks the banner container to redraw after its children were changed above.
        ll_game_room_top_notification.invalidate();

        // The settings icon gets only a height and a margin of margin_2_dp in the second slot. The
        // leave icon just below gets both height and width.
        RummyUtils.setViewHeight(mSettingsBtn, GameRoomCustomScreenLess700.game_room_setting_icon_height);

        RummyUtils.setViewHeight(mSettingsBtn, GameRoomCustomScreenLess700.game_room_setting_icon_height);
        RummyUtils.setViewMargin(mSettingsBtn, 0, GameRoomCustomScreenLess700.margin_2_dp, 0, 0);

        RummyUtils.setViewHeight(mLeaveTableBtn, GameRoomCustomScreenLess700.game_room_exit_iocn_height);

        RummyUtils.setViewWidth(mLeaveTableBtn, GameRoomCustomScreenLess700.game_room_exit_iocn_width);
        RummyUtils.setViewMargin(mLeaveTableBtn, GameRoomCustomScreenLess700.margin_2_dp, GameRoomCustomScreenLess700.margin_10_dp, 0, 0);

        // The normal game bar gets padding_50_dp on both sides, so its content is inset evenly.
        RummyUtils.setViewPaddingLeft(normal_game_bar,GameRoomCustomScreenLess700.padding_50_dp);
        RummyUtils.setViewPaddingRight(normal_game_bar,GameRoomCustomScreenLess700.padding_50_dp);


        // In the top bar, these text sizes and the rupee icon use getDimensionPixelSize, which
        // returns whole pixels for the current density. The prize and club icons below use the
        // constant class instead, so the two sources can drift apart if only one of them is
        // edited.
        RummyUtils.setViewHeight(game_room_top_bar, GameRoomCustomScreenLess700.game_room_top_bar_height);
        RummyUtils.setViewTextSize(mTableId, mActivity.getResources().getDimensionPixelSize(R.dimen.top_bar_text_size));
        RummyUtils.setViewTextSize(game_id_tb, mActivity.getResources().getDimensionPixelSize(R.dimen.top_bar_text_size));
        RummyUtils.setViewTextSize(mGameType, mActivity.getResources().getDimensionPixelSize(R.dimen.top_bar_text_size));
        RummyUtils.setViewHeight(iv_ruppe_icon_top_bar_game_room, mActivity.getResources().getDimensionPixelSize(R.dimen.game_room_top_bar_rupee_icon_height_width));
        RummyUtils.setViewWidth(iv_ruppe_icon_top_bar_game_room, mActivity.getResources().getDimensionPixelSize(R.dimen.game_room_top_bar_rupee_icon_height_width));
        RummyUtils.setViewTextSize(mBet, mActivity.getResources().getDimensionPixelSize(R.dimen.top_bar_text_size));
        RummyUtils.setViewTextSize(user_bal_tv, mActivity.getResources().getDimensionPixelSize(R.dimen.top_bar_text_size));
        RummyUtils.setViewTextSize(balance_tv, mActivity.getResources().getDimensionPixelSize(R.dimen.top_bar_text_size));
        // The prize and club icons reuse the constant named
        // game_room_top_bar_rupee_icon_height_width for both height and width, so they stay
        // square.
        RummyUtils.setViewHeight(iv_prize_icon_top_bar_game_room, GameRoomCustomScreenLess700.game_room_top_bar_rupee_icon_height_width);
        RummyUtils.setViewWidth(iv_prize_icon_top_bar_game_room, GameRoomCustomScreenLess700.game_room_top_bar_rupee_icon_height_width);
        RummyUtils.setViewHeight(iv_club_name_icon_top_bar_game_room, GameRoomCustomScreenLess700.game_room_top_bar_rupee_icon_height_width);
        RummyUtils.setViewWidth(iv_club_name_icon_top_bar_game_room, GameRoomCustomScreenLess700.game_room_top_bar_rupee_icon_height_width);
        RummyUtils.setViewTextSize(mPrizeMoney, mActivity.getResources().getDimensionPixelSize(R.dimen.top_bar_text_size));
        game_room_top_bar.invalidate();
        // tourney_bar_width is also given to tourney_expanded_layout below, so the expanded panel
        // has the same width as the bar.
        RummyUtils.setViewHeight(ll_tourney_top_bar, GameRoomCustomScreenLess700.tourney_bar_height);
        RummyUtils.setViewWidth(ll_tourney_top_bar, GameRoomCustomScreenLess700.tourney_bar_width);


        RummyUtils.setViewTextSize(tid_tourney_label_tv, GameRoomCustomScreenLess700.top_bar_text_size);
        RummyUtils.setViewTextSize( tid_tourney_tv, GameRoomCustomScreenLess700.top_bar_text_size);
        RummyUtils.setViewTextSize( gameid_tourney_tv, GameRoomCustomScreenLess700.top_bar_text_size);
        RummyUtils.setViewTextSize(tv_more_info_tourney, GameRoomCustomScreenLess700.top_bar_text_size);
        RummyUtils.setViewWidth(tourney_expanded_layout, GameRoomCustomScreenLess700.tourney_bar_width);
        // View.setElevation takes pixels and exists from API level 21. The literal 10 is not
        // scaled by screen density.
        tourney_expanded_layout.setElevation(10);


        // The network and battery icons each get a separate height and width constant, so their
        // aspect ratios can be tuned independently.
        RummyUtils.setViewHeight(iv_network, GameRoomCustomScreenLess700.network_icon_height);
        RummyUtils.setViewWidth(iv_network, GameRoomCustomScreenLess700.network_icon_width);
        RummyUtils.setViewHeight(iv_battery, GameRoomCustomScreenLess700.battery_icon_height);
        RummyUtils.setViewWidth(iv_battery, GameRoomCustomScreenLess700.battery_icon_width);

        RummyUtils.setViewTextSize(tv_battery, GameRoomCustomScreenLess700.battery_tv_size);

        // The same constant fills the second and third margin slots. Throughout this method,
        // constants named for left go in the first slot, right in the second, top in the third and
        // bottom in the last, so keep to that order when adding calls.
        RummyUtils.setViewMargin(ll_network_battery_status, 0, GameRoomCustomScreenLess700.battery_network_top_right_margin, GameRoomCustomScreenLess700.battery_network_top_right_margin, 0);

        // The battery icon gets left and right margins, by the slot order above, which set its gap
        // from the network icon and the battery text.
        RummyUtils.setViewMargin(iv_battery, GameRoomCustomScreenLess700.battery_icon_left_margin, GameRoomCustomScreenLess700.battery_icon_right_margin, 0, 0);

        // The timer block borrows player6MarginLeft for its first-slot margin, so it shifts
        // whenever that seat constant changes.
        RummyUtils.setViewMargin(levelTimerLayout,GameRoomCustomScreenLess700.player6MarginLeft,0, GameRoomCustomScreenLess700.tourney_timer_top_margin,0);
        // The level and time boxes both use the margin constant margin_5_dp as padding on all four
        // sides.
        RummyUtils.setViewPaddingAll(ll_lavel_timer_level, GameRoomCustomScreenLess700.margin_5_dp);
        RummyUtils.setViewPaddingAll(ll_lavel_timer_time, GameRoomCustomScreenLess700.margin_5_dp);



        RummyUtils.setViewTextSize(levelTimerValueLebel, GameRoomCustomScreenLess700.tourney_level_timer_lebel_text_size);

        RummyUtils.setViewTextSize(level_number_tv_label, GameRoomCustomScreenLess700.tourney_level_timer_lebel_text_size);
        RummyUtils.setViewTextSize(level_number_tv, GameRoomCustomScreenLess700.tourney_level_timer_value_text_size);


        RummyUtils.setViewTextSize(levelTimerValue, GameRoomCustomScreenLess700.tourney_level_timer_value_text_size);





        // game_room_bottom_bar_height is reused later as the user toss card's last-slot margin, so
        // changing the bar height also moves that card.
        RummyUtils.setViewHeight(ll_bottom_bar, GameRoomCustomScreenLess700.game_room_bottom_bar_height);
        // Every bottom-bar control gets bottom_bar_btn_margin only in its first slot, which spaces
        // them evenly along the row.
        RummyUtils.setViewHeight(sortCards, GameRoomCustomScreenLess700.bottom_bar_btn_height);
        RummyUtils.setViewWidth(sortCards, GameRoomCustomScreenLess700.bottom_bar_btn_width);
        RummyUtils.setViewMargin(sortCards, GameRoomCustomScreenLess700.bottom_bar_btn_margin, 0, 0, 0);

        RummyUtils.setViewHeight(mDropPlayer, GameRoomCustomScreenLess700.bottom_bar_btn_height);
        RummyUtils.setViewWidth(mDropPlayer, GameRoomCustomScreenLess700.bottom_bar_btn_width);
        RummyUtils.setViewMargin(mDropPlayer, GameRoomCustomScreenLess700.bottom_bar_btn_margin, 0, 0, 0);

        RummyUtils.setViewHeight(mAutoDropPlayer, GameRoomCustomScreenLess700.bottom_bar_btn_height);
        RummyUtils.setViewWidth(mAutoDropPlayer, GameRoomCustomScreenLess700.bottom_bar_btn_width);
        RummyUtils.setViewMargin(mAutoDropPlayer, GameRoomCustomScreenLess700.bottom_bar_btn_margin, 0, 0, 0);

        RummyUtils.setViewHeight(mShowBtn, GameRoomCustomScreenLess700.bottom_bar_btn_height);
        RummyUtils.setViewWidth(mShowBtn, GameRoomCustomScreenLess700.bottom_bar_btn_width);
        RummyUtils.setViewMargin(mShowBtn, GameRoomCustomScreenLess700.bottom_bar_btn_margin, 0, 0, 0);

        RummyUtils.setViewHeight(mDeclareBtn, GameRoomCustomScreenLess700.bottom_bar_btn_height);
        RummyUtils.setViewWidth(mDeclareBtn, GameRoomCustomScreenLess700.bottom_bar_btn_width);
        RummyUtils.setViewMargin(mDeclareBtn, GameRoomCustomScreenLess700.bottom_bar_btn_margin, 0, 0, 0);

        // The deck layout gets a first-slot and a third-slot margin here, and its height is set a
        // few lines below.
        RummyUtils.setViewMargin(mGameDeckLayout, GameRoomCustomScreenLess700.game_deck_layout_marginLeft, 0, GameRoomCustomScreenLess700.margin_5_dp, 0);

        // The face-down card image has its own width constant, separate from its container's
        // width.
        RummyUtils.setViewWidth(rl_close_deck_main_container, GameRoomCustomScreenLess700.gameScreenClosedDeckWidth);
        RummyUtils.setViewWidth(mFaceDownCards, GameRoomCustomScreenLess700.ImagefaceDownCardsWidth);
        RummyUtils.setViewWidth(rl_close_card_container, GameRoomCustomScreenLess700.gameScreenOpenDeckWidth);

        RummyUtils.setViewWidth(rl_open_deck_container, GameRoomCustomScreenLess700.gameScreenOpenDeckWidth);
        RummyUtils.setViewHeight(mGameDeckLayout, GameRoomCustomScreenLess700.GameDeckHeight);


        // The logo gets only a height and a first-slot margin. The open-cards button is square and
        // gets a margin only in the last slot.
        RummyUtils.setViewHeight(iv_tr_logo , GameRoomCustomScreenLess700.tr_game_room_logo_Height);
        RummyUtils.setViewMargin(iv_tr_logo , GameRoomCustomScreenLess700.tr_game_room_logo_left_margin,0,0,0);
        RummyUtils.setViewHeight(iv_open_cards_show , GameRoomCustomScreenLess700.open_card_show_btn_height_width);
        RummyUtils.setViewWidth(iv_open_cards_show , GameRoomCustomScreenLess700.open_card_show_btn_height_width);
        RummyUtils.setViewMargin(iv_open_cards_show , 0,0,0,GameRoomCustomScreenLess700.open_card_show_btn_margin_bottom);

        // These four labels are found inside mGameDeckLayout, so that layout must contain all four
        // ids. Android's findViewById returns null for an id it cannot find.
        RummyUtils.setViewTextSize(mGameDeckLayout.findViewById(R.id.tv_joker_label) , GameRoomCustomScreenLess700.middle_close_deck_text_size);
        RummyUtils.setViewTextSize(mGameDeckLayout.findViewById(R.id.closed_deck_lable_tv) , GameRoomCustomScreenLess700.middle_close_deck_text_size);
        RummyUtils.setViewTextSize(mGameDeckLayout.findViewById(R.id.open_deck_lable_tv) , GameRoomCustomScreenLess700.middle_close_deck_text_size);
        RummyUtils.setViewTextSize(mGameDeckLayout.findViewById(R.id.closed_card_lable_tv) , GameRoomCustomScreenLess700.middle_close_deck_text_size);

        // Per-seat sizing is handed to these methods, with seat 1 handled after seats 2 to 6.
        setSizePlayer2Profile();
        setSizePlayer3Profile();
        setSizePlayer4Profile();
        setSizePlayer5Profile();
        setSizePlayer6Profile();
        setSizePlayer1Profile();




       // This container and mUserDiscardLaout use the same last-slot constant,
       // game_rummy_view_bottm_marting, so their bottom spacing stays equal.
       RummyUtils.setViewMargin(ll_rummy_view_container,0, 0, 0,GameRoomCustomScreenLess700.game_rummy_view_bottm_marting);

        // The hand view gets left, right and last-slot margins from the constant class, and the
        // shadow below reuses its last-slot constant.
        RummyUtils.setViewMargin(mRummyView,GameRoomCustomScreenLess700.rummy_view_margin_left,GameRoomCustomScreenLess700.rummy_view_margin_right,0,GameRoomCustomScreenLess700.rummy_view_margin_bottom);


       // The shadow puts rummy_view_margin_bottom in the third slot, while mRummyView has it in
       // the last slot.
       RummyUtils.setViewMargin(resumeShadow,5,5,GameRoomCustomScreenLess700.rummy_view_margin_bottom,5);
       RummyUtils.setViewHeight(resumeShadow,GameRoomCustomScreenLess700.stackCardHeight);

         RummyUtils.setViewMargin(mUserDiscardLaout, 0, 0, 0, GameRoomCustomScreenLess700.game_rummy_view_bottm_marting);
        // The bottom padding of the groups container leaves room under the hint rows.
        RummyUtils.setViewPaddingBottom(rl_groups_container , GameRoomCustomScreenLess700.game_room_group_hint_bottom_padding);

        // Each group icon gets the same height and width constants. The icon is fetched from
        // inside its own group layout with an id that matches the group number.
        RummyUtils.setViewHeight(group_1.findViewById(R.id.group_1_icon), GameRoomCustomScreenLess700.game_room_group_hint_icon_height);
        RummyUtils.setViewWidth(group_1.findViewById(R.id.group_1_icon), GameRoomCustomScreenLess700.game_room_group_hint_icon_width);

        RummyUtils.setViewHeight(group_2.findViewById(R.id.group_2_icon), GameRoomCustomScreenLess700.game_room_group_hint_icon_height);
        RummyUtils.setViewWidth(group_2.findViewById(R.id.group_2_icon), GameRoomCustomScreenLess700.game_room_group_hint_icon_width);

        RummyUtils.setViewHeight(group_3.findViewById(R.id.group_3_icon), GameRoomCustomScreenLess700.game_room_group_hint_icon_height);
        RummyUtils.setViewWidth(group_3.findViewById(R.id.group_3_icon), GameRoomCustomScreenLess700.game_room_group_hint_icon_width);

        RummyUtils.setViewHeight(group_4.findViewById(R.id.group_4_icon), GameRoomCustomScreenLess700.game_room_group_hint_icon_height);
        RummyUtils.setViewWidth(group_4.findViewById(R.id.group_4_icon), GameRoomCustomScreenLess700.game_room_group_hint_icon_width);

        RummyUtils.setViewHeight(group_5.findViewById(R.id.group_5_icon), GameRoomCustomScreenLess700.game_room_group_hint_icon_height);
        RummyUtils.setViewWidth(group_5.findViewById(R.id.group_5_icon), GameRoomCustomScreenLess700.game_room_group_hint_icon_width);

        RummyUtils.setViewHeight(group_6.findViewById(R.id.group_6_icon), GameRoomCustomScreenLess700.game_room_group_hint_icon_height);
        RummyUtils.setViewWidth(group_6.findViewById(R.id.group_6_icon), GameRoomCustomScreenLess700.game_room_group_hint_icon_width);

        RummyUtils.setViewHeight(group_7.findViewById(R.id.group_7_icon), GameRoomCustomScreenLess700.game_room_group_hint_icon_height);
        RummyUtils.setViewWidth(group_7.findViewById(R.id.group_7_icon), GameRoomCustomScreenLess700.game_room_group_hint_icon_width);

        RummyUtils.setViewHeight(group_8.findViewById(R.id.group_8_icon), GameRoomCustomScreenLess700.game_room_group_hint_icon_height);
        RummyUtils.setViewWidth(group_8.findViewById(R.id.group_8_icon), GameRoomCustomScreenLess700.game_room_group_hint_icon_width);

        // All eight group counts share one text size, so the hints stay uniform whatever the group
        // count.
        RummyUtils.setViewTextSize(group_1.findViewById(R.id.group_1_count), GameRoomCustomScreenLess700.game_room_group_hint_text_size);
        RummyUtils.setViewTextSize(group_2.findViewById(R.id.group_2_count), GameRoomCustomScreenLess700.game_room_group_hint_text_size);
        RummyUtils.setViewTextSize(group_3.findViewById(R.id.group_3_count), GameRoomCustomScreenLess700.game_room_group_hint_text_size);
        RummyUtils.setViewTextSize(group_4.findViewById(R.id.group_4_count), GameRoomCustomScreenLess700.game_room_group_hint_text_size);
        RummyUtils.setViewTextSize(group_5.findViewById(R.id.group_5_count), GameRoomCustomScreenLess700.game_room_group_hint_text_size);
        RummyUtils.setViewTextSize(group_6.findViewById(R.id.group_6_count), GameRoomCustomScreenLess700.game_room_group_hint_text_size);
        RummyUtils.setViewTextSize(group_7.findViewById(R.id.group_7_count), GameRoomCustomScreenLess700.game_room_group_hint_text_size);
        RummyUtils.setViewTextSize(group_8.findViewById(R.id.group_8_count), GameRoomCustomScreenLess700.game_room_group_hint_text_size);

        // Asks the groups container to redraw once all sixteen children have been changed.
        rl_groups_container.invalidate();

        // The start counter and the schedule text each have their own text-size constant.
        RummyUtils.setViewTextSize(game_start_tv_counter, GameRoomCustomScreenLess700.game_start_counter_text_size);
        RummyUtils.setViewTextSize(mGameShecduleTv, GameRoomCustomScreenLess700.game_start_tv_text_size);

        // This is the only margin here whose constant is named as negative. It sits in the third
        // slot and pulls the counter toward the view before it.
        RummyUtils.setViewMargin(game_start_tv_counter, 0, 0, GameRoomCustomScreenLess700.minus_margin_15_dp, 0);





        // Seats 2, 3, 5 and 6 get toss_card_margin_left in the first slot, while seat 4 below gets
        // 0 there. All of them share toss_card_margin_top in the third slot.
        RummyUtils.setViewHeight(mPlayer2TossCard,GameRoomCustomScreenLess700.toss_card_height);
        RummyUtils.setViewWidth(mPlayer2TossCard,GameRoomCustomScreenLess700.toss_card_width);
        RummyUtils.setViewMargin(mPlayer2TossCard,GameRoomCustomScreenLess700.toss_card_margin_left,0,GameRoomCustomScreenLess700.toss_card_margin_top,0);

        RummyUtils.setViewHeight(mPlayer3TossCard,GameRoomCustomScreenLess700.toss_card_height);
        RummyUtils.setViewWidth(mPlayer3TossCard,GameRoomCustomScreenLess700.toss_card_width);
        RummyUtils.setViewMargin(mPlayer3TossCard,GameRoomCustomScreenLess700.toss_card_margin_left,0,GameRoomCustomScreenLess700.toss_card_margin_top,0);

        RummyUtils.setViewHeight(mPlayer4TossCard,GameRoomCustomScreenLess700.toss_card_height);
        RummyUtils.setViewWidth(mPlayer4TossCard,GameRoomCustomScreenLess700.toss_card_width);
        RummyUtils.setViewMargin(mPlayer4TossCard,0,0,GameRoomCustomScreenLess700.toss_card_margin_top,0);

        RummyUtils.setViewHeight(mPlayer5TossCard,GameRoomCustomScreenLess700.toss_card_height);
        RummyUtils.setViewWidth(mPlayer5TossCard,GameRoomCustomScreenLess700.toss_card_width);
        RummyUtils.setViewMargin(mPlayer5TossCard,GameRoomCustomScreenLess700.toss_card_margin_left,0,GameRoomCustomScreenLess700.toss_card_margin_top,0);

        RummyUtils.setViewHeight(mPlayer6TossCard,GameRoomCustomScreenLess700.toss_card_height);
        RummyUtils.setViewWidth(mPlayer6TossCard,GameRoomCustomScreenLess700.toss_card_width);
        RummyUtils.setViewMargin(mPlayer6TossCard,GameRoomCustomScreenLess700.toss_card_margin_left,0,GameRoomCustomScreenLess700.toss_card_margin_top,0);

        // The user's toss card gets the bottom bar's height as its last-slot margin, which ties
        // its spacing to that bar.
        RummyUtils.setViewHeight(mUserTossCard,GameRoomCustomScreenLess700.toss_card_height);
        RummyUtils.setViewWidth(mUserTossCard,GameRoomCustomScreenLess700.toss_card_width);
        RummyUtils.setViewMargin(mUserTossCard,0,0,0,GameRoomCustomScreenLess700.game_room_bottom_bar_height);

        // The last-game box and the private-club box share drop_go_club_box_margin_top, so they
        // sit at the same offset.
        RummyUtils.setViewMargin(last_game_layout_root,GameRoomCustomScreenLess700.drop_go_club_box_margin_left,0,GameRoomCustomScreenLess700.drop_go_club_box_margin_top,0);

        RummyUtils.setViewPaddingAll(last_game_layout,GameRoomCustomScreenLess700.margin_3_dp);

        // The private-club badge has a fixed width and a right margin of its own, with padding
        // from margin_5_dp.
        RummyUtils.setViewWidth(private_club_layout,GameRoomCustomScreenLess700.private_badge_view_width);
        RummyUtils.setViewMargin(private_club_layout,0, GameRoomCustomScreenLess700.private_club_box_margin_right,GameRoomCustomScreenLess700.drop_go_club_box_margin_top,0);
        RummyUtils.setViewPaddingAll(private_club_layout, GameRoomCustomScreenLess700.margin_5_dp);

        // Both check boxes use one constant for height and width, so they stay square and equal in
        // size.
        RummyUtils.setViewHeight(mLastGamePlayer, GameRoomCustomScreenLess700.last_game_cd_height_width);
        RummyUtils.setViewWidth(mLastGamePlayer, GameRoomCustomScreenLess700.last_game_cd_height_width);
        RummyUtils.setViewHeight(mDropAndGoPlayer, GameRoomCustomScreenLess700.last_game_cd_height_width);
        RummyUtils.setViewWidth(mDropAndGoPlayer, GameRoomCustomScreenLess700.last_game_cd_height_width);

        // Both check-box labels share drop_and_go_text_size, so they match each other.
        RummyUtils.setViewTextSize(tv_drop_and_go_lable, GameRoomCustomScreenLess700.drop_and_go_text_size);
        RummyUtils.setViewTextSize(tv_last_game_lable, GameRoomCustomScreenLess700.drop_and_go_text_size);


    }


}
