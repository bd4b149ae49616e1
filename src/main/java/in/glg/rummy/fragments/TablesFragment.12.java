/*
 * Backs a rummy table screen by wiring its buttons, checkboxes and the open-deck drop target to
 * handlers in this fragment or in the host TableActivityRummy. A discard starts as a drag dropped
 * on the open-deck container and goes through discardToDiscard, which finds the dragged card in
 * mGroupList by its tag, takes it out of its group and mSelectedCards, then calls discardCard and
 * redraws the groups. The auto-drop and drop-and-go choices share the resume layout clResumeGame:
 * choosing one shows it, and tapping resume hides it again and clears the auto-drop flag. Most
 * taps also send an analytics event holding the table position, table id and mGameId.
 */
package in.glg.rummy.fragments;

import android.app.Activity;
import android.os.SystemClock;
import android.view.DragEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import com.tornetor.TR_LIB.R;

import in.glg.rummy.CommonMethods.CommonMethods;
import in.glg.rummy.GameRoom.TableActivityRummy;
import in.glg.rummy.dialogs.TableConfirmationDialog;
import in.glg.rummy.event.RummyGraphDBEvents;
import in.glg.rummy.models.PlayingCard;
import in.glg.rummy.utils.RummyUtils;
import in.glg.rummy.utils.TLog;
import in.glg.rummy.view.RummyViewGameRoom;
import java.util.ArrayList;
import java.util.HashMap;

public class TablesFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener{
    private Activity mActivity = null;
    private Button sortCards;
    /**
     * Static, so one value is shared by every instance; the shown code only logs it.
     */
    public static String myTableId;
    private boolean actionPerformed = false;
    /**
     * elapsedRealtime of the last discard attempt that passed the debounce; together with the 2000
     * ms window below it throttles drag discards.
     */
    private long mLastClickTimeForDiscard = 0L;
    private long mDefaultTimeForDiscard = 2000;

    private ImageView mLeaveTableBtn, mSettingsBtn, mOpenCard, mFaceDownCards;
    private Button mDropPlayer, mShowBtn, mDeclareBtn;
    private CheckBox mAutoDropPlayer, mLastGamePlayer, mDropAndGoPlayer;
    public String tableId;

    private RummyViewGameRoom mRummyView;
    /**
     * Must be true for a drop to discard; discardToDiscard clears it once a card goes.
     */
    public boolean isYourTurn = false;

    private TextView game_id_tb;

    private ArrayList<PlayingCard> mSelectedCards;
    private boolean autoDropPlayerFlag = false;
    /**
     * Cards in hand by group; the drop handler searches every group for the dragged card and
     * removes it in place.
     */
    private ArrayList<ArrayList<PlayingCard>> mGroupList = new ArrayList<>();

    private TextView mGameShecduleTv;
    private LinearLayout tourney_expanded_layout;

    private ImageView iv_open_cards_show;

    private RelativeLayout rl_open_deck_container;

    private ImageView expandTourneyInfo,collapseTourneyInfo;
    private LinearLayout ll_last_game_checkbox;
    private LinearLayout ll_drop_go_checkbox;
    private ViewGroup clResumeGame;
    private AppCompatTextView tvResume;
    private Button btn_leave_table_game_result;

    AppCompatButton addCashButton = null;

    public String mGameId = "";

