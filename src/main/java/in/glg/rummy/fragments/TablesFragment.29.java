/*
 * Classifies the player's card groups at a rummy table and shows a label and icon under each of
 * the first eight groups. checkPureImpure tests each group, in a fixed order, as a pure sequence,
 * a sequence, a set, or a small all-joker group, and records one code and one valid flag per
 * group. countScore then applies the hand-level rule: melds other than pure sequences only count
 * when the hand holds a pure sequence and at least two sequences. It writes each label and adds
 * the points of invalid groups to mLatestHintSum. setLeftMargin then centres each label under its
 * group, using positions from mRummyView. Every joker test reads the shared mJockerCard, and
 * checkPureImpure must run whole each time, since it first hides and zeroes all labels.
 */
package in.glg.rummy.fragments;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.tornetor.TR_LIB.R;
import in.glg.rummy.models.PlayingCard;
import in.glg.rummy.utils.GameRoomCustomScreenLess700;
import in.glg.rummy.utils.RummyPrefManager;
import in.glg.rummy.utils.RummyUtils;
import in.glg.rummy.utils.TLog;
import in.glg.rummy.view.RummyViewGameRoom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the eight group label views and the joker card that every meld test reads; up to thirteen
 * groups are classified, but only the first eight ever get a label.
 */
