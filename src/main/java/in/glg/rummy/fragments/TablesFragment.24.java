/*
 * Keeps a rummy table screen with up to six seats in step with game events: players quitting or
 * dropping, turn and meld countdowns, the open and joker cards, and reshuffled stacks. Players are
 * looked up in mJoinedPlayersList by comparing the event's numeric user id with each player's user
 * id string. The player's seat number, from 1 to 6, then picks which set of per-seat layout,
 * timer, auto-play, rank and card views to change. The joker kept by setJokerCard is read again by
 * setOpenCard when it decides whether to mark the open card as a joker.
 */
package in.glg.rummy.fragments;

import android.app.Activity;
import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.tornetor.TR_LIB.R;
import com.tornetor.TR_LIB.databinding.FragmentGameBinding;

import in.glg.rummy.CommonMethods.CommonMethods;
import in.glg.rummy.GameRoom.TableActivityRummy;
import in.glg.rummy.RummyApplication;
import in.glg.rummy.actionmenu.QuickAction;
import in.glg.rummy.api.response.LoginResponse;
import in.glg.rummy.models.Event;
import in.glg.rummy.models.GamePlayer;
import in.glg.rummy.models.PlayingCard;
import in.glg.rummy.models.TableDetails;
import in.glg.rummy.timer.RummyCountDownTimer;
import in.glg.rummy.utils.RummyUtils;
import in.glg.rummy.view.RummyViewGameRoom;
import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

