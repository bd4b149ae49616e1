/*
 * Hosts one TablesFragment per joined table, tagged with its table id, and one button per table in
 * mGameTablesLayout. showTable shows one fragment and hides the rest, and mActiveTableId names the
 * shown table that every side panel reads. Per-table data (details, game ids, last hands, score
 * boards, turn markers) is kept in maps keyed by table id, while discards sit in a single list
 * filtered by table id when read. Fragments and engine callbacks push data in through the public
 * setters; the info, discards and score board panels render it into one shared slide menu.
 * Fragment transactions use commitNow, so tag lookups right afterwards see the change.
 */
package in.glg.rummy.GameRoom;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tornetor.TR_LIB.R;

import in.glg.rummy.RummyApplication;
import in.glg.rummy.activities.RummyBaseActivity;
import in.glg.rummy.adapter.ScoreBoardRecyclerAdapter;
import in.glg.rummy.engine.GameEngine;
import in.glg.rummy.fragments.IamBackFragment;
import in.glg.rummy.fragments.TablesFragment;
import in.glg.rummy.models.Event;
import in.glg.rummy.models.Game;
import in.glg.rummy.models.GameInfo;
import in.glg.rummy.models.GamePlayer;
import in.glg.rummy.models.JoinedTable;
import in.glg.rummy.models.PlayingCard;
import in.glg.rummy.models.TableDetails;
import in.glg.rummy.models.User;
import in.glg.rummy.utils.RummyPrefManager;
import in.glg.rummy.utils.RummyUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The game room: one TablesFragment per joined table (tag = table id, at most two), a button bar
 * to switch between them, the I-am-back cover after a reconnect, and the side menu (settings, last
 * hand, score board, game info, report a problem) for the table shown.
 */
public class TableActivityRummy extends RummyBaseActivity {
    /**
     * Labels of the side menu list, shown one per row with the platform's simple list item layout.
     */
    private static final String[] MENU = {"Close", "Settings", "Last Hand", "Score Board", "Game Info", "Report a Problem"};

    /**
     * Tag of the shown TablesFragment; it is empty until the first table is added, so lookups by
     * it find nothing before then.
     */
    private String mActiveTableId = "";
    /**
     * Set when the cover is launched and cleared by callRemoveIamBackFragment.
     */
    private boolean mIamBackShowing;
    /**
     * Marks that tables were opened after a reconnect; it is cleared together with mIamBackShowing
     * when the cover is removed.
     */
    private boolean mFromIamBack;
    /**
     * When true, back skips the leave-table dialog and goes to the default handling.
     */
    private boolean mIsBackPressed;
    private String mTurnTime = "";
    private String mGameInfoText = "";
    /**
     * The maps below are keyed by table id; removeTable drops only score boards and discards, so
     * details, game ids and last hands remain for a removed id.
     */
    private final Map<String, TableDetails> mTableDetails = new HashMap<>();
    private final Map<String, String> mGameIds = new HashMap<>();
    private final Map<String, Event> mLastHands = new HashMap<>();
    private final Map<String, List<Game>> mScoreBoards = new HashMap<>();
    /**
     * Discards of all tables in arrival order; each Event carries its table id, and every reader
     * filters by it.
     */
    private final List<Event> mDiscards = new ArrayList<>();
    /**
     * The seat dot currently marked yellow on each table's button, so the next turn can set it
     * back to green.
     */
    private final Map<String, View> mTurnNodes = new HashMap<>();

