/*
 * Runs the game table screen for one rummy table, identified by tableId, inside a
 * TableActivityRummy host. onCreateView builds the screen and, when the host shows its I-am-back
 * state, replays the cached table-details and players-rank events; otherwise it reports the
 * auto-play status. onViewCreated then sends a load analytics event. The rest handles the
 * card-selection quick menu, the declare tooltip, button states and the short card-transfer
 * animations. The animations share mDummyVies and the dummy deck layouts, and every animation
 * clears them before and after it runs.
 */
package in.glg.rummy.fragments;
import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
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
import com.tornetor.TR_LIB.databinding.FragmentGameBinding;

import in.glg.rummy.CommonMethods.CommonMethods;
import in.glg.rummy.GameRoom.TableActivityRummy;
import in.glg.rummy.RummyApplication;
import in.glg.rummy.actionmenu.ActionItem;
import in.glg.rummy.actionmenu.QuickAction;
import in.glg.rummy.anim.Animation;
import in.glg.rummy.anim.AnimationListener;
import in.glg.rummy.anim.TransferAnimation;
import in.glg.rummy.event.RummyGraphDBEvents;
import in.glg.rummy.models.Event;
import in.glg.rummy.models.GamePlayer;
import in.glg.rummy.models.JoinedTable;
import in.glg.rummy.models.PlayingCard;
import in.glg.rummy.models.TableDetails;
import in.glg.rummy.utils.RummyUtils;
import in.glg.rummy.utils.TLog;
import in.glg.rummy.view.RummyViewGameRoom;

import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

public class TablesFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener {
    private final static String TAG = TablesFragment.class.getSimpleName();
    private ImageView mOpenJokerCard;
    private LinearLayout bottom_actions;
    private LinearLayout secure_bottom_view;
    private Button mDeclareBtn;
    private Button mDropPlayer;
    private Button mShowBtn;
    private CheckBox mAutoDropPlayer;
    /**
     * Holds the temporary card images created for the transfer animations; clearAnimationData
     * empties it together with the layouts that host them.
     */
    private ArrayList<ImageView> mDummyVies = new ArrayList<>();
    private TextView gameid_tourney_tv;
    private Event mPlayersRank;
    private Activity mActivity = null;

    private TableDetails mTableDetails;
    private View mUserPlayerLayout;
    private View mSecondPlayerLayout;
    private View mThirdPlayerLayout;
    private View mFourthPlayerLayout;
    private View mFifthPlayerLayout;
    private View mSixthPlayerLayout;
    private View mMeldCardsView;
    private boolean is_private = false;
    private boolean mIsMelding = false;
    private RummyApplication mRummyApplication;
    private FragmentGameBinding binding;
    public String tableId;

