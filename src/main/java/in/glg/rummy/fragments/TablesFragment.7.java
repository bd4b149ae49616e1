/*
 * Resizes two seats of the table screen, the user's own seat and the sixth player's seat, to the
 * small-screen values statically imported from GameRoomCustomScreenLess700. Each value is pushed
 * through a RummyUtils setter for width, height, margin, padding or text size. Both methods read
 * the view fields but never assign them, so the fields must already hold inflated views before
 * either runs. The methods only write layout values and read none back, so calling one twice gives
 * the same result.
 */
package in.glg.rummy.fragments;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import com.tornetor.TR_LIB.R;
import in.glg.rummy.utils.RummyUtils;

import static in.glg.rummy.utils.GameRoomCustomScreenLess700.*;

/**
 * Child views inside each seat are found with findViewById on that seat's container view. That
 * searches only the container's subtree, so the same ids, such as player_name_tv, reach a
 * different child in each seat.
 */
public class TablesFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * The two seat containers are searched by id, while the rank and timer views are held here
     * because they are sized directly. A null container throws NullPointerException at its first
     * findViewById call.
     */
    private View mUserPlayerLayout, player_1_rank_layout, mUserTimerRootLayout, mSixthPlayerLayout,
                    mSixthPlayerTimerLayout, player_6_rank_layout;
    /**
     * This view only receives a margin, in setSizePlayer6Profile; the user's seat has no matching
     * timer root field.
     */
    private LinearLayout player_6_timer_root_layout;


    // Applies the small-screen sizes to the user's own profile box and timer.
    private void setSizePlayer1Profile() {
        // Only the height is set on the outer container here, unlike seat six, where the container
        // gets the width. The width is set on the inner details root further down.
        RummyUtils.setViewHeight(mUserPlayerLayout, playerBoxHeight);
        RummyUtils.setViewMargin(mUserPlayerLayout, player1MarginLeft, margin_10_dp, 0, 0);
        RummyUtils.setViewWidth(player_1_rank_layout, playerRankLayoutWidth);
        RummyUtils.setViewHeight(player_1_rank_layout, playerRankLayoutHeight);
        // The rank root inside the container gets the same width and height as the separately held
        // rank layout, so the two match.
        RummyUtils.setViewWidth(mUserPlayerLayout.findViewById(R.id.player_rank_layout_root), playerRankLayoutWidth);
        RummyUtils.setViewHeight(mUserPlayerLayout.findViewById(R.id.player_rank_layout_root), playerRankLayoutHeight);
        // The prize icon is kept square by passing one constant for both dimensions.
        RummyUtils.setViewWidth(mUserPlayerLayout.findViewById(R.id.iv_prize_icon), playerRankPrizeIconSize);
        RummyUtils.setViewHeight(mUserPlayerLayout.findViewById(R.id.iv_prize_icon), playerRankPrizeIconSize);
        RummyUtils.setViewTextSize(mUserPlayerLayout.findViewById(R.id.tv_rank_label), playerRankTextSize);
        RummyUtils.setViewTextSize(mUserPlayerLayout.findViewById(R.id.player_rank_tv), playerRankTextSize);
        // The details root takes the full box width and height, while the content layout inside
        // only gets side padding.
        RummyUtils.setViewWidth(mUserPlayerLayout.findViewById(R.id.player_details_main_root_layout), playerBoxWidth);
        RummyUtils.setViewHeight(mUserPlayerLayout.findViewById(R.id.player_details_main_root_layout), playerBoxHeight);
        RummyUtils.setViewPaddingLeft(mUserPlayerLayout.findViewById(R.id.ll_player_content_layout), player_profile_padding_left);
        RummyUtils.setViewPaddingRight(mUserPlayerLayout.findViewById(R.id.ll_player_content_layout), player_profile_padding_Right);
        RummyUtils.setViewTextSize(mUserPlayerLayout.findViewById(R.id.player_name_tv), playerProfileTextSize);
        RummyUtils.setViewTextSize(mUserPlayerLayout.findViewById(R.id.player_points_tv), playerProfileTextSize);
        // The chunk row is moved by its top margin only. Chunks 1 and 2 get the spacing margin
        // below, but chunk 3 gets none, so only the first two carry it.
        RummyUtils.setViewMargin(mUserPlayerLayout.findViewById(R.id.player_auto_chunks_root_layout), 0, 0, auto_chunks_margin_top, 0);
        RummyUtils.setViewWidth(mUserPlayerLayout.findViewById(R.id.auto_chunk_1), chunksSize);
        RummyUtils.setViewHeight(mUserPlayerLayout.findViewById(R.id.auto_chunk_1), chunksSize);
        RummyUtils.setViewMargin(mUserPlayerLayout.findViewById(R.id.auto_chunk_1), 0, auto_chunks_margin_left_right, 0, 0);
        RummyUtils.setViewWidth(mUserPlayerLayout.findViewById(R.id.auto_chunk_2), chunksSize);
        RummyUtils.setViewHeight(mUserPlayerLayout.findViewById(R.id.auto_chunk_2), chunksSize);
        RummyUtils.setViewMargin(mUserPlayerLayout.findViewById(R.id.auto_chunk_2), 0, auto_chunks_margin_left_right, 0, 0);
        RummyUtils.setViewWidth(mUserPlayerLayout.findViewById(R.id.auto_chunk_3), chunksSize);
        RummyUtils.setViewHeight(mUserPlayerLayout.findViewById(R.id.auto_chunk_3), chunksSize);
        // The system icon is square, with the same size on both axes, and is offset by two margin
        // values.
        RummyUtils.setViewWidth(mUserPlayerLayout.findViewById(R.id.player_system_iv), player_system_iv_size);
        RummyUtils.setViewHeight(mUserPlayerLayout.findViewById(R.id.player_system_iv), player_system_iv_size);
        RummyUtils.setViewMargin(mUserPlayerLayout.findViewById(R.id.player_system_iv), 0, player_system_iv_marginRight, player_system_iv_marginTop, 0);

        // The outer timer view and its nested timer_root_layout both get timer_size on both axes,
        // so the inner root matches the outer square.
        RummyUtils.setViewWidth(mUserTimerRootLayout, timer_size);
        RummyUtils.setViewHeight(mUserTimerRootLayout, timer_size);
        RummyUtils.setViewWidth(mUserTimerRootLayout.findViewById(R.id.timer_root_layout), timer_size);
        RummyUtils.setViewHeight(mUserTimerRootLayout.findViewById(R.id.timer_root_layout), timer_size);
        // The dealer icon uses separate width and height constants, so it need not be square. Its
        // margin puts opponentCardsMarginTop in the first position, while seat six's dealer icon
        // passes it in the third.
        RummyUtils.setViewWidth(mUserPlayerLayout.findViewById(R.id.player_dealer_iv), player_dealer_icon_width);
        RummyUtils.setViewHeight(mUserPlayerLayout.findViewById(R.id.player_dealer_iv), player_dealer_icon_height);
        RummyUtils.setViewMargin(mUserPlayerLayout.findViewById(R.id.player_dealer_iv), opponentCardsMarginTop, 0, 0, 0);
        // The blocker icon is square. Its first margin slot gets margin_10_dp, the same as seat
        // six's blocker.
        RummyUtils.setViewWidth(mUserPlayerLayout.findViewById(R.id.player_blocker_iv), user_blocker_iv);
        RummyUtils.setViewHeight(mUserPlayerLayout.findViewById(R.id.player_blocker_iv), user_blocker_iv);
        RummyUtils.setViewMargin(mUserPlayerLayout.findViewById(R.id.player_blocker_iv), margin_10_dp, 0, 0, 0);
        // Only the toss winner layout's height is set; its width is left as it is.
        RummyUtils.setViewHeight(mUserPlayerLayout.findViewById(R.id.toss_winner_layout), user_toss_won_layout_height);

    }

    // Applies the small-screen sizes to the sixth player's profile box, cards and timer.
    private void setSizePlayer6Profile() {
        // This seat sets the container's width and margin but not its height; the height is
        // applied to player_6_box below.
        RummyUtils.setViewWidth(mSixthPlayerLayout, playerBoxWidth);
        RummyUtils.setViewMargin(mSixthPlayerLayout, player6MarginLeft, 0, player2_6marginTop, 0);
        // The rank layout sizing is identical to the user's seat, so both seats show rank badges
        // of the same size.
        RummyUtils.setViewWidth(player_6_rank_layout, playerRankLayoutWidth);
        RummyUtils.setViewHeight(player_6_rank_layout, playerRankLayoutHeight);
        RummyUtils.setViewWidth(mSixthPlayerLayout.findViewById(R.id.player_rank_layout_root), playerRankLayoutWidth);
        RummyUtils.setViewHeight(mSixthPlayerLayout.findViewById(R.id.player_rank_layout_root), playerRankLayoutHeight);
        RummyUtils.setViewWidth(mSixthPlayerLayout.findViewById(R.id.iv_prize_icon), playerRankPrizeIconSize);
        RummyUtils.setViewHeight(mSixthPlayerLayout.findViewById(R.id.iv_prize_icon), playerRankPrizeIconSize);
        RummyUtils.setViewTextSize(mSixthPlayerLayout.findViewById(R.id.tv_rank_label), playerRankTextSize);
        RummyUtils.setViewTextSize(mSixthPlayerLayout.findViewById(R.id.player_rank_tv), playerRankTextSize);

        // player_6_box is an id only this seat uses. It gets both box dimensions, the same as the
        // details root inside it.
        RummyUtils.setViewHeight(mSixthPlayerLayout.findViewById(R.id.player_6_box), playerBoxHeight);
        RummyUtils.setViewWidth(mSixthPlayerLayout.findViewById(R.id.player_6_box), playerBoxWidth);
        RummyUtils.setViewWidth(mSixthPlayerLayout.findViewById(R.id.player_details_main_root_layout), playerBoxWidth);
        RummyUtils.setViewHeight(mSixthPlayerLayout.findViewById(R.id.player_details_main_root_layout), playerBoxHeight);
        RummyUtils.setViewPaddingLeft(mSixthPlayerLayout.findViewById(R.id.ll_player_content_layout), player_profile_padding_left);
        RummyUtils.setViewPaddingRight(mSixthPlayerLayout.findViewById(R.id.ll_player_content_layout), player_profile_padding_Right);
        RummyUtils.setViewTextSize(mSixthPlayerLayout.findViewById(R.id.player_name_tv), playerProfileTextSize);
        RummyUtils.setViewTextSize(mSixthPlayerLayout.findViewById(R.id.player_points_tv), playerProfileTextSize);
        // The chunk row and the three chunks follow the same pattern as the user's seat, with
        // spacing on chunks 1 and 2 only.
        RummyUtils.setViewMargin(mSixthPlayerLayout.findViewById(R.id.player_auto_chunks_root_layout), 0, 0, auto_chunks_margin_top, 0);
        RummyUtils.setViewWidth(mSixthPlayerLayout.findViewById(R.id.auto_chunk_1), chunksSize);
        RummyUtils.setViewHeight(mSixthPlayerLayout.findViewById(R.id.auto_chunk_1), chunksSize);
        RummyUtils.setViewMargin(mSixthPlayerLayout.findViewById(R.id.auto_chunk_1), 0, auto_chunks_margin_left_right, 0, 0);
        RummyUtils.setViewWidth(mSixthPlayerLayout.findViewById(R.id.auto_chunk_2), chunksSize);
        RummyUtils.setViewHeight(mSixthPlayerLayout.findViewById(R.id.auto_chunk_2), chunksSize);
        RummyUtils.setViewMargin(mSixthPlayerLayout.findViewById(R.id.auto_chunk_2), 0, auto_chunks_margin_left_right, 0, 0);
        RummyUtils.setViewWidth(mSixthPlayerLayout.findViewById(R.id.auto_chunk_3), chunksSize);
        RummyUtils.setViewHeight(mSixthPlayerLayout.findViewById(R.id.auto_chunk_3), chunksSize);
        RummyUtils.setViewWidth(mSixthPlayerLayout.findViewById(R.id.player_system_iv), player_system_iv_size);
        RummyUtils.setViewHeight(mSixthPlayerLayout.findViewById(R.id.player_system_iv), player_system_iv_size);
        RummyUtils.setViewMargin(mSixthPlayerLayout.findViewById(R.id.player_system_iv), 0, player_system_iv_marginRight, player_system_iv_marginTop, 0);
        // The auto-play content layout reuses player_system_iv_marginRight for both its right and
        // bottom padding. Auto-play views are sized only in this method, not in
        // setSizePlayer1Profile.
        RummyUtils.setViewPaddingRight(mSixthPlayerLayout.findViewById(R.id.auto_play_content_layout), player_system_iv_marginRight);
        RummyUtils.setViewPaddingBottom(mSixthPlayerLayout.findViewById(R.id.auto_play_content_layout),player_system_iv_marginRight);
        RummyUtils.setViewWidth(mSixthPlayerLayout.findViewById(R.id.iv_auto_play_icon), autoPlayIconSizeProfile);
        RummyUtils.setViewHeight(mSixthPlayerLayout.findViewById(R.id.iv_auto_play_icon), autoPlayIconSizeProfile);
        RummyUtils.setViewTextSize(mSixthPlayerLayout.findViewById(R.id.autoplay_count_player),autoPlayCountTextSize);
        RummyUtils.setViewWidth(mSixthPlayerLayout.findViewById(R.id.auto_play_layout),autoPlayLayoutWidth);

        // The opponent card stack, player_6_cards, has no counterpart in the user's seat. Its
        // margin uses the left and top card constants.
        RummyUtils.setViewWidth(mSixthPlayerLayout.findViewById(R.id.player_6_cards), opponentCardsWidth);
        RummyUtils.setViewHeight(mSixthPlayerLayout.findViewById(R.id.player_6_cards), opponentCardsHeight);
        RummyUtils.setViewMargin(mSixthPlayerLayout.findViewById(R.id.player_6_cards), opponentCardsMarginLeft, 0, opponentCardsMarginTop, 0);
        // The timer is sized here, but its margin is set on player_6_timer_root_layout in the next
        // step, not on this view.
        RummyUtils.setViewWidth(mSixthPlayerTimerLayout, timer_size);
        RummyUtils.setViewHeight(mSixthPlayerTimerLayout, timer_size);

        // This margin is the only call that passes a value in all of the first three positions.
        RummyUtils.setViewMargin(player_6_timer_root_layout, player6TimerMarginLeft, timer_margin_right, timer_margin_top, 0);

        RummyUtils.setViewWidth(mSixthPlayerTimerLayout.findViewById(R.id.timer_root_layout), timer_size);
        RummyUtils.setViewHeight(mSixthPlayerTimerLayout.findViewById(R.id.timer_root_layout), timer_size);
        // The dealer icon takes opponentCardsMarginTop in the third margin position, where the
        // user's seat passes it in the first.
        RummyUtils.setViewWidth(mSixthPlayerLayout.findViewById(R.id.player_dealer_iv), player_dealer_icon_width);
        RummyUtils.setViewHeight(mSixthPlayerLayout.findViewById(R.id.player_dealer_iv), player_dealer_icon_height);
        RummyUtils.setViewMargin(mSixthPlayerLayout.findViewById(R.id.player_dealer_iv), 0, 0, opponentCardsMarginTop, 0);
        // The blocker icon sizing and its margin_10_dp margin match the user's seat exactly.
        RummyUtils.setViewWidth(mSixthPlayerLayout.findViewById(R.id.player_blocker_iv),user_blocker_iv);
        RummyUtils.setViewHeight(mSixthPlayerLayout.findViewById(R.id.player_blocker_iv),user_blocker_iv);
        RummyUtils.setViewMargin(mSixthPlayerLayout.findViewById(R.id.player_blocker_iv),margin_10_dp,0,0,0);
        // As in the user's seat, only the toss winner layout's height is changed.
        RummyUtils.setViewHeight(mSixthPlayerLayout.findViewById(R.id.toss_winner_layout),user_toss_won_layout_height);

    }
}