    /**
     * Dereferences every view field, so all of them, including addCashButton, must be assigned
     * before this runs.
     */
    private void setListnersToViews() {
        sortCards.setOnClickListener(this);

        mSettingsBtn.setOnClickListener(this);

        mFaceDownCards.setOnClickListener(this);
        mOpenCard.setOnClickListener(this);
        mDropPlayer.setOnClickListener(this);
        mLeaveTableBtn.setOnClickListener(this);
        mShowBtn.setOnClickListener(this);
        mDeclareBtn.setOnClickListener(this);
        expandTourneyInfo.setOnClickListener(this);
        collapseTourneyInfo.setOnClickListener(this);
        tourney_expanded_layout.setOnClickListener(this);
        iv_open_cards_show.setOnClickListener(this);
        btn_leave_table_game_result.setOnClickListener(this);
        addCashButton.setOnClickListener(this);

        rl_open_deck_container.setOnDragListener(new View.OnDragListener() {
            @Override
            public boolean onDrag(View v, DragEvent event) {
                DragEvent dragEvent=event;

                int dragAction=dragEvent.getAction();
                switch (dragAction)
                {
                    case DragEvent.ACTION_DRAG_ENTERED:
                        TLog.d("DragEvent","ACTION_DRAG_ENTERED");
                        break;
                    case DragEvent.ACTION_DRAG_EXITED:
                        TLog.d("DragEvent","ACTION_DRAG_EXITED");
                        break;
                    case DragEvent.ACTION_DRAG_ENDED:
                        TLog.d("DragEvent","ACTION_DRAG_ENDED");
                        // Runs whether or not the drag ended in a drop, so card slots are
                        // refreshed even after a cancelled drag.
                        mRummyView.getUpdateCardsSlots();
                        break;

                    // Returning true here is what makes the container receive later events of this
                    // drag, including ACTION_DROP.
                    case DragEvent.ACTION_DRAG_STARTED:
                        TLog.d("DragEvent","ACTION_DRAG_STARTED");
                        return true;

                    case DragEvent.ACTION_DROP:
                        TLog.d("DragEvent","ACTION_DROP");
                        hideTimerUI();
                        // The local state is whatever view the drag was started with; any other
                        // payload is ignored, but the drop is still consumed.
                        if(dragEvent.getLocalState()!=null&&dragEvent.getLocalState() instanceof View){
                            View view= (View) dragEvent.getLocalState();
                            discardToDiscard(view);
                        }

                        return true;

                }
                // Entered, exited and ended fall through to here; for those actions the framework
                // ignores the returned value.
                return false;
            }
        });

        // Any change hides the drop button; checking asks for confirmation first, while unchecking
        // applies at once.
        mAutoDropPlayer.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                hideView(mDropPlayer);

                if (isChecked) {
                    showAutoDropDialog();

                } else {
                    setAutoDropSetting(isChecked);
                }

            }
        });


        ll_last_game_checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String checkTableIdPosition= checkTableIdPosition(tableId);
                HashMap<String, String> data = new HashMap<>();
                data.put("table_position",checkTableIdPosition);
                data.put("table_id",tableId);
                data.put("game_id",mGameId);
                // The event is sent before the connection check, so it is recorded even when the
                // tap is then rejected.
                CommonMethods.sendRummyGraphDBEvents(mActivity,data,String.valueOf(RummyGraphDBEvents.rummy_lastgame_selected));

                if(!((TableActivityRummy)mActivity).isConnectedToGameEngine())
                {
                    ((TableActivityRummy)mActivity).showUpNotConnectedToEngineUI();
                    return;
                }
                closeSettingViewIfOpen();

                // Acts as a toggle: a ticked box is unticked without a dialog, and ticking goes
                // through the confirm dialog only when RummyUtils enables it.
                if (mLastGamePlayer.isChecked()) {
                    mLastGamePlayer.setChecked(false);
                }
                else if(RummyUtils.IS_LAST_GAME_CONFIRM_DIALOG_ENABLED)
                    showLastGameConfirmDialog();
                else
                    mLastGamePlayer.setChecked(true);

            }
        });

        ll_drop_go_checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                closeSettingViewIfOpen();

                if(!((TableActivityRummy)mActivity).isConnectedToGameEngine())
                {
                    ((TableActivityRummy)mActivity).showUpNotConnectedToEngineUI();
                    return;
                }

                // Only an unticked box reacts; once ticked, tapping again does nothing, and the
                // box is unticked only through hideResumeLayout.
                if (!mDropAndGoPlayer.isChecked()) {
                    showDropGoConfirmDialog();
                    String checkTableIdPosition= checkTableIdPosition(tableId);
                    HashMap<String, String> data = new HashMap<>();
                    data.put("table_position",checkTableIdPosition);
                    data.put("table_id",tableId);
                    data.put("game_id",mGameId);
                    CommonMethods.sendRummyGraphDBEvents(mActivity,data,String.valueOf(RummyGraphDBEvents.rummy_drop_go_selected));
                }
            }
        });

        // Resume unticks drop-and-go and switches auto-drop off before logging the click.
        tvResume.setOnClickListener(tv -> {
            hideResumeLayout(true);
            String checkTableIdPosition= checkTableIdPosition(tableId);
            HashMap<String, String> data = new HashMap<>();
            data.put("table_position",checkTableIdPosition);
            data.put("table_id",tableId);
            data.put("game_id",mGameId);
            CommonMethods.sendRummyGraphDBEvents(mActivity,data,String.valueOf(RummyGraphDBEvents.rummy_resume_click));
        });

    }

    /**
     * The flag decides whether the drop-and-go box is unticked; auto-drop is always turned off,
     * and that call also hides the auto-drop checkbox.
     */
    private void hideResumeLayout(boolean unticleDrop) {
        if(unticleDrop)  mDropAndGoPlayer.setChecked(false);
        autoDropPlayerFlag = false;
        setAutoDropSetting(autoDropPlayerFlag);
        clResumeGame.setVisibility(View.GONE);
        hideResumeShadow();
    }

    private void showLastGameConfirmDialog() {
        final TableConfirmationDialog dialog= new TableConfirmationDialog(getContext(),
                "Are you sure you want to leave the\ntable before next game begins?",tableId,mGameId);

        dialog.setYesClickListener(view -> {
            String checkTableIdPosition= checkTableIdPosition(tableId);
            HashMap<String, String> data = new HashMap<>();
            data.put("table_position",checkTableIdPosition);
            data.put("table_id",tableId);
            data.put("game_id",mGameId);
            CommonMethods.sendRummyGraphDBEvents(mActivity,data,String.valueOf(RummyGraphDBEvents.rummy_last_game_yes_clicked));

            mLastGamePlayer.setChecked(true);
            dialog.dismiss();
        });
        dialog.setNoAndCloseClickListener(view -> {
            dialog.dismiss();
            String checkTableIdPosition= checkTableIdPosition(tableId);
            HashMap<String, String> data = new HashMap<>();
            data.put("table_position",checkTableIdPosition);
            data.put("table_id",tableId);
            data.put("game_id",mGameId);
            // One listener serves both the No button and the close control, so the view id picks
            // which event is sent.
            if (view.getId() == R.id.no_btn) {
                CommonMethods.sendRummyGraphDBEvents(mActivity, data, String.valueOf(RummyGraphDBEvents.rummy_last_game_no_clicked));
            } else {
                CommonMethods.sendRummyGraphDBEvents(mActivity, data, String.valueOf(RummyGraphDBEvents.rummy_last_game_close_clicked));
            }
        });
        // The dialog is shown only while the host activity is alive and not finishing.
        if (mActivity != null && !mActivity.isFinishing()) {
            dialog.show();
        }
    }


    private void discardToDiscard(View view){
        // Counted before the debounce check, so it reflects the hand as it was when the drop
        // arrived.
        int totalCards = getTotalCards();
        // Drops within 2000 ms of the last accepted attempt are ignored; for example, with the
        // last attempt at 10,000 ms, a drop at 11,500 ms returns here.
        if (!((TableActivityRummy) mActivity).givenTimeIsPassed(mLastClickTimeForDiscard,
                mDefaultTimeForDiscard)) {
            return;
        }

        // Stamped before the turn check, so a drop made off-turn also starts a new 2000 ms window.
        mLastClickTimeForDiscard = SystemClock.elapsedRealtime();
        // The hand must hold more than 13 cards: with 14 the discard goes ahead, with 13 the
        // method returns and nothing changes.
        if (isYourTurn && totalCards > 13) {
            if(!((TableActivityRummy)mActivity).isIamBackShowing()) {
                view.setVisibility(View.GONE);
                showView(view);
            }else {
                return;
            }


            for (int i = 0; i < mGroupList.size(); i++) {
                ArrayList<PlayingCard> cur_list = mGroupList.get(i);
                for (final PlayingCard card : cur_list) {
                    // Tags follow suit, face, a dash, then index, compared ignoring case; for
                    // example, suit "h", face "5" and index 2 give "h5-2".
                    if (view.getTag().toString().equalsIgnoreCase(String.format("%s%s-%s", card.getSuit(), card.getFace(), card.getIndex()))){
                        mSelectedCards.remove(card);
                        mGameShecduleTv.setVisibility(View.INVISIBLE);
                        String suit = card.getSuit();
                        String face = card.getFace();
                        cur_list.remove(card);
                        discardCard(suit, face, false);
                        clearSelectedCards();
                        setGroupView(false);
                        isYourTurn = false;
                        updateTurnEventsToGraphDb(isYourTurn,"discardToDiscard");
                        // Stops iterating the list that was just changed; the outer loop still
                        // goes on through the remaining groups.
                        break;
                    }
                }
            }
            // Restores the dragged view whether or not a matching card was found.
            view.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Always hides the auto-drop checkbox; the resume layout is shown only when checked, and
     * unchecking leaves it as it is, since hiding it is done by hideResumeLayout.
     */
    private void setAutoDropSetting(boolean isChecked) {
        TLog.e("myTableId","" + myTableId);
        autoDropPlayerFlag = isChecked;
        mAutoDropPlayer.setVisibility(View.GONE);
        if (isChecked) {
            clResumeGame.setVisibility(View.VISIBLE);
            showResumeShadow();
        }
    }
    private String getGameId() {
        TLog.e("game_id_tb","" + game_id_tb.getText());
        // Returns the text before the first dash, for example "1234-5" gives "1234"; text with no
        // dash comes back whole.
        String gameId = "" + game_id_tb.getText();
        return gameId.split("-")[0].toString();
    }

    private void showDropGoConfirmDialog() {
        final TableConfirmationDialog dialog= new TableConfirmationDialog(getContext(),"Are you sure you want to drop\nthe current game and go to lobby?",tableId,mGameId);

        // Confirming ticks drop-and-go and shows the resume layout; No or close only dismisses,
        // and no event is sent.
        dialog.setYesClickListener(view -> {
            mDropAndGoPlayer.setChecked(true);
            clResumeGame.setVisibility(View.VISIBLE);
            showResumeShadow();
            dialog.dismiss();
        });
        dialog.setNoAndCloseClickListener(view -> {
            dialog.dismiss();
        });
        if (mActivity != null && !mActivity.isFinishing()) {
            dialog.show();
        }
    }

    /**
     * Reports the actionPerformed flag, which starts false.
     */
    public boolean isActionPerformed() {
        return actionPerformed;
    }
}