public class TablesFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Context for reading the "gamehints" preference and for looking up drawables by name in
     * countScore.
     */
    private Activity mActivity = null;

    /**
     * Supplies each group's start and end position; while it is null, checkPureImpure leaves every
     * label at zero margin.
     */
    private RummyViewGameRoom mRummyView;

    /**
     * Reference card for wild jokers; isCardJoker compares faces against it and returns false for
     * every card while it is null.
     */
    private PlayingCard mJockerCard;

    /**
     * Only written to the log in setLeftMargin; it takes no part in the margin calculation.
     */
    private int fix_Left_margin_groups = 0;

    /**
     * Label containers for the first eight card groups, in order; each holds a group_N_count text
     * and a group_N_icon image that countScore fills.
     */
    LinearLayout group_1,group_2,group_3,group_4,group_5,group_6,group_7,group_8;

    /**
     * Sum of the card points of every group shown as invalid in the last countScore run; zero when
     * every labelled group is valid.
     */
    private int mLatestHintSum = 0;

    /**
     * Gives each group the first test it passes and records a code and a valid flag for it, which
     * countScore then renders. Null or empty groups add no entry to either list, so the lists can
     * be shorter than arrayLists.
     */
    private void checkPureImpure(ArrayList<ArrayList<PlayingCard>> arrayLists) {
        // Hides every label and zeroes its margin first, so a group that disappeared since the
        // last call does not keep a stale label.
        resetAllGroupsCountUI();

        // number of melds found per type: pure sequence, sequence, set, all jokers
        Map<String,Integer> pureImpCount = new HashMap<>();
        // Codes stored in meldPositionList; the counts cap the pure-sequence and sequence tests at
        // four matches each.
        pureImpCount.put("plf", 0);
        pureImpCount.put("lf", 0);
        pureImpCount.put("s", 0);
        pureImpCount.put("aj", 0);


        // Parallel lists: entry k holds the code and the valid flag of the k-th non-empty group.
        List<String> meldPositionList = new ArrayList<>();
        List<Boolean> result = new ArrayList<>();
        for (int i = 0; i < arrayLists.size(); i++) {
            if (i >= 13) break; //limit 13 groups
            boolean setOrSequenceCard;
            if (arrayLists.get(i) != null && arrayLists.get(i).size() > 0) { // Group is not empty
                // Once four pure sequences are found, later groups skip this test and fall through
                // to the sequence and set checks.
                if (pureImpCount.get("plf") < 4) {
                    // pureLifeCheck sorts the group's cards by face in place, so any group of
                    // three or more cards that reaches this call is reordered.
                    boolean PureLifeCheck = pureLifeCheck(arrayLists.get(i));
                    if (PureLifeCheck) {
                        result.add(PureLifeCheck);
                        meldPositionList.add("plf");
                        pureImpCount.put("plf", pureImpCount.get("plf") + 1);
                        continue;
                    }
                }

                if (pureImpCount.get("lf") < 4) {
                    boolean ExtraLifeCheck = extraLifeCheck(arrayLists.get(i));
                    if (ExtraLifeCheck) {
                        result.add(ExtraLifeCheck);
                        meldPositionList.add("lf");
                        pureImpCount.put("lf", pureImpCount.get("lf") + 1);
                        continue;
                    }
                }

                // A group that fails the pure-sequence, sequence and set tests gets one more
                // chance below as an all-joker group.
                setOrSequenceCard = SetCheck(arrayLists.get(i));
                if (setOrSequenceCard) {
                    result.add(setOrSequenceCard);
                    meldPositionList.add("s");
                    pureImpCount.put("s", pureImpCount.get("s") + 1);
                } else {
                    // Only groups of one or two cards can count as all jokers; larger groups that
                    // fail the set test go straight to "none".
                    if (arrayLists.get(i).size() < 3) {
                        int allHavejokers = 0;
                        for (int j = 0; j < arrayLists.get(i).size(); j++) {
                            if (isCardJoker(arrayLists.get(i).get(j))) {
                                allHavejokers++;
                            }
                        }

                        // Example: two jokers give allHavejokers 2, equal to the size, so the
                        // group is marked "aj" and valid; one joker plus a plain card gives 1 of 2
                        // and becomes "none".
                        if (allHavejokers == arrayLists.get(i).size() && allHavejokers != 0) {//all have jokers
                            result.add(true);
                            meldPositionList.add("aj");
                            pureImpCount.put("aj", pureImpCount.get("aj") + 1);
                            continue;
                        }
                    }

                    result.add(false);
                    meldPositionList.add("none");
                }

            }

        }

        TLog.e("devuser pure impure", "position " + meldPositionList.toString());
        TLog.e("devuser pure impure", "meld result " + result.toString());

        // countScore reads resources through getActivity(), which needs the fragment attached;
        // when it is detached, the labels stay hidden from the reset above.
        if (isAdded()) {
            countScore(meldPositionList, result, arrayLists);
        }

        // Positions the labels only when the game view is present; otherwise they keep the zero
        // margins set by the reset.
        if (mRummyView != null) {
            // get margin start and end of all groups
            ArrayList<ArrayList<Integer>> groupStartEndMargin = mRummyView
                    .getGroupStartEndMargin();

            //reset margins of all groups to 0
            resetAllViewMargin();
            // Only positions 0 to 7 have a label view, so any further margin entries are ignored.
            for (int pos = 0; pos < groupStartEndMargin.size(); pos++) {
                if (pos == 0)
                    setLeftMargin(group_1,groupStartEndMargin.get(pos));
                else if (pos == 1)
                    setLeftMargin(group_2,groupStartEndMargin.get(pos));
                else if (pos == 2)
                    setLeftMargin(group_3,groupStartEndMargin.get(pos));
                else if (pos == 3)
                    setLeftMargin(group_4,groupStartEndMargin.get(pos));
                else if (pos == 4)
                    setLeftMargin(group_5,groupStartEndMargin.get(pos));
                else if (pos == 5)
                    setLeftMargin(group_6,groupStartEndMargin.get(pos));
                else if (pos == 6)
                    setLeftMargin(group_7,groupStartEndMargin.get(pos));
                else if (pos == 7)
                    setLeftMargin(group_8,groupStartEndMargin.get(pos));
            }
        }
    }

    /**
     * Centres one label under its group. margins holds the group's start and end positions, which
     * are added to converted pixel values, so they are treated as pixels here; the result is
     * converted back to dp for setViewMargin.
     */
    private void setLeftMargin(View view, ArrayList<Integer> margins) {
        TLog.e("devuser","fix margin group ="+fix_Left_margin_groups);
        showView(view);
        // Midpoint of the group plus one card width, nudged right by 4dp. Example: start 100, end
        // 300, card width 60px and 4dp as 8px give (100+300+60)/2+8 = 238, and a label 80px wide
        // is then placed at 238-40 = 198px.
        int left = (margins.get(0) + margins.get(1) + RummyUtils.convertDpToPixel(GameRoomCustomScreenLess700.stackCardWidth)) / 2
                + RummyUtils.convertDpToPixel(4);
        // measure(0, 0) passes unspecified specs, which gives the label's natural width even
        // before layout so it can be centred.
        view.measure(0, 0);
        left = left - view.getMeasuredWidth() / 2;
        // set margin to group view
        RummyUtils.setViewMargin(view, RummyUtils.convertPixelsToDp(left), 0,
                0, 0);

    }

    //reset all group count ui and margins
    private void resetAllGroupsCountUI() {
        invisibleView(group_1);
        invisibleView(group_2);
        invisibleView(group_3);
        invisibleView(group_4);
        invisibleView(group_5);
        invisibleView(group_6);
        invisibleView(group_7);
        invisibleView(group_8);

        RummyUtils.setViewMargin(group_1,0,0,0,0);
        RummyUtils.setViewMargin(group_2,0,0,0,0);
        RummyUtils.setViewMargin(group_3,0,0,0,0);
        RummyUtils.setViewMargin(group_4,0,0,0,0);
        RummyUtils.setViewMargin(group_5,0,0,0,0);
        RummyUtils.setViewMargin(group_6,0,0,0,0);
        RummyUtils.setViewMargin(group_7,0,0,0,0);
        RummyUtils.setViewMargin(group_8,0,0,0,0);
    }

    /**
     * Gives the count text and the icon the same visibility so the two never disagree.
     */
    private void setGameHintsVisibility(View v1,int visib,View v2) {
        v1.setVisibility(visib);
        v2.setVisibility(visib);
    }

    /**
     * Renders each group's label from the classification and totals the points of invalid groups.
     * The lists are indexed together by position, and entries past index 7 change only their flag.
     */
    private void countScore(List<String> meldPositionList, List<Boolean> result, ArrayList<ArrayList<PlayingCard>> arrayLists){
        // Reset so the total reflects only this run, not earlier calls.
        mLatestHintSum = 0;
        TextView gcount;
        ImageView gIcon;

        int pure_include = 0;
        // Sequences of both kinds count toward the two sequences the hand needs; at least one of
        // them must be pure.
        int total_life_count = Collections.frequency(meldPositionList, "plf") + Collections.frequency(meldPositionList, "lf");
        int pureLife_Count = Collections.frequency(meldPositionList, "plf");
        TLog.e("devuser", "pure life count =" + pureLife_Count + " life count= " + total_life_count);
        // Example: codes [plf, s, none] give 1 pure and 1 total, so pure_include stays 0 and the
        // set becomes invalid. Codes [plf, lf, s] give 2 in total, so the set stays valid.
        if (pureLife_Count != 0 && total_life_count >= 2)
            pure_include = 1;


        // Read once per run; it defaults to showing hints when the preference was never set.
        // Hidden labels use INVISIBLE, so each label keeps its space.
        boolean IsGameHintOn = RummyPrefManager.getBool(mActivity, "gamehints", true);
        for (int father_index = 0; father_index < result.size(); father_index++) {
            // Without the required sequences, every group except pure sequences and all-joker
            // groups is shown invalid and scored; "none" groups are already false.
            if (!meldPositionList.get(father_index).equalsIgnoreCase("plf") && pure_include == 0
                    && !meldPositionList.get(father_index).equalsIgnoreCase("aj")) {
                result.set(father_index, false);
            }

            // Each branch below repeats the same steps for one label: a valid group shows its meld
            // name with the tick, and an invalid group shows "Invalid" and its points with the
            // cross.
            if (father_index == 0) {
                gcount = (TextView) group_1.findViewById(R.id.group_1_count);
                gIcon = (ImageView) group_1.findViewById(R.id.group_1_icon);

                if (result.get(father_index)) {
                    gcount.setText(getPureImpureText(meldPositionList.get(father_index).toString()));

                    // The drawable is looked up by resource name at run time through the package
                    // name.
                    gIcon.setImageDrawable(getActivity().getResources().getDrawable(
                            mActivity.getResources().getIdentifier("pure_tick", "drawable", mActivity.getPackageName())
                    ));
                    TLog.e("devuser", "pure impure score, result=" + result.get(father_index).toString() + " ,type= " + meldPositionList.get(father_index) + " , score=" + 0);
                } else {
                    // The group's card points are shown in brackets and added to the running
                    // total; for example, a 10 and a 5 give "Invalid (15)".
                    int currentCardScore = countScorewithCards(arrayLists.get(father_index));
                    mLatestHintSum += currentCardScore;
                    gcount.setText("Invalid" + " " + "(" + currentCardScore + ")");

                    gIcon.setImageDrawable(getActivity().getResources().getDrawable(mActivity.getResources().getIdentifier("impure_cross",
                            "drawable", mActivity.getPackageName())));
                    TLog.e("devuser", "pure impure score, result=" + result.get(father_index).toString() + " ,type= " + meldPositionList.get(father_index) + " , score=" + currentCardScore);
                }
                // invalidate redraws and requestLayout remeasures, since the new text can change
                // the label's width.
                gcount.invalidate();
                gcount.requestLayout();

                if (IsGameHintOn) {
                    setGameHintsVisibility(gcount,View.VISIBLE,gIcon);
                } else {
                    setGameHintsVisibility(gcount,View.INVISIBLE,gIcon);
                }
            }else if (father_index == 1) {
                // Same steps as the first label, for the second group.
                gcount = (TextView) group_2.findViewById(R.id.group_2_count);
                gIcon = (ImageView) group_2.findViewById(R.id.group_2_icon);

                if (result.get(father_index)) {
                    gcount.setText(getPureImpureText(meldPositionList.get(father_index).toString()));

                    gIcon.setImageDrawable(getActivity().getResources().getDrawable(
                            mActivity.getResources().getIdentifier("pure_tick", "drawable", mActivity.getPackageName())
                    ));
                    TLog.e("devuser", "pure impure score, result=" + result.get(father_index).toString() + " ,type= " + meldPositionList.get(father_index) + " , score=" + 0);
                } else {
                    int currentCardScore = countScorewithCards(arrayLists.get(father_index));
                    mLatestHintSum += currentCardScore;
                    gcount.setText("Invalid" + " " + "(" + currentCardScore + ")");

                    gIcon.setImageDrawable(getActivity().getResources().getDrawable(mActivity.getResources().getIdentifier("impure_cross",
                            "drawable", mActivity.getPackageName())));
                    TLog.e("devuser", "pure impure score, result=" + result.get(father_index).toString() + " ,type= " + meldPositionList.get(father_index) + " , score=" + currentCardScore);
                }
                gcount.invalidate();
                gcount.requestLayout();

                if (IsGameHintOn) {
                    setGameHintsVisibility(gcount,View.VISIBLE,gIcon);
                } else {
                    setGameHintsVisibility(gcount,View.INVISIBLE,gIcon);
                }
            }else if (father_index == 2) {
                // Same steps for the third group.
                gcount = (TextView) group_3.findViewById(R.id.group_3_count);
                gIcon = (ImageView) group_3.findViewById(R.id.group_3_icon);

                if (result.get(father_index)) {
                    gcount.setText(getPureImpureText(meldPositionList.get(father_index).toString()));

                    gIcon.setImageDrawable(getActivity().getResources().getDrawable(
                            mActivity.getResources().getIdentifier("pure_tick", "drawable", mActivity.getPackageName())
                    ));
                    TLog.e("devuser", "pure impure score, result=" + result.get(father_index).toString() + " ,type= " + meldPositionList.get(father_index) + " , score=" + 0);
                } else {
                    int currentCardScore = countScorewithCards(arrayLists.get(father_index));
                    mLatestHintSum += currentCardScore;
                    gcount.setText("Invalid" + " " + "(" + currentCardScore + ")");

                    gIcon.setImageDrawable(getActivity().getResources().getDrawable(mActivity.getResources().getIdentifier("impure_cross",
                            "drawable", mActivity.getPackageName())));
                    TLog.e("devuser", "pure impure score, result=" + result.get(father_index).toString() + " ,type= " + meldPositionList.get(father_index) + " , score=" + currentCardScore);
                }
                gcount.invalidate();
                gcount.requestLayout();

                if (IsGameHintOn) {
                    setGameHintsVisibility(gcount,View.VISIBLE,gIcon);
                } else {
                    setGameHintsVisibility(gcount,View.INVISIBLE,gIcon);
                }
            }else if (father_index == 3) {
                // Same steps for the fourth group.
                gcount = (TextView) group_4.findViewById(R.id.group_4_count);
                gIcon = (ImageView) group_4.findViewById(R.id.group_4_icon);

                if (result.get(father_index)) {
                    gcount.setText(getPureImpureText(meldPositionList.get(father_index).toString()));

                    gIcon.setImageDrawable(getActivity().getResources().getDrawable(
                            mActivity.getResources().getIdentifier("pure_tick", "drawable", mActivity.getPackageName())
                    ));
                    TLog.e("devuser", "pure impure score, result=" + result.get(father_index).toString() + " ,type= " + meldPositionList.get(father_index) + " , score=" + 0);
                } else {
                    int currentCardScore = countScorewithCards(arrayLists.get(father_index));
                    mLatestHintSum += currentCardScore;
                    gcount.setText("Invalid" + " " + "(" + currentCardScore + ")");

                    gIcon.setImageDrawable(getActivity().getResources().getDrawable(mActivity.getResources().getIdentifier("impure_cross",
                            "drawable", mActivity.getPackageName())));
                    TLog.e("devuser", "pure impure score, result=" + result.get(father_index).toString() + " ,type= " + meldPositionList.get(father_index) + " , score=" + currentCardScore);
                }
                gcount.invalidate();
                gcount.requestLayout();

                if (IsGameHintOn) {
                    setGameHintsVisibility(gcount,View.VISIBLE,gIcon);
                } else {
                    setGameHintsVisibility(gcount,View.INVISIBLE,gIcon);
                }
            }else if (father_index == 4) {
                // Same steps for the fifth group.
                gcount = (TextView) group_5.findViewById(R.id.group_5_count);
                gIcon = (ImageView) group_5.findViewById(R.id.group_5_icon);

                if (result.get(father_index)) {
                    gcount.setText(getPureImpureText(meldPositionList.get(father_index).toString()));

                    gIcon.setImageDrawable(getActivity().getResources().getDrawable(
                            mActivity.getResources().getIdentifier("pure_tick", "drawable", mActivity.getPackageName())
                    ));
                    TLog.e("devuser", "pure impure score, result=" + result.get(father_index).toString() + " ,type= " + meldPositionList.get(father_index) + " , score=" + 0);
                } else {
                    int currentCardScore = countScorewithCards(arrayLists.get(father_index));
                    mLatestHintSum += currentCardScore;
                    gcount.setText("Invalid" + " " + "(" + currentCardScore + ")");

                    gIcon.setImageDrawable(getActivity().getResources().getDrawable(mActivity.getResources().getIdentifier("impure_cross",
                            "drawable", mActivity.getPackageName())));
                    TLog.e("devuser", "pure impure score, result=" + result.get(father_index).toString() + " ,type= " + meldPositionList.get(father_index) + " , score=" + currentCardScore);
                }
                gcount.invalidate();
                gcount.requestLayout();

                if (IsGameHintOn) {
                    setGameHintsVisibility(gcount,View.VISIBLE,gIcon);
                } else {
                    setGameHintsVisibility(gcount,View.INVISIBLE,gIcon);
                }
            }else if (father_index == 5) {
                // Same steps for the sixth group.
                gcount = (TextView) group_6.findViewById(R.id.group_6_count);
                gIcon = (ImageView) group_6.findViewById(R.id.group_6_icon);

                if (result.get(father_index)) {
                    gcount.setText(getPureImpureText(meldPositionList.get(father_index).toString()));

                    gIcon.setImageDrawable(getActivity().getResources().getDrawable(
                            mActivity.getResources().getIdentifier("pure_tick", "drawable", mActivity.getPackageName())
                    ));
                    TLog.e("devuser", "pure impure score, result=" + result.get(father_index).toString() + " ,type= " + meldPositionList.get(father_index) + " , score=" + 0);
                } else {
                    int currentCardScore = countScorewithCards(arrayLists.get(father_index));
                    mLatestHintSum += currentCardScore;
                    gcount.setText("Invalid" + " " + "(" + currentCardScore + ")");

                    gIcon.setImageDrawable(getActivity().getResources().getDrawable(mActivity.getResources().getIdentifier("impure_cross",
                            "drawable", mActivity.getPackageName())));
                    TLog.e("devuser", "pure impure score, result=" + result.get(father_index).toString() + " ,type= " + meldPositionList.get(father_index) + " , score=" + currentCardScore);
                }
                gcount.invalidate();
                gcount.requestLayout();

                if (IsGameHintOn) {
                    setGameHintsVisibility(gcount,View.VISIBLE,gIcon);
                } else {
                    setGameHintsVisibility(gcount,View.INVISIBLE,gIcon);
                }
            }else if (father_index == 6) {
                // Same steps for the seventh group.
                gcount = (TextView) group_7.findViewById(R.id.group_7_count);
                gIcon = (ImageView) group_7.findViewById(R.id.group_7_icon);

                if (result.get(father_index)) {
                    gcount.setText(getPureImpureText(meldPositionList.get(father_index).toString()));

                    gIcon.setImageDrawable(getActivity().getResources().getDrawable(
                            mActivity.getResources().getIdentifier("pure_tick", "drawable", mActivity.getPackageName())
                    ));
                    TLog.e("devuser", "pure impure score, result=" + result.get(father_index).toString() + " ,type= " + meldPositionList.get(father_index) + " , score=" + 0);
                } else {
                    int currentCardScore = countScorewithCards(arrayLists.get(father_index));
                    mLatestHintSum += currentCardScore;
                    gcount.setText("Invalid" + " " + "(" + currentCardScore + ")");

                    gIcon.setImageDrawable(getActivity().getResources().getDrawable(mActivity.getResources().getIdentifier("impure_cross",
                            "drawable", mActivity.getPackageName())));
                    TLog.e("devuser", "pure impure score, result=" + result.get(father_index).toString() + " ,type= " + meldPositionList.get(father_index) + " , score=" + currentCardScore);
                }
                gcount.invalidate();
                gcount.requestLayout();

                if (IsGameHintOn) {
                    setGameHintsVisibility(gcount,View.VISIBLE,gIcon);
                } else {
                    setGameHintsVisibility(gcount,View.INVISIBLE,gIcon);
                }
            }else if (father_index == 7) {
                // Same steps for the eighth group, the last one with a label view.
                gcount = (TextView) group_8.findViewById(R.id.group_8_count);
                gIcon = (ImageView) group_8.findViewById(R.id.group_8_icon);

                if (result.get(father_index)) {
                    gcount.setText(getPureImpureText(meldPositionList.get(father_index).toString()));

                    gIcon.setImageDrawable(getActivity().getResources().getDrawable(
                            mActivity.getResources().getIdentifier("pure_tick", "drawable", mActivity.getPackageName())
                    ));
                    TLog.e("devuser", "pure impure score, result=" + result.get(father_index).toString() + " ,type= " + meldPositionList.get(father_index) + " , score=" + 0);
                } else {
                    int currentCardScore = countScorewithCards(arrayLists.get(father_index));
                    mLatestHintSum += currentCardScore;
                    gcount.setText("Invalid" + " " + "(" + currentCardScore + ")");

                    gIcon.setImageDrawable(getActivity().getResources().getDrawable(mActivity.getResources().getIdentifier("impure_cross",
                            "drawable", mActivity.getPackageName())));
                    TLog.e("devuser", "pure impure score, result=" + result.get(father_index).toString() + " ,type= " + meldPositionList.get(father_index) + " , score=" + currentCardScore);
                }
                gcount.invalidate();
                gcount.requestLayout();

                if (IsGameHintOn) {
                    setGameHintsVisibility(gcount,View.VISIBLE,gIcon);
                } else {
                    setGameHintsVisibility(gcount,View.INVISIBLE,gIcon);
                }
            }

            // Called on every iteration, so all eight containers are redrawn and remeasured once
            // per classified group.
            invalidateAllGroup();
        }
    }

    /**
     * Requests a redraw and a new layout pass for all eight containers, so their moved or resized
     * labels are shown.
     */
    private void invalidateAllGroup(){
        group_1.invalidate();
        group_1.requestLayout();

        group_2.invalidate();
        group_2.requestLayout();

        group_3.invalidate();
        group_3.requestLayout();

        group_4.invalidate();
        group_4.requestLayout();

        group_5.invalidate();
        group_5.requestLayout();

        group_6.invalidate();
        group_6.requestLayout();

        group_7.invalidate();
        group_7.requestLayout();

        group_8.invalidate();
        group_8.requestLayout();
    }

    /**
     * Maps a meld code to its label text. countScore only calls it for valid groups, so the
     * "impure" fallback covers any other code.
     */
    private String getPureImpureText(String value) {
        if (value.equalsIgnoreCase("plf")) {
            return "Pure Sequence";
        } else if (value.equalsIgnoreCase("lf")) {
            return "Sequence";
        } else if (value.equalsIgnoreCase("s")) {
            return "Set";
        } else if (value.equalsIgnoreCase("aj")) {
            return "joker";
        } else {
            return "impure";
        }
    }

    /**
     * Sums the numeric value strings of the non-joker cards; jokers add nothing. Example: values
     * 10 and 5 plus a joker give 15, and an empty group gives 0. A value that is not an integer
     * makes parseInt throw NumberFormatException.
     */
    private int countScorewithCards(ArrayList<PlayingCard> list) {

        int score = 0;
        for (int i = 0; i < list.size(); i++) {
            if (isCardJoker(list.get(i))) {
                score = score + 0;
            } else {
                score = score + Integer.parseInt(list.get(i).getValue());
            }
        }
        return score;
    }

    /**
     * Decides jokers by face alone, ignoring suit; any missing joker, card or face counts as not a
     * joker.
     */
    private boolean isCardJoker(PlayingCard card) {
        if (mJockerCard == null ) return false;

        if(card == null) return false;

        if (mJockerCard.getFace() == null) {
            return false;
        }
        if (card.getFace() == null) {
            return false;
        }
        // A joker card of face 0 makes every ace (face 1) wild; otherwise every card with the
        // joker's face, in any suit, is wild. A card of face "0" is a joker in both cases.
        if (Integer.parseInt(mJockerCard.getFace()) == 0) {
            if (Integer.parseInt(card.getFace()) == 1 || card.getFace().equalsIgnoreCase("0")) {
                return true;
            }
        } else {
            if (mJockerCard.getFace().equalsIgnoreCase(card.getFace()) || card.getFace().equalsIgnoreCase("0")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts three or more cards of one suit with consecutive faces and no joker substitution. It
     * has side effects on the caller's group: the cards are sorted, and an accepted ace-high run
     * is left with its ace last.
     */
    private boolean pureLifeCheck(ArrayList<PlayingCard> list) {
        ArrayList<PlayingCard> playingCardArrayList;
        if (list.size() < 3) {// a sequence needs at least 3 cards
            return false;
        }
        // setSequence returns the same list object, so the caller's group is reordered here.
        playingCardArrayList = setSequence(list);
        // The ace-high branch is taken when the sorted faces start with an ace, end with a king,
        // and the second card is neither a 2 nor another ace. Example: Q K A sorts to 1,12,13 and
        // goes to the else branch; A 2 K sorts to 1,2,13 and stays here, where 2 to 13 fails.
        if (!(Integer.parseInt(playingCardArrayList.get(playingCardArrayList.size() - 1).getFace()) == 13
                && Integer.parseInt(playingCardArrayList.get(0).getFace()) == 1
                && (Integer.parseInt(playingCardArrayList.get(1).getFace()) != 1 && Integer.parseInt(playingCardArrayList
                .get(1).getFace()) != 2))) { // not an ace-high run ending in king
            for (int j = 0; j < playingCardArrayList.size(); j++) {
                // Reaching the last index means every adjacent pair passed, so the run is
                // accepted.
                if (j == playingCardArrayList.size() - 1) {
                    // Any face set to 14 is put back to 1 before each return, so the ace keeps its
                    // normal face for other code.
                    for (PlayingCard c : playingCardArrayList) {
                        if (Integer.parseInt(c.getFace()) == 14) {
                            c.setFace("1");
                        }
                    }
                    return true;
                }
                // Each adjacent pair must share a suit and differ in face by 1 or 12; the first
                // failing pair ends the scan with false.
                if (!((Math.abs(Integer.parseInt(playingCardArrayList.get(j).getFace())
                        - Integer.parseInt(playingCardArrayList.get(j + 1).getFace())) == 1
                        || Math.abs(Integer.parseInt(playingCardArrayList.get(j).getFace())
                                - Integer.parseInt(playingCardArrayList.get(j + 1).getFace())) == 12)
                        && playingCardArrayList.get(j).getSuit()
                                .equalsIgnoreCase(playingCardArrayList.get(j + 1).getSuit()))) {
                    break;
                }
            }
            for (PlayingCard c : playingCardArrayList) {
                if (Integer.parseInt(c.getFace()) == 14) {
                    c.setFace("1");
                }
            }
            return false;

        } else {
            // move the ace after the king as face 14
            PlayingCard lc = playingCardArrayList.remove(0);
            // The ace now counts as 14 after the king, so Q K A checks as 12,13,14. The ace stays
            // at the end of the list after its face is restored.
            lc.setFace("14");
            playingCardArrayList.add(lc);
            for (int j = 0; j < playingCardArrayList.size(); j++) {
                if (j == playingCardArrayList.size() - 1) {
                    for (PlayingCard c : playingCardArrayList) {
                        if (Integer.parseInt(c.getFace()) == 14) {
                            c.setFace("1");
                        }
                    }
                    return true;
                }
                // In this branch only a difference of exactly 1 in the same suit passes.
                if (Math.abs(Integer.parseInt(playingCardArrayList.get(j).getFace())
                        - Integer.parseInt(playingCardArrayList.get(j + 1).getFace())) == 1
                        && playingCardArrayList.get(j).getSuit()
                                .equalsIgnoreCase(playingCardArrayList.get(j + 1).getSuit())) {
                } else {
                    break;

                }
            }
            for (PlayingCard c : playingCardArrayList) {
                if (Integer.parseInt(c.getFace()) == 14) {
                    c.setFace("1");
                }
            }
            return false;
        }
    }

    // bubble sort by face value, in place
    private ArrayList<PlayingCard> setSequence(ArrayList<PlayingCard> list) {
        // Repeats full passes, swapping neighbours whose faces are out of order, until a pass
        // makes no swap. It parses faces as integers on every comparison, and equal faces are
        // never swapped.
        boolean alreadyDone = false;
        int n;
        while (!alreadyDone) {
            n = 0;
            for (int j = 0; j < list.size() - 1; j++) {
                if (Integer.parseInt(list.get(j).getFace()) > Integer.parseInt(list.get(j + 1).getFace())) {
                    PlayingCard lc = list.get(j);
                    list.set(j, list.get(j + 1));
                    list.set(j + 1, lc);
                    n = n + 1;
                }
            }
            // A pass with no swap means the list is sorted; a list of zero or one card finishes
            // after its first pass.
            if (n == 0) {
                alreadyDone = true;
            }
        }

        return list;
    }

}
