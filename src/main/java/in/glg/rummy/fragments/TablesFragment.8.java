/*
 * Resizes the fourth and fifth opponent seats of a game-table screen by copying fixed dimensions
 * from GameRoomCustomScreenLess700 into views through RummyUtils helpers. Each private method
 * works through one seat. It sizes the seat's outer layout, then looks up child views by id inside
 * that layout and sets their width, height, margins, padding and text size. The two methods are
 * nearly line-for-line copies; the fifth seat differs only in its own left margin and its own
 * timer right margin. Both read the same view fields, so those fields must hold inflated views
 * before either method runs.
 */
package in.glg.rummy.fragments;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import com.tornetor.TR_LIB.R;
import in.glg.rummy.utils.GameRoomCustomScreenLess700;
import in.glg.rummy.utils.RummyUtils;

/**
 * Besides the two seat-sizing methods it implements click and item-click listener interfaces, so
 * it can receive view and list callbacks. Every setViewMargin call here passes constants in one
 * slot pattern: the ...MarginLeft values in the first slot, ...MarginRight in the second,
 * ...MarginTop in the third, and zero in the fourth. New calls should follow that order.
 */
public class TablesFragment extends BaseFragment implements
		View.OnClickListener, AdapterView.OnItemClickListener {

	/**
	 * Root views of the fourth and fifth opponent seats; each method resolves all the seat's child
	 * views through findViewById on these, so a null field throws NullPointerException on the
	 * first lookup.
	 */
	private  View mFourthPlayerLayout, mFifthPlayerLayout;
	/**
	 * Countdown timer views for the two seats; they receive the square timer_size, while their
	 * LinearLayout wrappers below only receive margins.
	 */
	private View mFourthPlayerTimerLayout, mFifthPlayerTimerLayout;
	/**
	 * Wrappers around each timer view; only their margin is changed, which places the timer
	 * without altering its size.
	 */
	private LinearLayout player_4_timer_root_layout,
			player_5_timer_root_layout;
	/**
	 * Rank views held directly as fields; they get the same width and height as the
	 * player_rank_layout_root child found inside each seat, so both stay the same size.
	 */
	private View player_4_rank_layout, player_5_rank_layout;


	/**
	 * Applies every fifth-seat dimension in one pass; it has no return value and no guards, so it
	 * is only useful once mFifthPlayerLayout, mFifthPlayerTimerLayout, player_5_timer_root_layout
	 * and player_5_rank_layout are bound.
	 */
	private void setSizePlayer5Profile() {

		// Only the outer width is set here; the seat's height comes from the player_5_box and
		// player_details_main_root_layout children sized to playerBoxHeight below.
		RummyUtils.setViewWidth(mFifthPlayerLayout, GameRoomCustomScreenLess700.playerBoxWidth);
		// The fifth seat alone gets a left-slot margin (player5MarginLeft); the fourth seat passes
		// zero there, which is the positional difference between the two otherwise identical
		// layouts.
		RummyUtils.setViewMargin(mFifthPlayerLayout, GameRoomCustomScreenLess700.player5MarginLeft, 0,GameRoomCustomScreenLess700.player5MarginTop, 0);
		RummyUtils.setViewWidth(player_5_rank_layout, GameRoomCustomScreenLess700.playerRankLayoutWidth);
		RummyUtils.setViewHeight(player_5_rank_layout, GameRoomCustomScreenLess700.playerRankLayoutHeight);
		RummyUtils.setViewWidth(mFifthPlayerLayout.findViewById(R.id.player_rank_layout_root), GameRoomCustomScreenLess700.playerRankLayoutWidth);
		RummyUtils.setViewHeight(mFifthPlayerLayout.findViewById(R.id.player_rank_layout_root), GameRoomCustomScreenLess700.playerRankLayoutHeight);
		RummyUtils.setViewWidth(mFifthPlayerLayout.findViewById(R.id.iv_prize_icon), GameRoomCustomScreenLess700.playerRankPrizeIconSize);
		RummyUtils.setViewHeight(mFifthPlayerLayout.findViewById(R.id.iv_prize_icon), GameRoomCustomScreenLess700.playerRankPrizeIconSize);
		RummyUtils.setViewTextSize(mFifthPlayerLayout.findViewById(R.id.tv_rank_label), GameRoomCustomScreenLess700.playerRankTextSize);
		RummyUtils.setViewTextSize(mFifthPlayerLayout.findViewById(R.id.player_rank_tv), GameRoomCustomScreenLess700.playerRankTextSize);
		// The box and the details root both take playerBoxWidth and playerBoxHeight, matching the
		// outer width set above, so the content fills the seat rather than leaving a gap.
		RummyUtils.setViewHeight(mFifthPlayerLayout.findViewById(R.id.player_5_box), GameRoomCustomScreenLess700.playerBoxHeight);
		RummyUtils.setViewWidth(mFifthPlayerLayout.findViewById(R.id.player_5_box), GameRoomCustomScreenLess700.playerBoxWidth);
		RummyUtils.setViewWidth(mFifthPlayerLayout.findViewById(R.id.player_details_main_root_layout), GameRoomCustomScreenLess700.playerBoxWidth);
		RummyUtils.setViewHeight(mFifthPlayerLayout.findViewById(R.id.player_details_main_root_layout), GameRoomCustomScreenLess700.playerBoxHeight);
		// Left and right padding use separate constants, so content can sit off-centre inside the
		// box if the two values differ.
		RummyUtils.setViewPaddingLeft(mFifthPlayerLayout.findViewById(R.id.ll_player_content_layout), GameRoomCustomScreenLess700.player_profile_padding_left);
		RummyUtils.setViewPaddingRight(mFifthPlayerLayout.findViewById(R.id.ll_player_content_layout), GameRoomCustomScreenLess700.player_profile_padding_Right);
		RummyUtils.setViewTextSize(mFifthPlayerLayout.findViewById(R.id.player_name_tv), GameRoomCustomScreenLess700.playerProfileTextSize);
		RummyUtils.setViewTextSize(mFifthPlayerLayout.findViewById(R.id.player_points_tv), GameRoomCustomScreenLess700.playerProfileTextSize);

		// The row of auto chunks is pushed down by auto_chunks_margin_top inside the profile.
		RummyUtils.setViewMargin(mFifthPlayerLayout.findViewById(R.id.player_auto_chunks_root_layout), 0, 0,GameRoomCustomScreenLess700.auto_chunks_margin_top, 0);
		// All three chunk views are squares of chunksSize. Only chunks 1 and 2 take
		// auto_chunks_margin_left_right in the second slot, so spacing falls between chunks and
		// not after the last. With chunksSize 10 and spacing 2, the row would span 10+2+10+2+10 =
		// 34.
		RummyUtils.setViewWidth(mFifthPlayerLayout.findViewById(R.id.auto_chunk_1), GameRoomCustomScreenLess700.chunksSize);
		RummyUtils.setViewHeight(mFifthPlayerLayout.findViewById(R.id.auto_chunk_1), GameRoomCustomScreenLess700.chunksSize);
		RummyUtils.setViewMargin(mFifthPlayerLayout.findViewById(R.id.auto_chunk_1), 0, GameRoomCustomScreenLess700.auto_chunks_margin_left_right, 0, 0);
		RummyUtils.setViewWidth(mFifthPlayerLayout.findViewById(R.id.auto_chunk_2), GameRoomCustomScreenLess700.chunksSize);
		RummyUtils.setViewHeight(mFifthPlayerLayout.findViewById(R.id.auto_chunk_2), GameRoomCustomScreenLess700.chunksSize);
		RummyUtils.setViewMargin(mFifthPlayerLayout.findViewById(R.id.auto_chunk_2), 0, GameRoomCustomScreenLess700.auto_chunks_margin_left_right, 0, 0);
		// The third chunk deliberately gets no margin call, which keeps the trailing edge flush.
		RummyUtils.setViewWidth(mFifthPlayerLayout.findViewById(R.id.auto_chunk_3), GameRoomCustomScreenLess700.chunksSize);
		RummyUtils.setViewHeight(mFifthPlayerLayout.findViewById(R.id.auto_chunk_3), GameRoomCustomScreenLess700.chunksSize);

		// The system icon is square at player_system_iv_size, with margins in the right and top
		// slots.
		RummyUtils.setViewWidth(mFifthPlayerLayout.findViewById(R.id.player_system_iv), GameRoomCustomScreenLess700.player_system_iv_size);
		RummyUtils.setViewHeight(mFifthPlayerLayout.findViewById(R.id.player_system_iv), GameRoomCustomScreenLess700.player_system_iv_size);
		RummyUtils.setViewMargin(mFifthPlayerLayout.findViewById(R.id.player_system_iv), 0, GameRoomCustomScreenLess700.player_system_iv_marginRight, GameRoomCustomScreenLess700.player_system_iv_marginTop, 0);

		// player_system_iv_marginRight is reused as both the right and bottom padding of the
		// autoplay content. Changing that one constant therefore moves the system icon and also
		// insets the autoplay block on two sides.
		RummyUtils.setViewPaddingRight(mFifthPlayerLayout.findViewById(R.id.auto_play_content_layout), GameRoomCustomScreenLess700.player_system_iv_marginRight);
		RummyUtils.setViewPaddingBottom(mFifthPlayerLayout.findViewById(R.id.auto_play_content_layout), GameRoomCustomScreenLess700.player_system_iv_marginRight);
		// The autoplay icon is square; its count text and the surrounding layout width are set
		// separately, so a larger count font may need a wider autoPlayLayoutWidth.
		RummyUtils.setViewWidth(mFifthPlayerLayout.findViewById(R.id.iv_auto_play_icon), GameRoomCustomScreenLess700.autoPlayIconSizeProfile);
		RummyUtils.setViewHeight(mFifthPlayerLayout.findViewById(R.id.iv_auto_play_icon), GameRoomCustomScreenLess700.autoPlayIconSizeProfile);
		RummyUtils.setViewTextSize(mFifthPlayerLayout.findViewById(R.id.autoplay_count_player), GameRoomCustomScreenLess700.autoPlayCountTextSize);
		RummyUtils.setViewWidth(mFifthPlayerLayout.findViewById(R.id.auto_play_layout), GameRoomCustomScreenLess700.autoPlayLayoutWidth);

		// Card-back area for this opponent, offset by its own left and top margin constants that
		// are shared with the fourth seat.
		RummyUtils.setViewWidth(mFifthPlayerLayout.findViewById(R.id.player_5_cards), GameRoomCustomScreenLess700.opponentCardsWidth);
		RummyUtils.setViewHeight(mFifthPlayerLayout.findViewById(R.id.player_5_cards), GameRoomCustomScreenLess700.opponentCardsHeight);
		RummyUtils.setViewMargin(mFifthPlayerLayout.findViewById(R.id.player_5_cards), GameRoomCustomScreenLess700.opponentCardsMarginLeft, 0, GameRoomCustomScreenLess700.opponentCardsMarginTop, 0);


		// Unlike the fourth seat, the timer wrapper here uses player5TimerMarginRight in the right
		// slot, while the top still uses the shared timer_margin_top.
		RummyUtils.setViewMargin(player_5_timer_root_layout, 0, GameRoomCustomScreenLess700.player5TimerMarginRight, GameRoomCustomScreenLess700.timer_margin_top, 0);
		// Both the timer view and its inner timer_root_layout are set to the same square
		// timer_size so the inner layout cannot overflow or underfill the outer one.
		RummyUtils.setViewWidth(mFifthPlayerTimerLayout, GameRoomCustomScreenLess700.timer_size);
		RummyUtils.setViewHeight(mFifthPlayerTimerLayout, GameRoomCustomScreenLess700.timer_size);
		RummyUtils.setViewWidth(mFifthPlayerTimerLayout.findViewById(R.id.timer_root_layout), GameRoomCustomScreenLess700.timer_size);
		RummyUtils.setViewHeight(mFifthPlayerTimerLayout.findViewById(R.id.timer_root_layout), GameRoomCustomScreenLess700.timer_size);


		// The dealer icon reuses opponentCardsMarginTop as its top margin, so changing that
		// constant moves the cards and the dealer marker down together.
		RummyUtils.setViewWidth(mFifthPlayerLayout.findViewById(R.id.player_dealer_iv), GameRoomCustomScreenLess700.player_dealer_icon_width);
		RummyUtils.setViewHeight(mFifthPlayerLayout.findViewById(R.id.player_dealer_iv), GameRoomCustomScreenLess700.player_dealer_icon_height);
		RummyUtils.setViewMargin(mFifthPlayerLayout.findViewById(R.id.player_dealer_iv), 0, 0, GameRoomCustomScreenLess700.opponentCardsMarginTop, 0);

		// The blocker icon is a square of user_blocker_iv, inset by margin_10_dp in the left slot
		// only.
		RummyUtils.setViewWidth(mFifthPlayerLayout.findViewById(R.id.player_blocker_iv), GameRoomCustomScreenLess700.user_blocker_iv);
		RummyUtils.setViewHeight(mFifthPlayerLayout.findViewById(R.id.player_blocker_iv), GameRoomCustomScreenLess700.user_blocker_iv);
		RummyUtils.setViewMargin(mFifthPlayerLayout.findViewById(R.id.player_blocker_iv), GameRoomCustomScreenLess700.margin_10_dp, 0, 0, 0);

		// Only the height of the toss-winner strip is fixed; its width is left to the layout.
		RummyUtils.setViewHeight(mFifthPlayerLayout.findViewById(R.id.toss_winner_layout), GameRoomCustomScreenLess700.user_toss_won_layout_height);


	}

	/**
	 * Fourth-seat counterpart of setSizePlayer5Profile. It reads the same constants in the same
	 * order, so a dimension changed in one method usually has to be changed in the other to keep
	 * the seats matching.
	 */
	private void setSizePlayer4Profile() {

		RummyUtils.setViewWidth(mFourthPlayerLayout, GameRoomCustomScreenLess700.playerBoxWidth);
		// The fourth seat has zero left margin and is positioned only by player4MarginTop, whereas
		// the fifth seat also takes a left offset.
		RummyUtils.setViewMargin(mFourthPlayerLayout, 0, 0,GameRoomCustomScreenLess700.player4MarginTop, 0);
		RummyUtils.setViewWidth(player_4_rank_layout, GameRoomCustomScreenLess700.playerRankLayoutWidth);
		RummyUtils.setViewHeight(player_4_rank_layout, GameRoomCustomScreenLess700.playerRankLayoutHeight);
		RummyUtils.setViewWidth(mFourthPlayerLayout.findViewById(R.id.player_rank_layout_root), GameRoomCustomScreenLess700.playerRankLayoutWidth);
		RummyUtils.setViewHeight(mFourthPlayerLayout.findViewById(R.id.player_rank_layout_root), GameRoomCustomScreenLess700.playerRankLayoutHeight);
		RummyUtils.setViewWidth(mFourthPlayerLayout.findViewById(R.id.iv_prize_icon), GameRoomCustomScreenLess700.playerRankPrizeIconSize);
		RummyUtils.setViewHeight(mFourthPlayerLayout.findViewById(R.id.iv_prize_icon), GameRoomCustomScreenLess700.playerRankPrizeIconSize);
		RummyUtils.setViewTextSize(mFourthPlayerLayout.findViewById(R.id.tv_rank_label), GameRoomCustomScreenLess700.playerRankTextSize);
		RummyUtils.setViewTextSize(mFourthPlayerLayout.findViewById(R.id.player_rank_tv), GameRoomCustomScreenLess700.playerRankTextSize);
		// Ids specific to this seat (player_4_box, player_4_cards) appear alongside generic ids
		// shared with the fifth seat's layout, so the same child id is looked up under each seat's
		// own root.
		RummyUtils.setViewHeight(mFourthPlayerLayout.findViewById(R.id.player_4_box), GameRoomCustomScreenLess700.playerBoxHeight);
		RummyUtils.setViewWidth(mFourthPlayerLayout.findViewById(R.id.player_4_box), GameRoomCustomScreenLess700.playerBoxWidth);
		RummyUtils.setViewWidth(mFourthPlayerLayout.findViewById(R.id.player_details_main_root_layout), GameRoomCustomScreenLess700.playerBoxWidth);
		RummyUtils.setViewHeight(mFourthPlayerLayout.findViewById(R.id.player_details_main_root_layout), GameRoomCustomScreenLess700.playerBoxHeight);
		RummyUtils.setViewPaddingLeft(mFourthPlayerLayout.findViewById(R.id.ll_player_content_layout), GameRoomCustomScreenLess700.player_profile_padding_left);
		RummyUtils.setViewPaddingRight(mFourthPlayerLayout.findViewById(R.id.ll_player_content_layout), GameRoomCustomScreenLess700.player_profile_padding_Right);
		RummyUtils.setViewTextSize(mFourthPlayerLayout.findViewById(R.id.player_name_tv), GameRoomCustomScreenLess700.playerProfileTextSize);
		RummyUtils.setViewTextSize(mFourthPlayerLayout.findViewById(R.id.player_points_tv), GameRoomCustomScreenLess700.playerProfileTextSize);

		// Same chunk layout as the fifth seat: three chunksSize squares, with spacing after the
		// first two only.
		RummyUtils.setViewMargin(mFourthPlayerLayout.findViewById(R.id.player_auto_chunks_root_layout), 0, 0,GameRoomCustomScreenLess700.auto_chunks_margin_top, 0);
		RummyUtils.setViewWidth(mFourthPlayerLayout.findViewById(R.id.auto_chunk_1), GameRoomCustomScreenLess700.chunksSize);
		RummyUtils.setViewHeight(mFourthPlayerLayout.findViewById(R.id.auto_chunk_1), GameRoomCustomScreenLess700.chunksSize);
		RummyUtils.setViewMargin(mFourthPlayerLayout.findViewById(R.id.auto_chunk_1), 0, GameRoomCustomScreenLess700.auto_chunks_margin_left_right, 0, 0);
		RummyUtils.setViewWidth(mFourthPlayerLayout.findViewById(R.id.auto_chunk_2), GameRoomCustomScreenLess700.chunksSize);
		RummyUtils.setViewHeight(mFourthPlayerLayout.findViewById(R.id.auto_chunk_2), GameRoomCustomScreenLess700.chunksSize);
		RummyUtils.setViewMargin(mFourthPlayerLayout.findViewById(R.id.auto_chunk_2), 0, GameRoomCustomScreenLess700.auto_chunks_margin_left_right, 0, 0);
		RummyUtils.setViewWidth(mFourthPlayerLayout.findViewById(R.id.auto_chunk_3), GameRoomCustomScreenLess700.chunksSize);
		RummyUtils.setViewHeight(mFourthPlayerLayout.findViewById(R.id.auto_chunk_3), GameRoomCustomScreenLess700.chunksSize);

		RummyUtils.setViewWidth(mFourthPlayerLayout.findViewById(R.id.player_system_iv), GameRoomCustomScreenLess700.player_system_iv_size);
		RummyUtils.setViewHeight(mFourthPlayerLayout.findViewById(R.id.player_system_iv), GameRoomCustomScreenLess700.player_system_iv_size);
		RummyUtils.setViewMargin(mFourthPlayerLayout.findViewById(R.id.player_system_iv), 0, GameRoomCustomScreenLess700.player_system_iv_marginRight, GameRoomCustomScreenLess700.player_system_iv_marginTop, 0);

		RummyUtils.setViewPaddingRight(mFourthPlayerLayout.findViewById(R.id.auto_play_content_layout), GameRoomCustomScreenLess700.player_system_iv_marginRight);
		RummyUtils.setViewPaddingBottom(mFourthPlayerLayout.findViewById(R.id.auto_play_content_layout), GameRoomCustomScreenLess700.player_system_iv_marginRight);
		RummyUtils.setViewWidth(mFourthPlayerLayout.findViewById(R.id.iv_auto_play_icon), GameRoomCustomScreenLess700.autoPlayIconSizeProfile);
		RummyUtils.setViewHeight(mFourthPlayerLayout.findViewById(R.id.iv_auto_play_icon), GameRoomCustomScreenLess700.autoPlayIconSizeProfile);
		RummyUtils.setViewTextSize(mFourthPlayerLayout.findViewById(R.id.autoplay_count_player), GameRoomCustomScreenLess700.autoPlayCountTextSize);
		RummyUtils.setViewWidth(mFourthPlayerLayout.findViewById(R.id.auto_play_layout), GameRoomCustomScreenLess700.autoPlayLayoutWidth);

		// Card area uses the shared opponentCards constants, identical to the fifth seat.
		RummyUtils.setViewWidth(mFourthPlayerLayout.findViewById(R.id.player_4_cards), GameRoomCustomScreenLess700.opponentCardsWidth);
		RummyUtils.setViewHeight(mFourthPlayerLayout.findViewById(R.id.player_4_cards), GameRoomCustomScreenLess700.opponentCardsHeight);
		RummyUtils.setViewMargin(mFourthPlayerLayout.findViewById(R.id.player_4_cards), GameRoomCustomScreenLess700.opponentCardsMarginLeft, 0, GameRoomCustomScreenLess700.opponentCardsMarginTop, 0);


		// The timer is sized before its wrapper's margin is set. The fifth seat does these in the
		// reverse order, which does not matter because each call touches a different view.
		RummyUtils.setViewWidth(mFourthPlayerTimerLayout, GameRoomCustomScreenLess700.timer_size);
		RummyUtils.setViewHeight(mFourthPlayerTimerLayout, GameRoomCustomScreenLess700.timer_size);
		// This seat uses the shared timer_margin_right in the right slot instead of a
		// seat-specific value.
		RummyUtils.setViewMargin(player_4_timer_root_layout, 0, GameRoomCustomScreenLess700.timer_margin_right, GameRoomCustomScreenLess700.timer_margin_top, 0);
		RummyUtils.setViewWidth(mFourthPlayerTimerLayout.findViewById(R.id.timer_root_layout), GameRoomCustomScreenLess700.timer_size);
		RummyUtils.setViewHeight(mFourthPlayerTimerLayout.findViewById(R.id.timer_root_layout), GameRoomCustomScreenLess700.timer_size);

		// As in the fifth seat, the dealer icon's top margin is tied to opponentCardsMarginTop.
		RummyUtils.setViewWidth(mFourthPlayerLayout.findViewById(R.id.player_dealer_iv), GameRoomCustomScreenLess700.player_dealer_icon_width);
		RummyUtils.setViewHeight(mFourthPlayerLayout.findViewById(R.id.player_dealer_iv), GameRoomCustomScreenLess700.player_dealer_icon_height);
		RummyUtils.setViewMargin(mFourthPlayerLayout.findViewById(R.id.player_dealer_iv), 0, 0, GameRoomCustomScreenLess700.opponentCardsMarginTop, 0);

		RummyUtils.setViewWidth(mFourthPlayerLayout.findViewById(R.id.player_blocker_iv), GameRoomCustomScreenLess700.user_blocker_iv);
		RummyUtils.setViewHeight(mFourthPlayerLayout.findViewById(R.id.player_blocker_iv), GameRoomCustomScreenLess700.user_blocker_iv);
		RummyUtils.setViewMargin(mFourthPlayerLayout.findViewById(R.id.player_blocker_iv), GameRoomCustomScreenLess700.margin_10_dp, 0, 0, 0);

		// Last step, matching the fifth seat: fixes the toss-winner strip height to
		// user_toss_won_layout_height.
		RummyUtils.setViewHeight(mFourthPlayerLayout.findViewById(R.id.toss_winner_layout), GameRoomCustomScreenLess700.user_toss_won_layout_height);


	}


}