    private DrawerLayout mDrawerLayout;
    private LinearLayout mGameTablesLayout;
    private View mSlideMenu;
    private RecyclerView mScoreBoardView;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_table_rummy;
    }

    @Override
    protected int getToolbarResource() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDrawerLayout = findViewById(R.id.drawer_layout);
        mGameTablesLayout = findViewById(R.id.game_tables_layout);
        mSlideMenu = findViewById(R.id.slide_menu_layout);
        mScoreBoardView = findViewById(R.id.score_board_rv);
        // The adapter itself is set each time the score board is shown.
        mScoreBoardView.setLayoutManager(new LinearLayoutManager(this));
        ((ListView) findViewById(R.id.settingsListView)).setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, MENU));
        findViewById(R.id.slide_menu_close_btn).setOnClickListener(v -> hideVisibleView());
        findViewById(R.id.add_game_btn).setOnClickListener(v -> findViewById(R.id.add_game_layout).setVisibility(View.VISIBLE));
        // Tapping the add-game overlay both hides it and brings the lobby forward.
        findViewById(R.id.add_game_layout).setOnClickListener(v -> {
            hideAddGameLayout();
            showLobby();
        });
        findViewById(R.id.not_connected_tv).setOnClickListener(v -> hideNotConnectedToEngineUI());
        // Tables are opened only after the views above are found, since addTable inserts buttons
        // into mGameTablesLayout.
        openTables(getIntent());
        runTimer();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent current, which restart relies on to relaunch with the latest
        // extras.
        setIntent(intent);
        openTables(intent);
    }

    /** I-am-back: every joined table under the I-am-back cover; else the table the intent names. */
    private void openTables(Intent intent) {
        if (intent.getBooleanExtra("iamBack", false)) {
            mFromIamBack = true;
            launchFragment(new IamBackFragment(), IamBackFragment.class.getName());
            setIamBackShowing(true);
            for (JoinedTable table : RummyApplication.getInstance().getJoinedTableIds()) {
                // A table with a tourney id opens with game type "tournament"; any other table
                // gets a null game type.
                addTable(table.getTabelId(), true, table.isPrivate(), table.getClub_name(), table.getTourneyId() != null ? "tournament" : null, table.getTourneyId());
            }
            // The table buttons stay hidden while the cover is up; callRemoveIamBackFragment shows
            // them again for the active table.
            hideGameTablesLayoutOnImaBack();
        } else if (intent.getStringExtra("tableId") != null) {
            addTable(intent.getStringExtra("tableId"), false, intent.getBooleanExtra("isprivate", false),
                    intent.getStringExtra("club_name"), intent.getStringExtra("gameType"), intent.getStringExtra("tourneyId"));
        }
    }

    /**
     * If a fragment with this tag already exists, it is only shown, so a table id never gets two
     * fragments. Otherwise the fragment is committed at once, and its button goes in before the
     * bar's last child, so that child stays last; for example, a bar of [A, last] has childCount
     * 2, so the new button goes to index 1, giving [A, new, last].
     */
    private void addTable(String tableId, boolean iamBack, boolean isPrivate, String clubName, String gameType, String tourneyId) {
        if (getFragmentByTag(tableId) != null) {
            showTable(tableId);
            return;
        }
        Bundle args = new Bundle();
        args.putBoolean("iamBack", iamBack);
        args.putBoolean("isprivate", isPrivate);
        args.putString("club_name", clubName == null ? "" : clubName);
        // Restored tables open with animation off; newly joined ones open with it on.
        args.putBoolean("canShowAnimation", !iamBack);
        args.putString("gameType", gameType);
        args.putString("tourneyId", tourneyId);
        TablesFragment fragment = new TablesFragment();
        fragment.setArguments(args);
        // Set before the commit, so any getActiveTableId call made while the fragment attaches
        // already returns the new id.
        mActiveTableId = tableId;
        getSupportFragmentManager().beginTransaction().add(R.id.table_fragments_container, fragment, tableId).commitNow();
        mGameTablesLayout.addView(newTableButton(tableId), mGameTablesLayout.getChildCount() - 1);
        showTable(tableId);
    }

    /** A table's button: its type and bet, a status line and one dot per seat. */
    private View newTableButton(String tableId) {
        LinearLayout button = new LinearLayout(this);
        button.setOrientation(LinearLayout.VERTICAL);
        button.setTag(tableId);
        button.setPadding(12, 6, 12, 6);
        // Two text lines: child 0 holds the type and bet (updateTableType), and child 1 holds the
        // timer text (updateTableTimerText). The seat row added below is child 2, which seatNode
        // reads.
        for (int i = 0; i < 2; i++) {
            TextView line = new TextView(this);
            line.setTextColor(Color.WHITE);
            button.addView(line);
        }
        LinearLayout seats = new LinearLayout(this);
        // Six seat dots, all hidden until setGameTableBtnUI shows the first maxPlayers of them.
        for (int i = 0; i < 6; i++) {
            View seat = new View(this);
            // Sizes and padding here are raw pixels, not dp.
            seat.setLayoutParams(new LinearLayout.LayoutParams(18, 18));
            seat.setBackgroundColor(Color.GRAY);
            seat.setVisibility(View.GONE);
            seats.addView(seat);
        }
        button.addView(seats);
        button.setOnClickListener(v -> showTable(tableId));
        return button;
    }

    /**
     * Finds the button by its tag, the table id; returns null once removeTable has dropped it.
     */
    private LinearLayout tableButton(String tableId) {
        return mGameTablesLayout.findViewWithTag(tableId);
    }

    /**
     * Goes through every TablesFragment in one transaction, showing only the one tagged tableId
     * and hiding the rest. The matching button turns green and the others dark grey. Other
     * fragments, such as the I-am-back cover, are skipped and left as they are.
     */
    private void showTable(String tableId) {
        mActiveTableId = tableId;
        androidx.fragment.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (!(fragment instanceof TablesFragment)) continue;
            boolean active = tableId.equals(fragment.getTag());
            if (active) transaction.show(fragment);
            else transaction.hide(fragment);
            View button = tableButton(fragment.getTag());
            if (button != null) button.setBackgroundColor(active ? Color.rgb(46, 125, 50) : Color.DKGRAY);
        }
        transaction.commitNow();
    }

    /**
     * Null when no fragment carries the active tag, for example before any table is added or after
     * the active one is removed.
     */
    private TablesFragment activeTable() {
        return (TablesFragment) getFragmentByTag(mActiveTableId);
    }

    public String getActiveTableId() {
        return mActiveTableId;
    }

    public boolean getActiveFragmentYourTurn() {
        TablesFragment table = activeTable();
        // False when no table is active.
        return table != null && table.isYourTurn;
    }

    public Fragment getFragmentByTag(String tag) {
        return getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** Replaces a table the engine moved (or a search joined) with a fragment for the new id. */
    public void updateFragment(String oldTableId, String newTableId, String gameType, String tourneyId, boolean isPrivate, String clubName) {
        // The new table is added as not restored, so it opens with animation; if the new id
        // already has a fragment, that fragment is only shown.
        removeTable(oldTableId);
        addTable(newTableId, false, isPrivate, clubName, gameType, tourneyId);
    }

    public void AddAnotherTourney(String tourneyId, String tableId, String gameType) {
        // Opens the tournament table as public with no club name; if the id is already open, the
        // table is only shown.
        addTable(tableId, false, false, "", gameType, tourneyId);
    }

    /**
     * Drops the fragment, its button, its score board and its discards, in that order; missing
     * pieces are skipped, so an unknown id has no effect.
     */
    private void removeTable(String tableId) {
        Fragment fragment = getFragmentByTag(tableId);
        if (fragment != null) getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
        View button = tableButton(tableId);
        if (button != null) mGameTablesLayout.removeView(button);
        mScoreBoards.remove(tableId);
        clearDiscards(tableId);
    }

    /** The player left this table: drop it and show the other one, or close when none is left. */
    public void updateTableFragment(String tableId) {
        removeTable(tableId);
        // The application's joined list is edited in place. Only the first entry whose id matches,
        // ignoring case, is removed, and breaking right after the removal keeps the for-each loop
        // from touching the changed list again.
        List<JoinedTable> joined = RummyApplication.getInstance().getJoinedTableIds();
        for (JoinedTable table : joined) {
            if (tableId.equalsIgnoreCase(table.getTabelId())) {
                joined.remove(table);
                break;
            }
        }
        // The first remaining TablesFragment found becomes the shown table.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof TablesFragment) {
                showTable(fragment.getTag());
                return;
            }
        }
        finish();
    }

    public void restart() {
        // Relaunches with the current intent, which onNewIntent keeps up to date.
        Intent intent = getIntent();
        finish();
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // Back closes, in this order: the end drawer, then the slide panel. Otherwise it either
        // leaves (when mIsBackPressed is set or no table is shown) or asks the active table to
        // confirm leaving, telling it whether another table is still joined.
        if (mDrawerLayout.isDrawerOpen(Gravity.END)) {
            mDrawerLayout.closeDrawer(Gravity.END);
        } else if (isSlideMenuVisible()) {
            hideVisibleView();
        } else if (mIsBackPressed || activeTable() == null) {
            super.onBackPressed();
        } else {
            activeTable().showLeaveTableDialog(RummyApplication.getInstance().getJoinedTableIds().size() > 1);
        }
    }

    public void setIsBackPressed(boolean isBackPressed) {
        mIsBackPressed = isBackPressed;
    }

    public boolean givenTimeIsPassed(long lastClickTime, long minimumGap) {
        // elapsedRealtime ignores wall-clock changes; for example, a last click at 10000 ms and
        // now at 10600 ms with a gap of 500 gives true, since 600 >= 500.
        return SystemClock.elapsedRealtime() - lastClickTime >= minimumGap;
    }

    // ---- I am back

    public void launchFragment(IamBackFragment fragment, String tag) {
        // replace keeps at most one fragment in the cover container; its class name is the tag
        // that isIamBackVisible and callRemoveIamBackFragment look up.
        getSupportFragmentManager().beginTransaction().replace(R.id.iam_back_container, fragment, tag).commitNow();
    }

    public boolean isIamBackShowing() {
        return mIamBackShowing;
    }

    public void setIamBackShowing(boolean iamBackShowing) {
        mIamBackShowing = iamBackShowing;
    }

    public boolean isIamBackVisible() {
        // True only while the cover fragment is found and added, whatever mIamBackShowing says.
        Fragment fragment = getFragmentByTag(IamBackFragment.class.getName());
        return fragment != null && fragment.isAdded();
    }

    public boolean isFromIamBack() {
        return mFromIamBack;
    }

    public void callRemoveIamBackFragment() {
        Fragment fragment = getFragmentByTag(IamBackFragment.class.getName());
        // Removing the cover clears both reconnect flags, then shows the button bar for the active
        // table.
        if (fragment != null) getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
        mIamBackShowing = false;
        mFromIamBack = false;
        showGameTablesLayout(mActiveTableId);
    }

    // ---- table buttons

    public void showGameTablesLayout(String tableId) {
        // Calls for a table that is not shown are ignored. The add button appears only while fewer
        // than two tables are joined.
        if (!tableId.equalsIgnoreCase(mActiveTableId)) return;
        mGameTablesLayout.setVisibility(View.VISIBLE);
        findViewById(R.id.add_game_btn).setVisibility(RummyApplication.getInstance().getJoinedTableIds().size() < 2 ? View.VISIBLE : View.GONE);
    }

    public void showGameTablesLayoutForTournament() {
        mGameTablesLayout.setVisibility(View.VISIBLE);
        // Tournament tables get the bar but never the add button.
        findViewById(R.id.add_game_btn).setVisibility(View.GONE);
    }

    public void hideGameTablesLayout(String tableId) {
        // Hides only when the call is for the shown table.
        if (tableId.equalsIgnoreCase(mActiveTableId)) hideGameTablesLayoutOnImaBack();
    }

    public void hideGameTablesLayoutOnImaBack() {
        mGameTablesLayout.setVisibility(View.GONE);
        // Also hides the add-game overlay, so it cannot stay on screen over the table.
        hideAddGameLayout();
    }

    public void hideAddGameLayout() {
        findViewById(R.id.add_game_layout).setVisibility(View.GONE);
    }

    public void updateTableType(String tableId, String costType, CharSequence bet, String tableName, String tournamentTable) {
        LinearLayout button = tableButton(tableId);
        // Writes the button's first line as the name and then the bet, prefixed with a rupee sign
        // unless costType is FUN; for example, "CASH", bet "10" and name "Pool" give "Pool ₹10".
        if (button != null) ((TextView) button.getChildAt(0)).setText(tableName + " " + ("FUN".equals(costType) ? bet : "\u20B9" + bet));
    }

    public void updateTableTimerText(String tableId, String text) {
        LinearLayout button = tableButton(tableId);
        if (button != null) ((TextView) button.getChildAt(1)).setText(text);
    }

    public void updateTableUserTurnCount(String tableId, long seconds, boolean isMyTurn) {
        // Zero or negative seconds clear the line; 12 seconds give "Your turn 12s" on my turn and
        // "Turn 12s" otherwise.
        updateTableTimerText(tableId, seconds <= 0 ? "" : (isMyTurn ? "Your turn " : "Turn ") + seconds + "s");
    }

    /** Blinks a table's button, to call the player to a table not shown. */
    public void flashButton(String tableId) {
        LinearLayout button = tableButton(tableId);
        // Does nothing for the shown table or an unknown id.
        if (button == null || tableId.equalsIgnoreCase(mActiveTableId)) return;
        AlphaAnimation blink = new AlphaAnimation(1f, 0.2f);
        blink.setDuration(300);
        // Five repeats in reverse mode make six 300 ms legs, so the button fades down and back for
        // about 1.8 s.
        blink.setRepeatCount(5);
        blink.setRepeatMode(AlphaAnimation.REVERSE);
        button.startAnimation(blink);
    }

    /**
     * Seats are 1-based: seat 1 is the first dot in the button's child 2. A seat outside 1 to 6 or
     * a missing button gives null.
     */
    private View seatNode(String tableId, int seat) {
        LinearLayout button = tableButton(tableId);
        if (button == null || seat < 1 || seat > 6) return null;
        return ((ViewGroup) button.getChildAt(2)).getChildAt(seat - 1);
    }

    /** Shows the table's seats on its button: taken (green) or left (grey). */
    public void setGameTableBtnUI(String tableId, GamePlayer player, int maxPlayers, boolean isPlayerSitout) {
        // Dots beyond maxPlayers are hidden; for example, maxPlayers 2 shows only dots 1 and 2.
        for (int seat = 1; seat <= 6; seat++) {
            View node = seatNode(tableId, seat);
            if (node != null) node.setVisibility(seat <= maxPlayers ? View.VISIBLE : View.GONE);
        }
        // A seat of null or "None", in any case, leaves the colours untouched; any other seat
        // string is parsed as an integer.
        if (player.getSeat() == null || player.getSeat().equalsIgnoreCase("None")) return;
        View node = seatNode(tableId, Integer.parseInt(player.getSeat()));
        if (node != null) node.setBackgroundColor(isPlayerSitout ? Color.GRAY : Color.GREEN);
    }

    public void resetPlayerIconsOnTableBtn(String tableId) {
        // Forgets the turn marker too, so the next animPlayerNodeFromFrag does not recolour a dot
        // from the earlier game.
        mTurnNodes.remove(tableId);
        for (int seat = 1; seat <= 6; seat++) {
            View node = seatNode(tableId, seat);
            if (node != null) node.setBackgroundColor(Color.GRAY);
        }
    }

    /** Marks whose turn it is (yellow) on the table's button. */
    public void animPlayerNodeFromFrag(String tableId, String seat, boolean animate) {
        // The previous turn dot goes back to green before the new one is marked; a seat out of
        // range leaves no marker at all.
        View previous = mTurnNodes.remove(tableId);
        if (previous != null) previous.setBackgroundColor(Color.GREEN);
        View node = seatNode(tableId, Integer.parseInt(seat));
        if (node == null) return;
        mTurnNodes.put(tableId, node);
        node.setBackgroundColor(Color.YELLOW);
        if (animate) {
            // A single fade from full to 0.3 alpha over 400 ms, with no repeat.
            AlphaAnimation blink = new AlphaAnimation(1f, 0.3f);
            blink.setDuration(400);
            node.startAnimation(blink);
        }
    }

    // ---- engine

    public boolean isConnectedToGameEngine() {
        return GameEngine.getInstance().isSocketConnected();
    }

    public void showUpNotConnectedToEngineUI() {
        findViewById(R.id.not_connected_tv).setVisibility(View.VISIBLE);
    }

    public void hideNotConnectedToEngineUI() {
        findViewById(R.id.not_connected_tv).setVisibility(View.GONE);
    }

    /** Sends a heartbeat now; with restartTimer the periodic heartbeat starts over. */
    public void sendHeartBeatToEngine(boolean restartTimer) {
        sendHeartBeat();
        if (restartTimer) runTimer();
    }

    public void disableSocketTimedOutHeartBeat() {
        stopTimer();
    }

    // ---- side menu

    public void hideNavigationMenu() {
        // Only the drawer at the end edge is used here.
        mDrawerLayout.closeDrawer(Gravity.END);
    }

    public boolean isSlideMenuVisible() {
        return mSlideMenu.getVisibility() == View.VISIBLE;
    }

    public void hideVisibleView() {
        // Hides the whole panel; its inner parts keep their visibility until showSlideMenu resets
        // them.
        mSlideMenu.setVisibility(View.GONE);
    }

    public void closeSettingsMenu() {
        hideNavigationMenu();
        hideVisibleView();
    }

    /** Opens the side panel with a title and text; the other parts start hidden. */
    private void showSlideMenu(String title, CharSequence text) {
        ((TextView) findViewById(R.id.slide_menu_title)).setText(title);
        ((TextView) findViewById(R.id.slide_menu_text)).setText(text);
        // Every panel starts from the same state, with the score list, message box and action
        // button hidden, so each panel shows only what it turns on after this call.
        mScoreBoardView.setVisibility(View.GONE);
        findViewById(R.id.report_problem_et).setVisibility(View.GONE);
        findViewById(R.id.slide_menu_action_btn).setVisibility(View.GONE);
        mSlideMenu.setVisibility(View.VISIBLE);
    }

    /**
     * The action button holds one listener at a time; setting it replaces whatever the previous
     * panel set.
     */
    private TextView slideMenuAction(String label, View.OnClickListener listener) {
        TextView action = findViewById(R.id.slide_menu_action_btn);
        action.setText(label);
        action.setOnClickListener(listener);
        action.setVisibility(View.VISIBLE);
        return action;
    }

    /** Settings: game hints (the grouping hints under the hand) on or off. */
    public void setUpGameSettings() {
        // Redraws itself after each toggle so the label matches the saved value; with nothing
        // saved, hints count as on.
        showSlideMenu("Settings", "");
        boolean hints = RummyPrefManager.getBool(this, "gamehints", true);
        slideMenuAction("Game hints: " + (hints ? "ON" : "OFF"), v -> {
            // Reads the stored value again instead of the captured hints, so the toggle is right
            // even if the value changed while the panel was open.
            RummyPrefManager.saveBool(this, "gamehints", !RummyPrefManager.getBool(this, "gamehints", true));
            setUpGameSettings();
        });
    }

    public void updateLastHandEvent(String key, Event event) {
        // Keyed by table id, or by "TOURNEY_TOURNEY", the entry setLastHandEvent falls back to.
        mLastHands.put(key, event);
    }

    public void setLastHandEvent() {
        TablesFragment table = activeTable();
        if (table == null) return;
        Event lastHand = mLastHands.get(mActiveTableId);
        // Uses the shown table's last hand, else the "TOURNEY_TOURNEY" entry; the value passed is
        // null when neither exists.
        table.showLastGameResult(lastHand != null ? lastHand : mLastHands.get("TOURNEY_TOURNEY"));
    }

    public void setTableDetailsList(TableDetails tableDetails) {
        // A later details object for the same table id replaces the earlier one.
        mTableDetails.put(tableDetails.getTableId(), tableDetails);
    }

    public void setTableTurnTime(String turnTime) {
        // One turn time for the whole activity, not per table; the game info shows whatever was
        // set last.
        mTurnTime = turnTime;
    }

    public void updateGameId(String tableId, String gameId) {
        mGameIds.put(tableId, gameId);
    }

    /** Prepares the shown table's details for the game info and report panels. */
    public void setGameInfo() {
        TableDetails details = mTableDetails.get(mActiveTableId);
        // Without stored details, the text is just the table number.
        if (details == null) {
            mGameInfoText = "Table #" + mActiveTableId;
            return;
        }
        String text = "Table #" + details.getTableId() + "\nGame #" + mGameIds.get(mActiveTableId)
                + "\nType: " + RummyUtils.formatTableName(details.getTableType()) + "\nBet: " + details.getBet()
                + "\nPlayers: " + details.getMaxPlayer() + "\nTurn time: " + mTurnTime + "s";
        // Only Points tables add first and middle drop values, taken from the game info for their
        // table type.
        if (RummyUtils.getVariantType(details.getTableType()).equalsIgnoreCase("Points")) {
            GameInfo info = RummyUtils.getGameInfo(details.getTableType());
            text += "\nFirst drop: " + info.getFirstDrop() + "\nMiddle drop: " + info.getMiddleDrop();
        }
        // Built here but shown later by showGameInfo and setReportProblem, so this must run first
        // for them to show the current table.
        mGameInfoText = text;
    }

    public void showGameInfo() {
        showSlideMenu("Game Info", mGameInfoText);
    }

    /** A message box whose text goes, with the table's details, to the support desk. */
    public void setReportProblem() {
        showSlideMenu("Report a Problem", mGameInfoText);
        EditText message = findViewById(R.id.report_problem_et);
        // The message box is cleared each time the panel opens.
        message.setText("");
        message.setVisibility(View.VISIBLE);
        slideMenuAction("Send", v -> {
            TableDetails details = mTableDetails.get(mActiveTableId);
            Intent report = new Intent("GAME_ROOM_REPORT_PROBLEM");
            report.putExtra("TableId", mActiveTableId);
            report.putExtra("GameType", details != null ? details.getTableType() : "");
            report.putExtra("Message", message.getText().toString());
            report.putExtra("GameId", mGameIds.get(mActiveTableId));
            report.putExtra("DeviceType", RummyUtils.getCurrentDeviceType(this));
            report.putExtra("VersionCode", String.valueOf(RummyUtils.getVersionNumber(this)));
            // The report goes out through LocalBroadcastManager, so only receivers registered with
            // it in this process get it; without stored details, the game type is empty.
            LocalBroadcastManager.getInstance(this).sendBroadcast(report);
            // The panel closes after sending, whatever the message was.
            hideVisibleView();
        });
    }

    /** Brings the SDK's lobby (the middleware home screen) in front of the table. */
    private void showLobby() {
        // Started by class name; REORDER_TO_FRONT brings an existing instance of that activity
        // forward instead of creating a new one.
        startActivity(new Intent().setClassName(this, "com.gl.rummy_middleware.HomeActivity").setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
    }

    public void launchLobbyAndRedirectToAddCash() {
        showLobby();
        // Sent after the lobby has been started, as a local broadcast with SHOW_ADD_CASH set to
        // true.
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("Engine_Communication").putExtra("SHOW_ADD_CASH", true));
    }

    // ---- discards

    public void addDiscardToPlayer(Event event) {
        // Discards of every table go into the one list; clearDiscards and setUpPlayerDiscards
        // filter it by table id.
        mDiscards.add(event);
    }

    public void clearDiscardList() {
        mDiscards.clear();
    }

    public void clearDiscards(String tableId) {
        // Walks backwards, so removing by index never skips the next entry.
        for (int i = mDiscards.size() - 1; i >= 0; i--) {
            if (tableId.equalsIgnoreCase(mDiscards.get(i).getTableId())) mDiscards.remove(i);
        }
    }

    /** Each player's discards on the shown table, oldest first; jokers are starred. */
    public void setUpPlayerDiscards(PlayingCard jokerCard) {
        // A LinkedHashMap keeps players in the order of their first discard.
        Map<String, StringBuilder> byPlayer = new java.util.LinkedHashMap<>();
        for (Event discard : mDiscards) {
            if (!mActiveTableId.equalsIgnoreCase(discard.getTableId())) continue;
            StringBuilder cards = byPlayer.get(discard.getNickName());
            if (cards == null) byPlayer.put(discard.getNickName(), cards = new StringBuilder());
            // A card is starred when its face matches the joker's face, whatever its suit; for
            // example, with a joker whose face is 7, every discarded 7 gets a star.
            boolean joker = jokerCard != null && discard.getFace().equalsIgnoreCase(jokerCard.getFace());
            // Appends a space, the upper-cased suit, the face and an optional star, so each
            // player's cards read left to right in discard order.
            cards.append(' ').append(discard.getSuit().toUpperCase()).append(discard.getFace()).append(joker ? "*" : "");
        }
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, StringBuilder> entry : byPlayer.entrySet()) {
            text.append(entry.getKey()).append(':').append(entry.getValue()).append('\n');
        }
        // With no discards on this table, the panel shows a placeholder instead.
        showSlideMenu("Discards", text.length() > 0 ? text : "No discards yet.");
    }

    // ---- score board

    /** Adds (or, for a game already listed, replaces) one deal's result row of a table. */
    public void updateScoreBoard(String tableId, Event event) {
        // Events without players are ignored.
        if (event.getPlayer() == null) return;
        List<Game> games = mScoreBoards.get(tableId);
        if (games == null) mScoreBoards.put(tableId, games = new ArrayList<>());
        // A new game gets the next number: with three rows stored, subgameId becomes "4".
        String subgameId = String.valueOf(games.size() + 1);
        for (int i = 0; i < games.size(); i++) {
            // When the game id is already listed, that row is removed and its number reused, so a
            // repeated result replaces the row in its place.
            if (games.get(i).getGameId() != null && games.get(i).getGameId().equals(event.getGameId())) {
                subgameId = games.remove(i).getSubgameId();
                break;
            }
        }
        List<User> users = new ArrayList<>();
        for (GamePlayer player : event.getPlayer()) {
            User user = new User();
            user.setNick_name(player.getNick_name());
            // Positions are 1-based in the order the event lists players, and showScoreBoardView
            // sorts the header by them.
            user.setPosition(users.size() + 1);
            // result is used when present, and score otherwise.
            user.setResult(player.getResult() != null ? player.getResult() : player.getScore());
            users.add(user);
        }
        Game game = new Game();
        game.setGameId(event.getGameId());
        game.setSubgameId(subgameId);
        game.setGamePlayer(users);
        games.add(game);
        // newest deal first
        Collections.sort(games, new Comparator<Game>() {
            public int compare(Game game, Game game2) {
                // Compares as integers, so "10" sorts before "9" in this descending order, which
                // comparing the strings would not do.
                return Integer.compare(Integer.parseInt(game2.getSubgameId()), Integer.parseInt(game.getSubgameId()));
            }
        });
        // Redraws only when the score board panel is open for this same table.
        if (isSlideMenuVisible() && mScoreBoardView.getVisibility() == View.VISIBLE && tableId.equalsIgnoreCase(mActiveTableId)) {
            showScoreBoardView();
        }
    }

    public void setGameResultEvents(Event event) {
        // The event's own table id picks the score board.
        updateScoreBoard(event.getTableId(), event);
    }

    public void clearScoreBoard() {
        // Clears every table's score board, not only the shown one.
        mScoreBoards.clear();
    }

    public void showScoreBoardView() {
        // The header names come from the newest row, index 0 after the sort, in position order;
        // with no rows a placeholder shows and the adapter gets an empty list.
        List<Game> games = mScoreBoards.get(mActiveTableId);
        StringBuilder names = new StringBuilder();
        if (games != null && !games.isEmpty()) {
            List<User> players = new ArrayList<>(games.get(0).getGamePlayer());
            // seat order, as the rows show them
            Collections.sort(players, new Comparator<User>() {
                public int compare(User user, User user2) {
                    return Integer.compare(user.getPosition(), user2.getPosition());
                }
            });
            for (User player : players) names.append(player.getNick_name()).append("   ");
        }
        showSlideMenu("Score Board", games == null || games.isEmpty() ? "No games played yet." : names);
        // A fresh adapter is set on each call.
        mScoreBoardView.setAdapter(new ScoreBoardRecyclerAdapter(games == null ? new ArrayList<>() : games));
        // Made visible after showSlideMenu, which hides it.
        mScoreBoardView.setVisibility(View.VISIBLE);
    }

    public void dismissScoreBoard() {
        // Closes the panel only when the score board is the part showing.
        if (mScoreBoardView.getVisibility() == View.VISIBLE) hideVisibleView();
    }
}