    /**
     * mSelectedCards, mSelectedImgList and mSelectedLayoutList are matched by view tags, and
     * showQuickAction relies on the selected image and layout carrying the same tag string.
     */
    private ArrayList<PlayingCard> mSelectedCards;
    private ArrayList<ImageView> mSelectedImgList;
    private ArrayList<LinearLayout> mSelectedLayoutList;
    private QuickAction mQuickAction;
    private View mGameResultsView;
    /**
     * When true, setTableButtonsUI hides the table-switch layout for this table.
     */
    public boolean isGameResultsShowing = false;
    private boolean isMeldFragmentShowing = false;
    private boolean isSmartCorrectionShowing = false;
    public String mGameId = "";
    private List<GamePlayer> mPlayersList;
    private RummyViewGameRoom mRummyView;
    private RelativeLayout mDummyLayout;
    private RelativeLayout mDummyOpenDeckLayout;
    private RelativeLayout mUserDiscardLaout;
    private Button sortCards;
    private ImageView mOpenCard;
    private String mTourneyId;
    private SimpleTooltip simpleTooltip;
    /**
     * Set to "yes" once this table is known to be a tournament table; it otherwise stays empty.
     */
    private String strIsTourneyTable = "";
    private ActionItem mGroupView, mDiscardView;
    private CopyOnWriteArrayList<PlayingCard> faceUpCardList;
    /**
     * Player seat views in a fixed order, with the user's own seat at index 0.
     */
    private ArrayList<View> mPlayerBoxesAll = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Any exception in the setup steps below is logged and skips the remaining steps, but the
        // inflated view is still returned, so the screen can appear only partly set up.
        View view = inflater.inflate(R.layout.fragment_game, container, false);
        try {
            init();
            getUserData();
            // setBuildVersion, initializePlayerBoxesInList and loadDummyCardsView read view fields
            // such as mMeldCardsView, mGameResultsView and mDummyLayout, so the earlier steps must
            // assign those fields before these calls run.
            setIdsToViews(view);
            setScreenSize();
            setBuildVersion();
            initializePlayerBoxesInList();
            handleBackButton(view);
            setListnersToViews();
            initGameRoom();
            checkGameType();
            setPrivateTableLayout(is_private);
            blockUserView();
            // mActivity must be a TableActivityRummy; the cast throws otherwise, and the catch
            // below absorbs it.
            if (((TableActivityRummy) mActivity).isIamBackShowing()) {
                TableDetails tableDetails = null;
                Event tableDetailsEvent = null;
                boolean isTableDetailsEventStored = false;
                // Replays every cached event in order. A get_table_details event for this table is
                // kept for handling after the loop, while a players_rank event updates the ranks
                // straight away.
                for (Event event : RummyUtils.tableDetailsList) {
                    if (event.getEventName().equalsIgnoreCase("get_table_details")) {
                        tableDetails = event.getTableDetails();

                        // A tournament table is accepted only when its table id matches this
                        // fragment's, case-insensitively; its schedule name then becomes
                        // mTourneyId.
                        if (tableDetails.getTournament_table() != null && tableDetails.getTournament_table().equalsIgnoreCase("yes")) {
                            //tourney screen
                            if (tableId != null && tableDetails.getTableId() != null && tableId.equalsIgnoreCase(tableDetails.getTableId())) {
                                TLog.e("rummy_dev", "tourney id by schedulename=" + tableDetails.getSchedulename());
                                strIsTourneyTable = "yes";
                                mTourneyId = tableDetails.getSchedulename();
                                mGameId = tableDetails.getGame_id();
                                Log.d("TOURNEY_LOG", "1236 details.getGame_id() = " + tableDetails.getGame_id());
                                checkTournament();
                            }
                        }

                        if (tableDetails != null && tableDetails.getTableId() != null && tableDetails.getTableId().equalsIgnoreCase(tableId)) {
                            tableDetailsEvent = event;
                            isTableDetailsEventStored = true;
                        }
                        // mGameId is taken from each get_table_details event that has game
                        // details, so the value left at the end comes from the last such event in
                        // the list.
                        if (tableDetails.getGameDetails() != null) {
                            mGameId = tableDetails.getGameDetails().getGameId();
                            RummyUtils.mGameId = mGameId;
                            Log.d("TOURNEY_LOG", "1250 details.getGameDetails().getGameId() = " + tableDetails.getGameDetails().getGameId());
                            if (!TextUtils.isEmpty(mGameId))
                                gameid_tourney_tv.setText("#" + mGameId);
                        }
                    } else if (event.getEventName().equalsIgnoreCase("players_rank")) {
                        if (getArguments().getString("gameType") != null && getArguments().getString("gameType").equalsIgnoreCase("tournament")) {
                            strIsTourneyTable = "yes";
                        }
                        mPlayersRank = event;
                        mPlayersList = event.getPlayers();
                        updatePlayersRank();
                    }
                }
                // If no cached details matched this table they are requested again; otherwise the
                // stored event is handled with its own timestamp.
                if (!isTableDetailsEventStored)
                    getTableDetails();
                else if (tableDetailsEvent != null && tableDetailsEvent.getTableDetails() != null)
                    handleGetTableDetailsEvent(tableDetailsEvent.getTableDetails(), tableDetailsEvent.getTimestamp());
            } else
                sendAutoPlayStatus();

            // Starts with the playing controls in their idle state; setUserOptions(false) returns
            // early when the host reports isFromIamBack.
            setUserOptions(false);
            loadDummyCardsView();
            setTableButtonsUI();
            checkTourneyBalance();
        } catch (Exception e) {
            CommonMethods.logErrorForAll(TAG, e.getMessage(), "onCreateView");
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = FragmentGameBinding.bind(view);
        mRummyApplication = RummyApplication.getInstance();
        try {
            // While the I-am-back view shows, the secure bottom bar stays hidden.
            if (((TableActivityRummy) mActivity).isIamBackShowing()) {
                secure_bottom_view.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            CommonMethods.logErrorForAll(TAG, e.getMessage(), "onViewCreated");
        }
        String tablePosition = "";
        long wait_time = 0;
        // wait_time is in milliseconds and stays 0 without an action_start_time argument. For
        // example, a start time 1500 ms before this line gives "1500".
        if (getArguments() != null && getArguments().containsKey("action_start_time")) {
            long action_start_time = getArguments().getLong("action_start_time");
            wait_time = System.currentTimeMillis() - action_start_time;
        }

        // mGameId is read here after onCreateView may already have set it from the cached events.
        tablePosition = checkTableIdPosition(tableId);
        HashMap<String, String> event_attributes = new HashMap<>();
        event_attributes.put("table_position", tablePosition);
        event_attributes.put("table_id", tableId);
        event_attributes.put("game_id", mGameId);
        event_attributes.put("wait_time", String.valueOf(wait_time));
        CommonMethods.sendRummyGraphDBEvents(mActivity, event_attributes, String.valueOf(RummyGraphDBEvents.rummy_game_room_loaded));
    }

    private void setBuildVersion() {
        TextView tv_version_ms = mMeldCardsView.findViewById(R.id.versionNumber_ms);
        TextView tv_version_gs = mGameResultsView.findViewById(R.id.versionNumber_gs);
        // Concatenating with "" turns the version value into a String for both the meld and the
        // results screens.
        tv_version_ms.setText("" + RummyUtils.getVersionNumber(getContext()));
        tv_version_gs.setText("" + RummyUtils.getVersionNumber(getContext()));
    }

    /**
     * Maps this table to its slot among the joined tables. For example, joined ids [A, B] with
     * tableId B give "T1" and with A give "T0". One joined table gives "T0" only on a match. Any
     * other count, or no match, gives "-1".
     */
    private String checkTableIdPosition(String tableId) {
        String tableposition = "-1";
        if (mRummyApplication == null) {
            mRummyApplication = RummyApplication.getInstance();
        }
        List<JoinedTable> joinedTables = mRummyApplication.getJoinedTableIds();
        if (joinedTables.size() == 2) {
            if (Objects.equals(joinedTables.get(0).getTabelId(), tableId)) {
                tableposition = "T0";
            } else if (Objects.equals(joinedTables.get(1).getTabelId(), tableId)) {
                tableposition = "T1";
            }
        } else if (joinedTables.size() == 1) {
            if (Objects.equals(joinedTables.get(0).getTabelId(), tableId)) {
                tableposition = "T0";
            }
        }
        return tableposition;
    }

    private void initializePlayerBoxesInList() {
        // Clearing first stops the seats from being added twice if the view is created again.
        mPlayerBoxesAll.clear();
        mPlayerBoxesAll.add(mUserPlayerLayout);
        mPlayerBoxesAll.add(mSecondPlayerLayout);
        mPlayerBoxesAll.add(mThirdPlayerLayout);
        mPlayerBoxesAll.add(mFourthPlayerLayout);
        mPlayerBoxesAll.add(mFifthPlayerLayout);
        mPlayerBoxesAll.add(mSixthPlayerLayout);
    }

    public void setTableButtonsUI() {
        if (tableId != null) {
            TLog.e("rummy_dev", "set table button ui calling=" + tableId);
        }
        boolean isIamBackShowing = ((TableActivityRummy) mActivity).isIamBackShowing();
        // The table layout is hidden while any overlay covers the game (results, I-am-back, meld
        // or smart correction) and shown otherwise.
        if (isGameResultsShowing || isIamBackShowing || isMeldFragmentShowing || isSmartCorrectionShowing)
            ((TableActivityRummy) mActivity).hideGameTablesLayout(tableId);
        else
            ((TableActivityRummy) mActivity).showGameTablesLayout(tableId);
    }

    public void setTableButtonsUIForTournament() {
        if (tableId != null) {
            TLog.e(TAG, "set table button ui calling=" + tableId);
        }
        boolean isIamBackShowing = ((TableActivityRummy) mActivity).isIamBackShowing();
        // Same rule as setTableButtonsUI, but when nothing covers the game it shows the tournament
        // variant of the layout.
        if (isGameResultsShowing || isIamBackShowing || isMeldFragmentShowing || isSmartCorrectionShowing)
            ((TableActivityRummy) mActivity).hideGameTablesLayout(tableId);
        else
            ((TableActivityRummy) mActivity).showGameTablesLayoutForTournament();
    }

    public void hideQuickAction() {
        dismissQuickMenu();
        dismissToolTipView();
    }

    public void arrangeSelectedCards(String tableId) {

        // Acts only for this fragment's table. With exactly one selected card it clicks that
        // card's view in the game room, found by the tag suit + face + "-" + index; for example,
        // suit "s", face "7" and index 2 give "s7-2". With several selected cards it clears the
        // selection.
        if (tableId.equalsIgnoreCase(this.tableId)) {
            if (mSelectedCards != null && mSelectedCards.size() == 1) {
                for (PlayingCard card : mSelectedCards) {
                    // The lookup runs twice, once for the null check and once for the click, so
                    // the click always goes to the view that was just found.
                    if (getLastSelectedCardView(card.getSuit() + card.getFace() + "-" + card.getIndex()) != null)
                        getLastSelectedCardView(card.getSuit() + card.getFace() + "-" + card.getIndex()).performClick();
                }
            } else if (mSelectedCards != null && mSelectedCards.size() > 1) {
                clearSelectedCards();
            }
        }
    }

    public void showQuickAction(String tableId) {
        try {
            dismissQuickMenu();
            ((TableActivityRummy) mActivity).hideAddGameLayout();
            boolean isGameResultVisible = false;
            // no quick action while game results show or for another table
            if (mGameResultsView.getVisibility() == View.VISIBLE)
                isGameResultVisible = true;

            // No menu is shown while the results view is visible, or when the request is for
            // another table.
            if (isGameResultVisible || !tableId.equalsIgnoreCase(this.tableId))
                return;
            if (mSelectedCards.size() == 0) {
                dismissQuickMenu();
                return;
            }
            // The card count taken here decides below whether a single card may be discarded.
            int cardSize = getTotalCards();
            if (mSelectedCards.size() > 0) {
                // The most recently selected card anchors the menu. Its tag is built as suit +
                // face + "-" + index and compared with each selected image's tag until one
                // matches.
                PlayingCard playingCard = mSelectedCards.get(mSelectedCards.size() - 1);
                for (ImageView img : mSelectedImgList) {
                    String imgTag = String.format("%s", img.getTag().toString());
                    String cardString = String.format("%s%s-%s", playingCard.getSuit(), playingCard.getFace(), playingCard.getIndex());

                    if (imgTag.equalsIgnoreCase(cardString)) {
                        mQuickAction = new QuickAction(getContext(), 1);
                        // Two or more selected cards get a GROUP action. The Show button appears
                        // and is enabled only while melding.
                        if (mSelectedCards.size() > 1) {
                            mGroupView = new ActionItem(2, "GROUP");
                            mQuickAction.addActionItem(mGroupView);
                            LinearLayout selectedLayout = getLastSelectedView(img);
                            mQuickAction.show(selectedLayout);
                            if (mIsMelding) {
                                showView(mShowBtn);
                                mShowBtn.setEnabled(true);
                            } else
                                makeShowButtonInvisible(mShowBtn);
                        } else {
                            // A single card gets DISCARD only when the hand holds more than 13
                            // cards, as with 14 cards after a pick. With 13 or fewer, no action is
                            // added and the menu is never shown.
                            if (cardSize > 13) {
                                mDiscardView = new ActionItem(1, "DISCARD");
                                // The card tag is stored on the action so that
                                // removeCardAndArrangeCards can tell which card to discard.
                                mDiscardView.setTag(cardString);
                                mQuickAction.addActionItem(mDiscardView);
                                LinearLayout selectedLayout = getLastSelectedView(img);
                                int[] location = new int[2];
                                img.getLocationOnScreen(location);

                                // location[0] is the x and location[1] the y coordinate of the view on screen
                                int x = location[0];
                                int y = location[1];

                                // Moves the discard overlay to the selected card's screen position
                                // before the card is animated.
                                mUserDiscardLaout.setX(x);
                                mUserDiscardLaout.setY(y);

                                animateCard(selectedLayout);
                                mQuickAction.show(selectedLayout);

                                showView(mShowBtn);
                                mShowBtn.setEnabled(true);
                            }
                        }
                        mQuickAction.setOnActionItemClickListener(new QuickAction.OnActionItemClickListener() {
                            @Override
                            public void onItemClick(QuickAction source, int pos, int actionId) {

                                // Action 1 removes the first entry from the selection; with a
                                // single-card discard that entry is the discarded card. Action 2
                                // groups the selection, and any other id melds it.
                                if (actionId == 1) {
                                    if (mSelectedCards.size() > 0)
                                        mSelectedCards.remove(mSelectedCards.get(0));
                                    removeCardAndArrangeCards(mDiscardView);
                                    mQuickAction.dismiss();
                                } else if (actionId == 2) {
                                    groupCards();
                                } else {
                                    meldCards();
                                }

                            }
                        });
                        // Only the first image whose tag matches is used.
                        break;
                    }
                }
            }
        } catch (Exception e) {
            CommonMethods.logErrorForAll(TAG, e.getMessage(), "showQuickAction");
            TLog.e("TablesFragment@926", e + "");
        }
    }

    // finds the card view in the game room whose tag matches the given one
    private LinearLayout getLastSelectedCardView(String tag) {
        // Returns null when the game room has no root view or no child has a matching tag. Every
        // child is cast to LinearLayout, and tags are compared ignoring case.
        RelativeLayout cardsContainer = mRummyView.getRootView();
        if (cardsContainer == null) return null;
        for (int i = 0; i < cardsContainer.getChildCount(); i++) {
            LinearLayout childView = (LinearLayout) cardsContainer.getChildAt(i);
            if (childView != null && childView.getTag() != null)
                if (tag.equalsIgnoreCase(childView.getTag().toString())) {
                    return childView;
                }
        }
        return null;
    }

    /**
     * Returns the selected layout whose tag equals the image's tag, or null when none does.
     */
    private LinearLayout getLastSelectedView(ImageView imgView) {
        LinearLayout layout = null;
        for (LinearLayout layout1 : mSelectedLayoutList) {
            if (imgView.getTag().toString().equalsIgnoreCase(layout1.getTag().toString())) {
                return layout1;
            }
        }
        return layout;
    }

    //load invisible dummy closed cards on the closed deck
    private void loadDummyCardsView() {
        try {
            TLog.e(TAG, "loadDummyCardsView@954");
            // Clearing first stops repeated calls from stacking extra images.
            clearAnimationData();
            RelativeLayout.LayoutParams cardParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // The loop only sets the count at 13. Each card fills the dummy layout, so the
            // invisible closed-card images sit on top of one another.
            for (int index = 12; index >= 0; index--) {
                ImageView mCloseCardView = new ImageView(mActivity);
                mCloseCardView.setLayoutParams(cardParams);
                // The closed-card image is looked up by its resource name "closedcard" in the app
                // package.
                mCloseCardView.setImageResource(mActivity.getResources().getIdentifier("closedcard", "drawable", mActivity.getPackageName()));
                mCloseCardView.setVisibility(View.INVISIBLE);
                mDummyLayout.addView(mCloseCardView);
                mDummyVies.add(mCloseCardView);
            }
        } catch (Exception e) {
            CommonMethods.logErrorForAll(TAG, e.getMessage(), "loadDummyCardsView");
        }
    }

    private void animatePickCaCard(int adapterPosition, View destView, boolean isDeckViewSelected, boolean isIamback) {
        // Nothing is animated when the host reports isFromIamBack.
        if (((TableActivityRummy) mActivity).isFromIamBack()) return;
        // Picking from the open pile while exactly one face-up card is left hides mOpenJokerCard.
        if (faceUpCardList != null && faceUpCardList.size() == 1 && !isDeckViewSelected) {
            hideView(mOpenJokerCard);
        }
        clearAnimationData();
        RelativeLayout.LayoutParams cardParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        //for closed deck card
        if (isDeckViewSelected) {
            ImageView mCloseCardView = new ImageView(getContext());
            mCloseCardView.setLayoutParams(cardParams);
            mCloseCardView.setImageResource(mActivity.getResources().getIdentifier("closedcard", "drawable", mActivity.getPackageName()));
            mCloseCardView.setVisibility(View.INVISIBLE);
            mDummyLayout.addView(mCloseCardView);
            mDummyVies.add(mCloseCardView);

            // After clearAnimationData the new image is the list's only entry, so adapterPosition
            // must be 0 here.
            ImageView imageView = mDummyVies.get(adapterPosition);
            imageView.setVisibility(View.VISIBLE);
            TransferAnimation rotationAnimPlayer = new TransferAnimation(imageView);
            // Each transfer lasts 400 ms, and clearing on completion removes the temporary image.
            rotationAnimPlayer.setDuration(400L);
            rotationAnimPlayer.setListener(new AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    clearAnimationData();

                }
            });
            if (!isIamback) {
                rotationAnimPlayer.setDestinationView(destView).animate();
            } else {
                // In the I-am-back case the animation runs only if the game room has at least one
                // child; getChildAt returns null when it has none.
                View dv = mRummyView.getChildAt(mRummyView.getChildCount() - 1);
                if (dv != null)
                    rotationAnimPlayer.setDestinationView(destView).animate();
            }
        } else {
            //for opened cards
            ImageView mCloseCardView = new ImageView(getContext());
            mCloseCardView.setLayoutParams(cardParams);
            mCloseCardView.setVisibility(View.INVISIBLE);
            // The moving image copies whatever the open card currently shows. The open-deck
            // overlay is emptied first, so only one copy exists.
            mCloseCardView.setImageDrawable(mOpenCard.getDrawable());
            mDummyOpenDeckLayout.removeAllViews();
            mDummyOpenDeckLayout.addView(mCloseCardView);
            mDummyVies.add(mCloseCardView);

            // As in the closed-deck branch, the list holds only this image, so the position must
            // be 0.
            ImageView imageView = mDummyVies.get(adapterPosition);
            imageView.setVisibility(View.VISIBLE);


            TransferAnimation rotationAnimPlayer = new TransferAnimation(imageView);
            rotationAnimPlayer.setDuration(400L);
            rotationAnimPlayer.setListener(new AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    clearAnimationData();

                }
            });
            rotationAnimPlayer.setDestinationView(destView).animate();
        }
    }

    private void animateDiscardCard(int adapterPosition, View destView) {

        // Discard animations are also skipped when the host reports isFromIamBack.
        if ((((TableActivityRummy) mActivity).isFromIamBack()))
            return;

        // The temporary card starts inside the discarding player's own dummy layout, which
        // clearAnimationData does not touch, so that layout is emptied here and again when the
        // animation ends.
        RelativeLayout mPlayerDummyLayout = destView.findViewById(R.id.player_discard_dummy_layout);
        mPlayerDummyLayout.removeAllViews();
        mPlayerDummyLayout.invalidate();
        clearAnimationData();
        RelativeLayout.LayoutParams cardParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        ImageView mCloseCardView = new ImageView(getContext());
        mCloseCardView.setLayoutParams(cardParams);
        // The moving card shows its back, not the discarded face.
        mCloseCardView.setImageResource(mActivity.getResources().getIdentifier("closedcard", "drawable", mActivity.getPackageName()));
        mCloseCardView.setVisibility(View.INVISIBLE);

        mPlayerDummyLayout.addView(mCloseCardView);

        mDummyVies.add(mCloseCardView);

        ImageView imageView = mDummyVies.get(adapterPosition);
        imageView.setVisibility(View.VISIBLE);

        TransferAnimation rotationAnimPlayer = new TransferAnimation(imageView);
        rotationAnimPlayer.setDuration(400L);
        rotationAnimPlayer.setListener(new AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mPlayerDummyLayout.removeAllViews();
                mPlayerDummyLayout.invalidate();
                clearAnimationData();

            }
        });
        // The discard moves toward the open card, the reverse of a pick.
        rotationAnimPlayer.setDestinationView(mOpenCard).animate();
    }

    /**
     * Removes the temporary images from both deck overlays and forgets them. Every animation calls
     * this before it starts and when it ends, so only one animation's images exist at a time.
     */
    private void clearAnimationData() {
        mDummyOpenDeckLayout.removeAllViews();
        mDummyOpenDeckLayout.invalidate();

        mDummyLayout.removeAllViews();
        mDummyLayout.invalidate();

        mDummyVies.clear();
    }

    public void showDeclareButton() {
        showView(bottom_actions);
        // Dropping is disabled whenever the declare button is offered.
        disableDropButton(mDropPlayer);

        showView(mDeclareBtn);
    }

    public void showDeclareHelpView() {
        String table_id = ((TableActivityRummy) mActivity).getActiveTableId();
        // Only the active table gets the declare controls and tooltip; another table just
        // dismisses any tooltip it holds.
        if (table_id.equalsIgnoreCase(tableId)) {
            hideView(secure_bottom_view);
            showView(bottom_actions);
            hideResumeLayout(false);
            showView(mDeclareBtn);
            enableView(mDeclareBtn);

            showView(sortCards);
            enableView(sortCards);

            // Show is hidden and disabled, and auto-drop and drop are turned off, so only Declare
            // and Sort stay usable.
            makeShowButtonInvisible(mShowBtn);
            mShowBtn.setEnabled(false);

            hideView(mAutoDropPlayer);
            disableDropButton(mDropPlayer);
            // Any earlier tooltip is dismissed first so that two do not stack on the button.
            dismissToolTipView();
            simpleTooltip = new SimpleTooltip.Builder(mDeclareBtn.getContext())
                    .anchorView(mDeclareBtn)
                    .text("Please group your cards and\nclick on 'Declare' button.")
                    .gravity(Gravity.TOP)
                    .animated(true)
                    .arrowColor(Color.WHITE)
                    .arrowWidth(40)
                    .backgroundColor(Color.WHITE)
                    .transparentOverlay(false)
                    .overlayOffset(0)
                    .highlightShape(1)
                    .contentView(R.layout.declare_tooltip_layout, R.id.tv_text)
                    .overlayMatchParent(true)
                    .build();
            simpleTooltip.show();
        } else dismissToolTipView();
    }

    /**
     * Does nothing without a tooltip. A failure during dismissal is logged rather than thrown.
     */
    private void dismissToolTipView() {
        try {
            if (simpleTooltip != null)
                simpleTooltip.dismiss();
        } catch (Exception e) {
            CommonMethods.logErrorForAll(TAG, e.getMessage(), "dismissToolTipView");
        }
    }

    private void setUserOptions(boolean isPlaying) {
        // While playing, Sort and Drop are shown and Drop is enabled. On every branch the
        // auto-drop checkbox ends disabled and hidden.
        if (isPlaying) {
            showView(sortCards);
            showView(mDropPlayer);
            enableDropButton(mDropPlayer);
            if (mTableDetails == null) {
                disableView(mAutoDropPlayer);
                hideView(mAutoDropPlayer);
            } else if (mTableDetails.getTableType().equalsIgnoreCase("BEST_OF_2")) {
                if (mTableDetails.getTableType().equalsIgnoreCase("BEST_OF_3")) {
                    disableDropButton(mDropPlayer);
                    hideView(mAutoDropPlayer);
                } else {
                    disableView(mAutoDropPlayer);
                    hideView(mAutoDropPlayer);
                }
            } else {
                disableView(mAutoDropPlayer);
                hideView(mAutoDropPlayer);
            }
        } else {
            // When the host reports isFromIamBack, the buttons keep their current state.
            if (((TableActivityRummy) mActivity).isFromIamBack())
                return;
            // When not playing, Sort and Show are hidden, Drop is disabled and auto-drop is
            // hidden.
            makeSortButtonInvisible(sortCards);
            disableDropButton(mDropPlayer);
            hideView(mAutoDropPlayer);
            makeShowButtonInvisible(mShowBtn);
        }
    }

}