public class TablesFragment extends BaseFragment implements
		View.OnClickListener, AdapterView.OnItemClickListener
{

	private static final String TAG = TablesFragment.class.getSimpleName();

	/**
	 * Per-seat auto-play boxes for seats 2 to 6; the quit and drop handlers hide the one for the
	 * affected seat.
	 */
	private LinearLayout player_2_autoplay_box,  player_3_autoplay_box, player_4_autoplay_box;
	
	private LinearLayout player_5_autoplay_box, player_6_autoplay_box;

	private View player_2_rank_layout, player_3_rank_layout, player_4_rank_layout;

	private View player_5_rank_layout, player_6_rank_layout;

	/**
	 * Used for resources and the package name, and cast to TableActivityRummy; only
	 * setPlayerUiOnDrop checks it for null.
	 */
	private Activity mActivity = null;

	/**
	 * Both flags are handed to each new meld timer when startMeldTimer creates it.
	 */
	public boolean isPlacedShow = false;
	public boolean isOpponentShow = false;

	private View mUserAutoTimerRootLayout;

	private View mSecondPlayerAutoTimerLayout, mThirdPlayerAutoTimerLayout, mFourthPlayerAutoTimerLayout;


	private View mFifthPlayerAutoTimerLayout, mSixthPlayerAutoTimerLayout;


	private ImageView mOpenJokerCard, mOpenCard, mJokerCard;
	/**
	 * The joker from the last event whose joker flag was true; it stays null until then, and
	 * setOpenCard then skips the joker check.
	 */
	private PlayingCard mJockerCard;



	private View mUserTimerRootLayout;
	private View mSecondPlayerTimerLayout, mThirdPlayerTimerLayout, mFourthPlayerTimerLayout;

	private View mFifthPlayerTimerLayout, mSixthPlayerTimerLayout;


	private View mUserPlayerLayout;


	private View mSecondPlayerLayout, mThirdPlayerLayout, mFourthPlayerLayout;



	private View mFifthPlayerLayout, mSixthPlayerLayout;


	/**
	 * Set to true once a drop event names the logged-in user; a failed id parse sets it back to
	 * false.
	 */
	private boolean isUserDropped = false;

	private QuickAction mQuickAction;

	private CountDownTimer playerTurnOutTimer;

	/**
	 * Players at the table; quitting removes a player, while dropping removes one only if they
	 * have also left.
	 */
	public ArrayList<GamePlayer> mJoinedPlayersList;

	private LoginResponse userData;

	private ImageView mPlayer2Cards, mPlayer3Cards, mPlayer4Cards;

	private ImageView mPlayer5Cards, mPlayer6Cards;

	private Button mDropPlayer;

	private RummyCountDownTimer meldTimer;
	private View mMeldCardsView;
	private View mGameResultsView;

	private TableDetails mTableDetails;

	/**
	 * Iterators of the copy-on-write list see a snapshot, so reading it never meets a change made
	 * while the loop runs.
	 */
	private CopyOnWriteArrayList<PlayingCard> faceUpCardList;
	private ArrayList<PlayingCard> faceDownCardList;

	private RummyViewGameRoom mRummyView;

	private View mReshuffleView;



	private RummyApplication mApplication;

	private FragmentGameBinding binding;



	/**
	 * Marks the quitting player as left, and then clears their seat's view and removes them from
	 * the list.
	 */
	private void handlePlayerQuit(int playerid)
	{
		GamePlayer mGamePlayer = null;
		for(GamePlayer mp : mJoinedPlayersList) {
			if(mp.getUser_id().equalsIgnoreCase(String.valueOf((playerid)))) {
				mGamePlayer = mp;
				mp.setLeft(true);
				break;
			}
		}

		// An unknown id or a player with no seat stops here, before any view changes; the left
		// flag may already be set.
		if (mGamePlayer == null || mGamePlayer.getSeat() == null) {
			return;
		}
		if (mTableDetails != null) {
			setPlayerPositionsOnTableBtn(mTableDetails, mGamePlayer, true);
		}
		// Seat 1 is the local user, so only their data is reset; the other seats also get the left
		// marker and have their auto-play box and cards hidden.
		switch (Integer.parseInt(mGamePlayer.getSeat())) {
			case 1:
				resetPlayerData(mUserPlayerLayout);
				mJoinedPlayersList.remove(mGamePlayer);
				break;
			case 2:
				setPlayerUiOnLeft(mSecondPlayerLayout);
				resetPlayerData(mSecondPlayerLayout);
				invisibleView(player_2_autoplay_box);
				invisibleView(mPlayer2Cards);
				mJoinedPlayersList.remove(mGamePlayer); // remove player from
				// joined players list
				break;
			case 3:
				setPlayerUiOnLeft(mThirdPlayerLayout);
				resetPlayerData(mThirdPlayerLayout);
				invisibleView(player_3_autoplay_box);
				invisibleView(mPlayer3Cards);
				mJoinedPlayersList.remove(mGamePlayer); // remove player from
				// joined players list
				break;
			case 4:
				setPlayerUiOnLeft(mFourthPlayerLayout);
				resetPlayerData(mFourthPlayerLayout);
				invisibleView(player_4_autoplay_box);
				invisibleView(mPlayer4Cards);
				mJoinedPlayersList.remove(mGamePlayer);
				break;
			case 5:
				setPlayerUiOnLeft(mFifthPlayerLayout);
				resetPlayerData(mFifthPlayerLayout);
				invisibleView(player_5_autoplay_box);
				invisibleView(mPlayer5Cards);
				mJoinedPlayersList.remove(mGamePlayer);
				break;
			case 6:
				setPlayerUiOnLeft(mSixthPlayerLayout);
				resetPlayerData(mSixthPlayerLayout);
				invisibleView(player_6_autoplay_box);
				invisibleView(mPlayer6Cards);
				mJoinedPlayersList.remove(mGamePlayer);
				break;
		}
	}


	/**
	 * Hides any waiting indicator and the details block so that only the left marker shows in the
	 * seat.
	 */
	private void setPlayerUiOnLeft(View playerLayout) {
		RelativeLayout mPlayerLeftIv = playerLayout.findViewById(R.id.player_left_iv);

		RelativeLayout mPlayerWaitingIv = playerLayout.findViewById(R.id.player_waiting_iv);
		if (mPlayerWaitingIv.getVisibility() == View.VISIBLE) {
			hideView(mPlayerWaitingIv);
		}

		hideView(playerLayout.findViewById(R.id.player_details_root_layout));
		showView(mPlayerLeftIv);
	}

	/**
	 * Dims the seat's details to 0.7 alpha, shows the drop card image and hides the auto-play
	 * layout if the seat has one.
	 */
	private void setPlayerUiOnDrop(View layout, ImageView cards) {

		RelativeLayout root = layout.findViewById(R.id.player_details_root_layout);
		root.setAlpha((float) 0.7);
		if (cards != null && mActivity!= null) {
			cards.setImageDrawable(mActivity.getResources().
					getDrawable(mActivity.getResources().getIdentifier("opponent_drop_card",
							"drawable", mActivity.getPackageName())));
		}

		showDropImage(layout);
		// The drop button is hidden whichever seat dropped.
		hideView(mDropPlayer);
		RelativeLayout mAutoPlayLayout = layout.findViewById(R.id.auto_play_layout);
		if(mAutoPlayLayout != null) {
			invisibleView(mAutoPlayLayout);
		}



	}


	/**
	 * Undoes the drop and left look on a seat.
	 */
	private void resetPlayerUi(View layout) {

		RelativeLayout root = layout.findViewById(R.id.player_details_root_layout);
		float alpha = root.getAlpha();
		// Alpha 1.0 or 0.7, the value setPlayerUiOnDrop sets, goes back to full 1.0; any other
		// alpha is set to 0.5.
		if (alpha == 1.0F || alpha == 0.7F) {
			root.setAlpha((float) 1.0);
		} else {
			root.setAlpha((float) 0.5);
		}
		hideDropPayerImage(layout);
		hideLeftPlayerImage(layout);

	}

	/**
	 * Marks the player as dropped and greys out their seat; the local user's seat is handled by
	 * dropUser instead.
	 */
	private void handlePlayerDrop(int playerid) {

		// userData's id is parsed as an int, so a null or non-numeric id goes to the catch block
		// and is logged.
		try {
			if (playerid == Integer.parseInt(userData.getUserId()))
				isUserDropped = true;
		}catch(Exception e){
			isUserDropped = false;
			CommonMethods.logErrorForAll(TAG, e.getMessage(), "handlePlayerDrop");
		}


		GamePlayer mGamePlayer = null;
		for(GamePlayer mp : mJoinedPlayersList) {
			if(mp.getUser_id().equalsIgnoreCase(String.valueOf((playerid)))) {
				mGamePlayer = mp;
				mp.setDropped(true);
				break;
			}
		}
		if (mGamePlayer == null || mGamePlayer.getSeat() == null) {
			return;
		}

		// For seats 2 to 6 the turn timer, auto-play timer, auto-play box and rank views are also
		// hidden, so a dropped player shows no countdown.
		switch (Integer.parseInt(mGamePlayer.getSeat())) {

			case 1:
				dropUser();
				break;
			case 2:
				setPlayerUiOnDrop(
						mSecondPlayerLayout,
						((ImageView) mSecondPlayerLayout
								.findViewById(R.id.player_2_cards)));
				invisibleView(player_2_autoplay_box);
				invisibleView(mSecondPlayerTimerLayout);

				invisibleView(mSecondPlayerAutoTimerLayout);
				invisibleView(player_2_rank_layout);
				break;
			case 3:
				setPlayerUiOnDrop(mThirdPlayerLayout,
						(ImageView) mThirdPlayerLayout
								.findViewById(R.id.player_3_cards));
				invisibleView(player_3_autoplay_box);
				invisibleView(mThirdPlayerTimerLayout);

				invisibleView(mThirdPlayerAutoTimerLayout);
				invisibleView(player_3_rank_layout);
				break;
			case 4:
				setPlayerUiOnDrop(mFourthPlayerLayout,
						(ImageView) mFourthPlayerLayout
								.findViewById(R.id.player_4_cards));
				invisibleView(player_4_autoplay_box);
				invisibleView(mFourthPlayerTimerLayout);

				invisibleView(mFourthPlayerAutoTimerLayout);
				invisibleView(player_4_rank_layout);
				break;
			case 5:
				setPlayerUiOnDrop(mFifthPlayerLayout,
						(ImageView) mFifthPlayerLayout
								.findViewById(R.id.player_5_cards));
				invisibleView(player_5_autoplay_box);
				invisibleView(mFifthPlayerTimerLayout);

				invisibleView(mFifthPlayerAutoTimerLayout);
				invisibleView(player_5_rank_layout);
				break;
			case 6:
				setPlayerUiOnDrop(mSixthPlayerLayout,
						(ImageView) mSixthPlayerLayout
								.findViewById(R.id.player_6_cards));
				invisibleView(player_6_autoplay_box);
				invisibleView(mSixthPlayerTimerLayout);

				invisibleView(mSixthPlayerAutoTimerLayout);
				invisibleView(player_6_rank_layout);
				break;
			default:
				break;
		}

		// A player who both left and dropped is removed only now, after their seat has been drawn
		// as dropped.
		if(mGamePlayer.isLeft()) {
			mJoinedPlayersList.remove(mGamePlayer);
		}
	}



	/**
	 * Starts the turn countdown on the seat of the player whose turn it is; an unknown user id
	 * leaves the current timer running.
	 */
	private void handleTurnUpdateTimer(final int userId,

									   final int scheduleTime) {
		// handle the player's turn. get the user seat no and update the
		// timer appropriately

		GamePlayer mGamePlayer = null;
		for(GamePlayer mp:mJoinedPlayersList) {
			if(mp.getUser_id().equalsIgnoreCase(String.valueOf(userId))) {
				mGamePlayer = mp;
				break;
			}
		}
		if (mGamePlayer == null) {
			return;
		}
		// Cancelling first means only one turn countdown runs at a time.
		cancelTimer(playerTurnOutTimer);
		startPlayerTimer(scheduleTime,
				Integer.parseInt(mGamePlayer.getSeat()), mGamePlayer);
	}

	/**
	 * Runs a single meld countdown that writes to the passed view and to the two timer texts
	 * inside the meld cards view.
	 */
	private void startMeldTimer(int timerSeconds, final String timerTag,
								TextView timerView) {

		// Any earlier meld timer is stopped and dropped, so repeated calls restart the count and
		// do not stack.
		if (meldTimer != null) {
			meldTimer.cancel();
			meldTimer = null;
		}
		if (isAdded()) {
			// It lasts timerSeconds intervals and ticks once per interval; for example, 30 seconds
			// gives 30 ticks. It is only created while the fragment is attached.
			meldTimer = new RummyCountDownTimer(this, timerSeconds
					* RummyUtils.TIMER_INTERVAL, RummyUtils.TIMER_INTERVAL,
					timerView, (TextView) mMeldCardsView
					.findViewById(R.id.game_timer), timerTag, isPlacedShow,
					isOpponentShow, (TextView) mMeldCardsView
					.findViewById(R.id.game_timer_1));
			meldTimer.start();
		}
	}



	public void animateTableButtons() {

		// The table button flashes only when exactly two tables are joined; with one or three or
		// more nothing happens.
		if (mApplication.getJoinedTableIds().size() == 2)
		{
			((TableActivityRummy) mActivity).flashButton(TablesFragment.this
					.getTag());
		}

	}


	/**
	 * Stops the turn timer from ticking, and then hides the turn and auto-play timer views for all
	 * six seats.
	 */
	private void hideTimerUI() {
		if (playerTurnOutTimer != null) {
			playerTurnOutTimer.cancel();
		}
		invisibleView(mUserTimerRootLayout);
		invisibleView(mSecondPlayerTimerLayout);
		invisibleView(mThirdPlayerTimerLayout);
		invisibleView(mFourthPlayerTimerLayout);
		invisibleView(mFifthPlayerTimerLayout);
		invisibleView(mSixthPlayerTimerLayout);


		invisibleView(mUserAutoTimerRootLayout);
		invisibleView(mSecondPlayerAutoTimerLayout);
		invisibleView(mThirdPlayerAutoTimerLayout);
		invisibleView(mFourthPlayerAutoTimerLayout);
		invisibleView(mFifthPlayerAutoTimerLayout);
		invisibleView(mSixthPlayerAutoTimerLayout);


	}


	private void clearStacks() {
		faceDownCardList.clear();
		faceUpCardList.clear();
	}

	/**
	 * Adds the event's stacks to whatever the lists already hold, so clearStacks must run first or
	 * cards would repeat.
	 */
	private void refreshStacks(Event event) {
		faceDownCardList.addAll(event.getFaceDownStack());
		faceUpCardList.addAll(event.getFaceUpStack());
		binding.reshuffleView.headerTv.setVisibility(View.GONE);
		binding.reshuffleView.dialogMsgTv.setText("Cards reshuffled.");
		showView(mReshuffleView);
		// Each call sets these listeners again, replacing the ones from earlier calls; both
		// buttons only hide the popup.
		binding.reshuffleView.okBtn.setOnClickListener(view -> {
			hideView(mReshuffleView);
		});

		binding.reshuffleView.popUpCloseBtn.setOnClickListener(view -> {
			hideView(mReshuffleView);
		});

	}


	/**
	 * Does nothing once the fragment has no activity; otherwise the menu is dismissed on the UI
	 * thread.
	 */
	public void dismissQuickMenu() {

		if (getActivity() != null) {
			getActivity().runOnUiThread(new Runnable() {

				@Override
				public void run() {
					if (mQuickAction != null) {
						mQuickAction.dismiss();

					}

				}
			});

		}
	}

	/**
	 * Needs the fragment to be attached and to have a tag, which is passed on to pick this table's
	 * cards.
	 */
	public void clearSelectedCard() {
		if (isAdded()) {
			if (getTag() != null) {
				arrangeSelectedCards(getTag().toString());
				updateCardsGroup(mRummyView.getUpdatedCardsGroup());
			}

		}
	}



	private void animateCard(View selectedCard) {

		android.view.animation.Animation anim = AnimationUtils.loadAnimation(
				mActivity.getApplicationContext(), R.anim.move_up);
		anim.setDuration(300);
		// Fill-after keeps the card raised after the 300 ms move-up animation ends.
		anim.setFillAfter(true);
		selectedCard.startAnimation(anim);
	}

	/**
	 * Shows the open card and shows the joker marker over it only when it counts as a joker.
	 */
	private void setOpenCard(PlayingCard card) {
		mOpenJokerCard.setVisibility(View.GONE);
		// The drawable name is the suit followed by the face, so suit S with face F loads the
		// resource named SF.
		int cardId = getResources().getIdentifier(card.getSuit() + card.getFace(),
				"drawable", mActivity.getPackageName());
		mOpenCard.setVisibility(View.VISIBLE);
		mOpenCard.setImageResource(cardId);

		if (mJockerCard == null) {
			return;
		}

		// A matching face is enough, whatever the suit; otherwise an open face of "1" counts only
		// when the joker's face is "0".
		if (mJockerCard.getFace().equalsIgnoreCase(card.getFace())) {
			mOpenJokerCard.setVisibility(View.VISIBLE);
		} else {
			if (card != null && card.getFace().equalsIgnoreCase("1")) {
				if (mJockerCard.getFace().equalsIgnoreCase("0")) {
					mOpenJokerCard.setVisibility(View.VISIBLE);
				} else {
					mOpenJokerCard.setVisibility(View.GONE);
				}
			} else {
				mOpenJokerCard.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Does nothing unless the event's joker string parses as true.
	 */
	private void setJokerCard ( Event event ){

		// Boolean.valueOf gives true only for "true" in any letter case; null or any other text
		// gives false.
		Boolean joker = Boolean.valueOf( event.getJocker() );

		if ( joker ) {
			PlayingCard mJockerCardInstance = new PlayingCard();
			mJockerCardInstance.setFace( event.getFace() );
			mJockerCardInstance.setSuit( event.getSuit() );

			// The IamBackFragment, if it is present, gets the same joker so that both views agree.
			IamBackFragment backFragment = ( IamBackFragment ) ( ( TableActivityRummy ) mActivity ).getFragmentByTag( IamBackFragment.class.getName() );
			if ( backFragment != null){
				backFragment.setJokerCard( mJockerCardInstance );
			}



			mJockerCard = mJockerCardInstance ;


			// The joker drawable name is "j" followed by the suit and the face.
			int joker_image_id = getResources().getIdentifier(String.format( "%s%s%s", "j", event.getSuit(), event.getFace()),
					"drawable", mActivity.getPackageName());
			mJokerCard.setVisibility( View.VISIBLE );
			mJokerCard.setImageResource(joker_image_id);
		}
	}



	/**
	 * The game_timer id is looked up inside the results view, so this returns a different TextView
	 * from the meld timer's.
	 */
	public TextView getGameResultsMessageView() {
		return (TextView) mGameResultsView.findViewById(R.id.game_timer);
	}

}
