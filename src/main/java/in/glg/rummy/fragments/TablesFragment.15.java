/*
 * Manages the player's hand at a rummy table. Each card becomes a tappable view, and a popup
 * offers DISCARD or GROUP depending on how many cards are selected and whether the hand holds more
 * than 13 cards. The selection lives in three parallel lists (cards, images, layouts) that are
 * filled and cleared together, while mGroupList holds the hand as ordered groups and is reloaded
 * from the rummy view after every regroup. Discarding removes the card from mGroupList, sends it
 * through discardCard and ends the turn; grouping pulls the selected cards into a new group and
 * rolls back if more than seven non-empty groups would result. Table-detail requests are
 * serialized to XML and sent through GameEngine with a shared listener.
 */
package in.glg.rummy.fragments;
import android.app.Activity;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import com.tornetor.TR_LIB.R;

import in.glg.rummy.CommonMethods.CommonMethods;
import in.glg.rummy.GameRoom.TableActivityRummy;
import in.glg.rummy.actionmenu.ActionItem;
import in.glg.rummy.actionmenu.QuickAction;
import in.glg.rummy.api.requests.CardDiscard;
import in.glg.rummy.api.requests.TableDetailsRequest;
import in.glg.rummy.engine.GameEngine;
import in.glg.rummy.event.RummyGraphDBEvents;
import in.glg.rummy.exceptions.GameEngineNotRunning;
import in.glg.rummy.models.PlayingCard;
import in.glg.rummy.utils.GameRoomCustomScreenLess700;
import in.glg.rummy.utils.RummyUtils;
import in.glg.rummy.utils.TLog;
import in.glg.rummy.view.RummyViewGameRoom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class TablesFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener {

	private static final String TAG;
	private Activity mActivity = null;
	private QuickAction mQuickAction;
	private ActionItem mDiscardView;
	private ActionItem mGroupView;
	private Button mShowBtn;
	private RelativeLayout mUserDiscardLaout;
	/**
	 * Discards are throttled: removeCardAndArrangeCards asks givenTimeIsPassed whether
	 * mDefaultTimeForDiscard (2000 ms) has elapsed since this timestamp, so a second tap within
	 * two seconds is ignored.
	 */
	private long mLastClickTimeForDiscard = 0;
	private long mDefaultTimeForDiscard = 2000;

	public boolean isYourTurn = false;
	private TextView mGameShecduleTv;
	private PlayingCard mDiscardedCard;

	/**
	 * The hand as ordered groups; getTotalCards sums these lists, and a total above 13 (for
	 * example 14 after a draw) is what enables the DISCARD action.
	 */
	private ArrayList<ArrayList<PlayingCard>> mGroupList = new ArrayList<ArrayList<PlayingCard>>();
	private PlayingCard mJockerCard;
	private boolean mIsMelding = false;
	/**
	 * mSelectedCards, mSelectedImgList and mSelectedLayoutList are appended to together on each
	 * new selection and emptied together in clearSelectedCards.
	 */
	private ArrayList<PlayingCard> mSelectedCards;
	private ArrayList<ImageView> mSelectedImgList;
	private ArrayList<LinearLayout> mSelectedLayoutList;
	private ArrayList<ArrayList<PlayingCard>> mMeldGroupList;
	private RummyViewGameRoom mRummyView;
	public String mGameId = "";
	private List<LinearLayout> playerCards;
	public String tableId;

	/**
	 * Builds the view for playerCard at hand position i, sizing every part from
	 * GameRoomCustomScreenLess700 and loading the drawable named suit+face. Both the image and the
	 * layout are tagged "suitface-i" (for example "h5-3" for i = 3), and the card's index is set
	 * to i, so tags rebuilt later from suit, face and index match the view; click handling,
	 * grouping and discarding all depend on this key. Any exception is logged and the card is then
	 * not added to playerCards or the rummy view.
	 */
	private void addCardToRummyView(final PlayingCard playerCard, final int i) {

		try {

			final LinearLayout cardLayout = mRummyView.getCard();
			final ImageView cardImg;
			ImageView cardImgViewSelected;
			ImageView jokerCardImg;
			ImageView autoPlayIv;

			LinearLayout cv_cardView_main_container = cardLayout.findViewById(R.id.ll_cardview_main_container);
			RelativeLayout card_view_root_layout = cardLayout.findViewById(R.id.card_view_root_layout);
			RummyUtils.setViewWidth(cv_cardView_main_container, GameRoomCustomScreenLess700.stackCardWidth);
			RummyUtils.setViewWidth(card_view_root_layout, GameRoomCustomScreenLess700.stackCardWidth);
			RummyUtils.setViewHeight(card_view_root_layout, GameRoomCustomScreenLess700.stackCardHeight);

			jokerCardImg = cardLayout.findViewById(R.id.jokerCardImg);
			cardImg = cardLayout.findViewById(R.id.cardImageView);
			cardImgViewSelected = cardLayout.findViewById(R.id.cardImageViewSelected);
			autoPlayIv = cardLayout.findViewById(R.id.autoPlayIv);

			RummyUtils.setViewWidth(cardImg, GameRoomCustomScreenLess700.stackCardWidth);
			RummyUtils.setViewHeight(cardImg, GameRoomCustomScreenLess700.stackCardHeight);

			RummyUtils.setViewHeight(jokerCardImg, GameRoomCustomScreenLess700.jokerCardHeight);
			RummyUtils.setViewWidth(jokerCardImg, GameRoomCustomScreenLess700.jokerCardWidth);

			RummyUtils.setViewWidth(cardImgViewSelected, GameRoomCustomScreenLess700.stackCardWidth);
			RummyUtils.setViewHeight(cardImgViewSelected, GameRoomCustomScreenLess700.stackCardHeight);

			RummyUtils.setViewWidth(autoPlayIv, GameRoomCustomScreenLess700.autoPlayIconSize);
			RummyUtils.setViewHeight(autoPlayIv, GameRoomCustomScreenLess700.autoPlayIconSize);

			jokerCardImg = cardLayout.findViewById(R.id.jokerCardImg);
			String cardImageName = String.format(
					"%s%s", playerCard.getSuit(), playerCard.getFace());
			// The joker marker is shown on cards matching the joker's face; a printed joker ("0") makes aces ("1") jokers
			if (mJockerCard != null) {

				if (playerCard != null && playerCard.getFace().equalsIgnoreCase(mJockerCard.getFace())) {

					if (playerCard.getFace().equalsIgnoreCase("0")) {
						jokerCardImg.setVisibility(View.GONE);
					} else {

						jokerCardImg.setVisibility(View.VISIBLE);
					}

				} else if (playerCard != null && playerCard.getFace().equalsIgnoreCase("1")) {

					if (mJockerCard.getFace().equalsIgnoreCase("0")) {
						jokerCardImg.setVisibility(View.VISIBLE);

					} else {

						jokerCardImg.setVisibility(View.GONE);
					}
				} else {
					jokerCardImg.setVisibility(View.GONE);
				}
			}
			// getIdentifier returns 0 when no drawable has the composed name.
			int resId = mActivity.getResources().getIdentifier(cardImageName
					, "drawable", mActivity.getPackageName());
			cardImg.setVisibility(View.VISIBLE);
			cardImg.setImageResource(resId);
			String view_tag = String.format("%s-%s",
					cardImageName, String.valueOf(i));
			cardImg.setTag(view_tag);
			cardLayout.setTag(view_tag);
			// The index is stored as a string so that "%s%s-%s" of suit, face and index reproduces
			// view_tag exactly.
			playerCard.setIndex(String.valueOf(i));
			cardImg.setId(i);
			cardLayout.setId(i);
			// A tap toggles the card's selection: an already-selected card is deselected and the
			// menu is rebuilt for the last remaining selection; otherwise the card is added and a
			// menu fitting the new selection size is shown.
			cardLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					closeSettingViewIfOpen();
					((TableActivityRummy) mActivity).hideAddGameLayout();

					ImageView selectedView = view.findViewById(R.id.cardImageViewSelected);
					showView(selectedView);
					int totalCards = getTotalCards();
					// The tapped view's tag is compared with a tag rebuilt from each selected card
					// to find out whether this card is already selected.
					for (PlayingCard card : mSelectedCards) {

						String view_tag_local = String.format("%s", view.getTag().toString());
						String selectedCardTag = String.format("%s%s-%s", card.getSuit(), card.getFace(), card.getIndex());

						// A tapped card that is already selected gets deselected
						if (view_tag_local.equalsIgnoreCase(selectedCardTag)) {

							hideView(selectedView);
							view.clearAnimation();
							dismissQuickMenu();
							// Returning right after the removal stops the for-each before it
							// touches the modified list again.
							mSelectedCards.remove(card);
							makeSortButtonInvisible(mShowBtn);

							if (mSelectedCards.size() > 0) {

								// The popup follows the most recent remaining selection: GROUP
								// when two or more cards stay selected, otherwise DISCARD only
								// when the hand holds more than 13 cards.
								PlayingCard lastSelectedCard = mSelectedCards.get(mSelectedCards.size() - 1);
								for (ImageView selectedImgView : mSelectedImgList) {

									String selectedCardVeTag = String.format("%s", selectedImgView.getTag().toString());
									String selectedCardTag_inner = String.format("%s%s-%s",
											lastSelectedCard.getSuit(), lastSelectedCard.getFace(), lastSelectedCard.getIndex());
									if (selectedCardVeTag.equalsIgnoreCase(selectedCardTag_inner)) {
										mQuickAction = new QuickAction(view.getContext(), 1);
										if (mSelectedCards.size() > 1) {
											mGroupView = new ActionItem(2, "GROUP");
											mQuickAction.addActionItem(mGroupView);
											mQuickAction.show(getLastSelectedView(selectedImgView));
											if (mIsMelding) {
												showView(mShowBtn);
												mShowBtn.setEnabled(true);

											} else {

												makeShowButtonInvisible(mShowBtn);
											}
										} else if (totalCards > 13) {
											mDiscardView = new ActionItem(1, "DISCARD");
											mDiscardView.setTag(selectedCardTag_inner);
											mQuickAction.addActionItem(mDiscardView);
											LinearLayout lastSelectedView = getLastSelectedView(selectedImgView);
											int[] place = new int[2];
											selectedImgView.getLocationOnScreen(place);
											int localImageY = place[1];
											int localImageLeft = place[0];
											// The discard layout is moved to the card's on-screen
											// position, where place[0] is x and place[1] is y.
											mUserDiscardLaout.setX(localImageLeft);
											mUserDiscardLaout.setY(localImageY);
											animateCard(lastSelectedView);
											mQuickAction.show(lastSelectedView);
											showView(mShowBtn);
											mShowBtn.setEnabled(true);
											setDiscardCard(lastSelectedCard);
										}
										mQuickAction.setOnActionItemClickListener(new SelectedCardActionClickListener());
										break;
									}
								}
							}
							return;
						}
					}

					// The card was not selected, so it is added to all three parallel lists to
					// keep their positions aligned.
					mSelectedCards.add(playerCard);
					mSelectedImgList.add(cardImg);
					mSelectedLayoutList.add(cardLayout);
					animateCard(view);
					dismissQuickMenu();
					mQuickAction = new QuickAction(view.getContext(), 1);
					if (mSelectedCards.size() > 1) {
						mGroupView = new ActionItem(2, "GROUP");
						mQuickAction.addActionItem(mGroupView);
						mQuickAction.show(view);
						if (mIsMelding) {
							showView(mShowBtn);
							mShowBtn.setEnabled(true);
						} else {
							makeShowButtonInvisible(mShowBtn);
						}

					} else {
						// One selected card in a hand of more than 13 gets a DISCARD item tagged
						// with the view tag, which removeCardAndArrangeCards later matches against
						// the groups. With 13 or fewer cards the popup gets no item.
						if (totalCards > 13 && mSelectedCards.size() == 1) {
							String view_tag_discard = String.format("%s", view.getTag().toString());
							mDiscardView = new ActionItem(1, "DISCARD");
							mDiscardView.setTag(view_tag_discard);
							mQuickAction.addActionItem(mDiscardView);
							int[] place = new int[2];
							view.getLocationOnScreen(place);
							int localImageY = place[1];
							int localImageLeft = place[0];
							mUserDiscardLaout.setX(localImageLeft);
							mUserDiscardLaout.setY(localImageY);
							mQuickAction.show(view);
							setDiscardCard(playerCard);
							showView(mShowBtn);
							mShowBtn.setEnabled(true);
						}
					}
					mQuickAction.setOnActionItemClickListener(new CardActionClickListener());
				}

				// Action ids map as 1 to discard, 2 to group and any other id to meld.
				class CardActionClickListener implements QuickAction.OnActionItemClickListener {

					@Override
					public void onItemClick(
							QuickAction source, int pos, int actionId) {
						if (actionId == 1) {
							Log.d("Discard", "4100 - discard action");
							// playerCard is the card whose view this listener was created for, so
							// it is taken out of the selection before the discard is attempted.
							mSelectedCards.remove(playerCard);
							removeCardAndArrangeCards(mDiscardView);
							mQuickAction.dismiss();
						} else if (actionId == 2) {
							groupCards();
						} else {
							meldCards();
						}
					}
				}

				// Same dispatch as CardActionClickListener, attached to the popup rebuilt after a
				// deselection.
				class SelectedCardActionClickListener implements QuickAction.OnActionItemClickListener {
					@Override
					public void onItemClick(QuickAction source, int pos, int actionId) {

						if (actionId == 1) {
							Log.d("Discard", "4082 - discard action");
							mSelectedCards.remove(playerCard);
							removeCardAndArrangeCards(mDiscardView);
							mQuickAction.dismiss();
						} else if (actionId == 2) {
							groupCards();
						} else {
							meldCards();
						}
					}
				}
			});
			// playerCards keeps every added card layout in insertion order.
			playerCards.add(cardLayout);
			mRummyView.addCard(cardLayout, false);
		} catch (Exception e) {
			CommonMethods.logErrorForAll(TAG, e.getMessage(), "addCardToRummyView");
			TLog.e(TAG, "Exception :: addCardToRummyView " + e.getMessage());
		}
	}

	/**
	 * requireActivity throws if the fragment is detached, so this runs only from live view
	 * callbacks.
	 */
	private void closeSettingViewIfOpen() {
		TableActivityRummy activity = (TableActivityRummy) requireActivity();
		if (activity.isSlideMenuVisible()) {
			activity.hideVisibleView();
		}
	}

	/**
	 * Gathers the selected cards that pass a comparison with the discarded card's suit-face-index
	 * name into a new list, stores it in mMeldGroupList, clears the selection and removes those
	 * cards from the hand. A discarded card must already have been set, because its suit, face and
	 * index are read up front.
	 */
	private void meldCards() {

		ArrayList<PlayingCard> meldedCards = new ArrayList<PlayingCard>();
		String discardCardName = String.format("%s%s%s",
				getDiscardedCard().getSuit(),
				getDiscardedCard().getFace(),
				getDiscardedCard().getIndex());
		CardDiscard cDiscard = new CardDiscard();
		for (PlayingCard card : mSelectedCards) {

			String currentCard = String.format("%s%s%s",
					cDiscard.getSuit(), cDiscard.getFace(), card.getIndex());
			if (!currentCard.equalsIgnoreCase(discardCardName)) {

				meldedCards.add(card);
			}
		}

		mMeldGroupList.add(meldedCards);
		mSelectedCards.clear();
		removeCardsOnMeld(meldedCards);
	}

	private void setDiscardCard(PlayingCard discardCard) {

		this.mDiscardedCard = discardCard;
	}

	/**
	 * Counts every card across all groups; empty groups add nothing, and an empty mGroupList gives
	 * 0.
	 */
	private int getTotalCards() {

		int totalCards = 0;
		for (ArrayList<PlayingCard> cards : mGroupList) {

			for (PlayingCard card : cards) {

				totalCards++;
			}
		}
		return totalCards;
	}

	/**
	 * Produces text such as "H5H6 | S2S3": each suit is upper-cased and followed by its face, and
	 * " | " is placed between groups but not after the last one.
	 */
	private String getCurrentCardsListInReadableFormat() {

		StringBuilder cardStringBuilder = new StringBuilder();
		for (int rIndex = 0; rIndex < mGroupList.size(); rIndex++) {
			for (PlayingCard card : mGroupList.get(rIndex)) {

				cardStringBuilder.append(card.getSuit()
						.toUpperCase(Locale.ENGLISH) + card.getFace());
			}
			if (rIndex < mGroupList.size() - 1) {
				addEmptyView();
				cardStringBuilder.append(" " + "|" + " ");
			}
		}

		return cardStringBuilder.toString();
	}

	private void groupCards() {

		// Outer-list snapshot that replaces mGroupList if the new grouping breaks the seven-group
		// limit.
		ArrayList<ArrayList<PlayingCard>> originalData = new ArrayList<ArrayList<PlayingCard>>();
		originalData.addAll(mGroupList);
		int newGroupIndex = -1;
		// Groups and cards are walked from the end so that removing by index never shifts a
		// position still to be visited.
		for (int groupIndex = mGroupList.size() - 1; groupIndex >= 0; groupIndex--) {

			ArrayList<PlayingCard> currentGroupList = mGroupList.get(groupIndex);
			for (int currentGroupIndex = currentGroupList.size() - 1; currentGroupIndex >= 0; currentGroupIndex--) {

				PlayingCard currentCard = currentGroupList.get(currentGroupIndex);
				String currentViewTag = String.format("%s%s-%s",
						currentCard.getSuit(),
						currentCard.getFace(),
						currentCard.getIndex());

				for (int index = mSelectedCards.size() - 1; index >= 0; index--) {

					PlayingCard playingCard = mSelectedCards.get(index);
					String selectedCardTag = String.format("%s%s-%s",
							playingCard.getSuit(),
							playingCard.getFace(),
							playingCard.getIndex());

					if (selectedCardTag.equalsIgnoreCase(currentViewTag)) {

						if (RummyUtils.IS_CARD_GROUPING_FEATURE_ENABLED) {
							// Because the scan runs backwards, this records the highest-indexed
							// group that held a selected card. For example, with selections in
							// groups 1 and 3 it becomes 3, and the new group is inserted there.
							if (newGroupIndex == -1) {
								newGroupIndex = groupIndex;
							}
						}
						currentGroupList.remove(currentGroupIndex);
					}
				}
			}
		}

		ArrayList<PlayingCard> newCardList = new ArrayList<PlayingCard>();
		newCardList.addAll(mSelectedCards);

		if (RummyUtils.IS_CARD_GROUPING_FEATURE_ENABLED) {

			if (newGroupIndex != -1) {

				mGroupList.add(newGroupIndex, newCardList);
			} else {

				// No selected card was found in any group, so the new group goes to the front.
				mGroupList.add(0, newCardList);
			}

			// The count covers only non-empty groups, so groups emptied by the removals above
			// don't count toward the limit.
			if (checkGroupLimitExceed()) {

				mGroupList.clear();
				mGroupList.addAll(originalData);
				mQuickAction.dismiss();
				mGameShecduleTv.setText("You can't have more than 7 groups");
				mGameShecduleTv.setVisibility(View.VISIBLE);
				originalData.clear();
				clearSelectedCard();
				clearSelectedCards();
			} else {

				String tablePosition = checkTableIdPosition(tableId);
				HashMap<String, String> eventMap = new HashMap<String, String>();
				eventMap.put("table_position", tablePosition);
				eventMap.put("table_id", tableId);
				eventMap.put("game_id", mGameId);
				CommonMethods.sendRummyGraphDBEvents(mActivity, eventMap,
						String.valueOf(RummyGraphDBEvents.rummy_group_card));

				setGroupView(true);
				// After setGroupView redraws, the model is replaced with the view's own grouping
				// so that both stay in step.
				mGroupList = mRummyView.getUpdatedCardsGroup();
				updateCardsView();
				clearSelectedCards();
				originalData.clear();
			}
		} else {

			String tablePosition = checkTableIdPosition(tableId);
			HashMap<String, String> eventMap = new HashMap<String, String>();
			eventMap.put("table_position", tablePosition);
			eventMap.put("table_id", tableId);
			eventMap.put("game_id", mGameId);
			CommonMethods.sendRummyGraphDBEvents(mActivity, eventMap,
					String.valueOf(RummyGraphDBEvents.rummy_group_card));

			// With grouping disabled, the new group is always appended at the end instead of being
			// placed near its cards.
			mGroupList.add(newCardList);
			setGroupView(true);
			mGroupList = mRummyView.getUpdatedCardsGroup();
			updateCardsView();
			clearSelectedCards();
		}
	}

	/**
	 * Counts only non-empty groups and reports true above 7; for example, eight non-empty groups
	 * plus two empty ones give true.
	 */
	private boolean checkGroupLimitExceed() {

		int groupCount = 0;
		boolean isExceedGroupILimit = false;
		for (int groupIndex = 0; groupIndex < mGroupList.size(); groupIndex++) {

			if (mGroupList.get(groupIndex).size() > 0) {
				groupCount++;
			}
		}

		if (groupCount > 7) {
			isExceedGroupILimit = true;
		}

		return isExceedGroupILimit;
	}

	/**
	 * Dismisses the popup before dropping the selection so no menu stays bound to cards that are
	 * no longer selected.
	 */
	private void clearSelectedCards() {

		dismissQuickMenu();
		mSelectedCards.clear();
		mSelectedImgList.clear();
		mSelectedLayoutList.clear();
	}

	/**
	 * Discards the card whose tag is carried by removeCardView. It acts only outside the throttle
	 * window, on the player's turn, with more than 13 cards and while the I-am-back view is
	 * hidden.
	 */
	private void removeCardAndArrangeCards(ActionItem removeCardView) {

		boolean isEnable = ((TableActivityRummy) mActivity).givenTimeIsPassed(
				mLastClickTimeForDiscard, mDefaultTimeForDiscard);
		if (isEnable) {

			// The timestamp is stored before the turn and card-count checks, so a rejected attempt
			// also restarts the two-second window.
			mLastClickTimeForDiscard = SystemClock.elapsedRealtime();
			int totalCards = getTotalCards();
			if (isYourTurn && totalCards > 13
					&& !((TableActivityRummy) mActivity).isIamBackShowing()) {

				hideTimerUI();
				mGameShecduleTv.setVisibility(View.INVISIBLE);
				String removeCardTag = removeCardView.getTag();
				String cardSuite = null;
				String cardFace = null;
				for (ArrayList<PlayingCard> groupCardList : mGroupList) {

					for (PlayingCard card : groupCardList) {

						String currentCardTag = String.format("%s%s-%s",
								card.getSuit(), card.getFace(), card.getIndex());
						if (removeCardTag.equalsIgnoreCase(currentCardTag)) {

							cardSuite = card.getSuit();
							cardFace = card.getFace();
							// The break ends the walk of this group right after the removal. Since
							// each tag includes the unique index, at most one card matches.
							groupCardList.remove(card);
							break;
						}
					}
				}

				// The server discard is sent and the turn flag cleared only when a card matched;
				// the selection is cleared and the view redrawn either way.
				if (cardSuite != null && cardFace != null) {
					discardCard(cardSuite, cardFace, true);
					isYourTurn = false;
					updateTurnEventsToGraphDb(false, "removeCardAndArrangeCards");
				}
				clearSelectedCards();
				setGroupView(false);
			}
		}
	}

	/**
	 * Does nothing when tableId is null. Otherwise it sends a get_table_details request with a
	 * fresh UUID as XML to the engine, with replies going to tableDetailsListner; if the engine is
	 * not running it logs the error and shows a restart toast.
	 */
	private void getTableDetails() {

		if (tableId != null) {

			TableDetailsRequest tbldetlsRqst = new TableDetailsRequest();
			tbldetlsRqst.setCommand("get_table_details");
			tbldetlsRqst.setTableId(tableId);
			tbldetlsRqst.setUuid(RummyUtils.generateUuid());
			String xml = RummyUtils.getObjXMl(tbldetlsRqst);

			try {

				GameEngine.getInstance()
						.sendRequestToEngine(mActivity.getApplicationContext(), xml, tableDetailsListner);
			} catch (GameEngineNotRunning gameEngineNotRunning) {
				CommonMethods.logErrorForAll(TAG, gameEngineNotRunning.getMessage(), "getTableDetails");
				Toast.makeText(mActivity, R.string.error_restart, Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * Sends the same request as getTableDetails; only the method name in the error log differs.
	 */
	private void getTableDetailsFromAutoPlayResult() {

		if (tableId != null) {

			TableDetailsRequest tbldetlsRqst = new TableDetailsRequest();
			tbldetlsRqst.setCommand("get_table_details");
			tbldetlsRqst.setTableId(tableId);
			tbldetlsRqst.setUuid(RummyUtils.generateUuid());
			String xmlData = RummyUtils.getObjXMl(tbldetlsRqst);

			try {

				GameEngine.getInstance().sendRequestToEngine(mActivity.getApplicationContext(), xmlData, tableDetailsListner);
			} catch (GameEngineNotRunning gameEngineNotRunning) {
				CommonMethods.logErrorForAll(TAG, gameEngineNotRunning.getMessage(), "getTableDetailsFromAutoPlayResult");
				Toast.makeText(mActivity, R.string.error_restart, Toast.LENGTH_SHORT).show();
			}

		}
	}
}
