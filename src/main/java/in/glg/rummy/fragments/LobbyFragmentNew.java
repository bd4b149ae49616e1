/*
 * onCreateView builds one list, adapter and page per variant, registers on the EventBus and starts
 * the connection. From there control runs SERVER_CONNECTED, then login, then onLoginResult, then
 * getLobbyData, then lobbyTablesListener, then showTables. The page lists are owned here and
 * shared by reference with the adapters; each TablesPage reads its adapter from this parent by
 * index, so the lists and adapters must exist before any engine answer or page view.
 * mSelectedTable links joinTable to joinTableListener and launchTableActivity.
 */
package in.glg.rummy.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.tornetor.TR_LIB.R;
import com.tornetor.TR_LIB.databinding.FragmentLobbyNewBinding;

import in.glg.rummy.CommonMethods.StaticValues;
import in.glg.rummy.GameRoom.TableActivityRummy;
import in.glg.rummy.RummyApplication;
import in.glg.rummy.adapter.LobbyRecyclerAdapterTwo;
import in.glg.rummy.api.OnResponseListener;
import in.glg.rummy.api.requests.TableDetailsRequest;
import in.glg.rummy.api.response.JoinTableResponse;
import in.glg.rummy.api.response.LoginResponse;
import in.glg.rummy.api.response.TableListResponse;
import in.glg.rummy.engine.GameEngine;
import in.glg.rummy.enums.GameEvent;
import in.glg.rummy.exceptions.GameEngineNotRunning;
import in.glg.rummy.models.Event;
import in.glg.rummy.models.JoinedTable;
import in.glg.rummy.models.LobbyEvents;
import in.glg.rummy.models.SearchTableRequest;
import in.glg.rummy.models.Table;
import in.glg.rummy.models.TableIamBack;
import in.glg.rummy.utils.ErrorCodes;
import in.glg.rummy.utils.RummyConstants;
import in.glg.rummy.utils.RummyPrefManager;
import in.glg.rummy.utils.RummyUtils;
import in.glg.rummy.utils.TLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Cash and practice lobby. It connects and logs in to the game engine at the address newInstance
 * gets, asks the engine for the lobby tables ("list_tables") and shows those of the selected pay
 * type on three pages of the ListLobbyViewPager: points, pools and deals, one
 * LobbyRecyclerAdapterTwo each. Joining sends "search_join_table"; the table screen opens for the
 * table id the engine answers with.
 */
public class LobbyFragmentNew extends BaseFragment {

    private static final String TAG = LobbyFragmentNew.class.getSimpleName();
    /**
     * Index i selects page, adapter and list i; the tab click listeners assume points 0, pools 1,
     * deals 2.
     */
    private static final String[] VARIANTS = {"points", "pools", "deals"};
    private String engineIp;
    private Integer enginePort;
    private String accessToken;
    /**
     * "cash" shows tables whose cost contains "cash"; "free" shows the practice tables.
     */
    private String game_pay_type = "cash";
    private FragmentLobbyNewBinding binding;
    /**
     * Last successful list_tables result; showTables re-sorts it on pay-type toggles and favourite
     * changes without asking the engine again.
     */
    private List<Table> allTables = new ArrayList<>();
    /**
     * The same list objects are handed to the adapters, so showTables clears and refills them in
     * place and never replaces them.
     */
    private final List<List<Table>> pageTables = new ArrayList<>();
    private final LobbyRecyclerAdapterTwo[] adapters = new LobbyRecyclerAdapterTwo[VARIANTS.length];
    private final TablesPage[] pages = new TablesPage[VARIANTS.length];
    /**
     * Table of the last join or selection; joinTableListener and launchTableActivity read it.
     */
    private Table mSelectedTable;
    /**
     * Start of the connect, login and list attempt; the elapsed milliseconds go out as
     * lobby_load_time.
     */
    private long lobbyLoadTime;

    public static LobbyFragmentNew newInstance(String engineIp, Integer enginePort, String accessToken) {
        LobbyFragmentNew fragment = new LobbyFragmentNew();
        fragment.engineIp = engineIp;
        fragment.enginePort = enginePort;
        fragment.accessToken = accessToken;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentLobbyNewBinding.inflate(inflater, container, false);
        // game_variant picks the opening page. With arguments, a game_pay_type other than "cash"
        // in any case, including a missing one, switches to practice; with no arguments the lobby
        // stays on cash.
        Bundle args = getArguments();
        String gameVariant = args == null ? null : args.getString("game_variant");
        if (args != null && !"cash".equalsIgnoreCase(args.getString("game_pay_type"))) {
            game_pay_type = "free";
        }
        int currentPage = 0;
        // e.g. game_variant "Pools" matches index 1; an unknown or missing variant leaves page 0.
        for (int i = 0; i < VARIANTS.length; i++) {
            pageTables.add(new ArrayList<>());
            adapters[i] = new LobbyRecyclerAdapterTwo(getActivity(), pageTables.get(i), this);
            pages[i] = TablesPage.newInstance(i);
            if (VARIANTS[i].equalsIgnoreCase(gameVariant)) currentPage = i;
        }
        // The pager hands out the prebuilt pages; it never creates pages itself.
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }
        });
        // A limit of 2 with three pages keeps every page alive, so each list stays attached to its
        // adapter while the user switches pages.
        binding.viewPager.setOffscreenPageLimit(VARIANTS.length - 1);
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                binding.viewPager.reMeasureCurrentPage(position);
            }
        });
        binding.viewPager.setCurrentItem(currentPage);
        binding.llPointsRummyGame.setOnClickListener(v -> binding.viewPager.setCurrentItem(0));
        binding.llPoolsRummyGame.setOnClickListener(v -> binding.viewPager.setCurrentItem(1));
        binding.llDealsRummyGame.setOnClickListener(v -> binding.viewPager.setCurrentItem(2));
        binding.cashFreeToggle.setOnClickListener(v -> {
            // Toggling only re-filters allTables locally; no new list_tables request is sent.
            game_pay_type = game_pay_type.equals("cash") ? "free" : "cash";
            showTables();
        });
        // Registration comes before performEngineLoginAction, which may start the engine whose
        // SERVER_CONNECTED event this fragment must receive.
        EventBus.getDefault().register(this);
        performEngineLoginAction();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // The engine callbacks and showTables check binding, so answers arriving after this are
        // dropped.
        binding = null;
    }

    /**
     * Points the engine at the address HomeActivity passed, then logs in on SERVER_CONNECTED, or
     * loads the tables at once when the socket is already up.
     */
    private void performEngineLoginAction() {
        lobbyLoadTime = System.currentTimeMillis();
        // Null or empty values leave the global engine address and token as they were.
        if (engineIp != null && !engineIp.isEmpty() && enginePort != null) {
            RummyUtils.ENGINE_IP_ADDRESS = engineIp;
            RummyUtils.ENGINE_PORT = enginePort;
        }
        if (accessToken != null && !accessToken.isEmpty()) {
            RummyUtils.ACCESS_TOKEN = accessToken;
        }
        // If already connected, no login is attempted here; the tables are requested at once.
        if (GameEngine.getInstance().isSocketConnected()) {
            getLobbyData();
        } else {
            binding.lobbyProgress.setVisibility(View.VISIBLE);
            GameEngine.getInstance().start();
        }
    }

    @Subscribe
    public void onMessageEvent(GameEvent gameEvent) {
        if (gameEvent.name().equalsIgnoreCase("SERVER_CONNECTED")) {
            // Every SERVER_CONNECTED, a reconnect included, leads to a fresh login while this view
            // is registered.
            RummyConstants.doLogin = true;
            doLoginWithEngine();
        }
    }

    @Subscribe
    public void onMessageEvent(LobbyEvents lobbyEvents) {
        // Forwarded to the host as a broadcast; nothing is shown here.
        if ("NO_INTERNET".equalsIgnoreCase(lobbyEvents.getName()) && getActivity() != null) {
            Intent intent = new Intent("Engine_Communication");
            intent.putExtra("NO_INTERNET", true);
            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
        }
    }

    /** Keeps the login's balance current (a join's buy-in), which the table reads when it opens. */
    @Subscribe
    public void onMessageEvent(Event event) {
        if (StaticValues.BALANCE_UPDATE_CASH.equalsIgnoreCase(event.getEventName())) {
            RummyApplication.getInstance().getUserData().setRealChips(event.getReaChips());
            RummyApplication.getInstance().getUserData().setRealInPlay(event.getRealInPlay());
        }
    }

    @Override
    protected void onLoginResult(LoginResponse loginResponse) {
        if (loginResponse == null) return;
        RummyUtils.isEngineLoginInProgress = false;
        // Any other code is reported as lobby_load_error with a value such as "login 401", and a
        // generic error is shown.
        if (loginResponse.getCode().equals("200") || loginResponse.getCode().equals("406")) {
            // 406: already logged in; the user data of that login stays.
            if (loginResponse.getCode().equals("200")) {
                RummyApplication.getInstance().setUserData(loginResponse);
            }
            RummyPrefManager.saveBool(getActivity(), "isLoggedIn", true);
            // Runs before the lobby loads: when the login lists running tables the game room
            // opens, while the tables still load behind it.
            checkIamBack(RummyApplication.getInstance().getUserData().getIamBacktables());
            getLobbyData();
        } else {
            sendLobbyLoadTime("lobby_load_error", "login " + loginResponse.getCode());
            showErrorPopUp(getString(R.string.unknown_server_error));
        }
    }

    /** I am back: the tables the login lists, where the player's games still run, open in the game room. */
    private void checkIamBack(List<TableIamBack> tables) {
        if (tables == null || tables.isEmpty()) return;
        RummyApplication.getInstance().clearOnlyJoinedTable();
        // Each entry gets only its table id and private flag, with no game setting id, so
        // getJoinedTableId can match these only by table id.
        for (TableIamBack table : tables) {
            JoinedTable joinedTable = new JoinedTable();
            joinedTable.setTabelId(table.getTable_id());
            joinedTable.setPrivate(table.isPrivate());
            RummyApplication.getInstance().setJoinedTableIds(joinedTable);
        }
        // A single screen opens for all listed tables; no table id is passed, only the iamBack
        // flag.
        startActivity(new Intent(getActivity(), TableActivityRummy.class).putExtra("iamBack", true));
    }

    private void getLobbyData() {
        // Skipped once the view is gone, e.g. when a login answer arrives after onDestroyView.
        if (binding == null) return;
        binding.lobbyProgress.setVisibility(View.VISIBLE);
        TableDetailsRequest request = new TableDetailsRequest();
        request.setCommand("list_tables");
        request.setUuid(RummyUtils.generateUuid());
        try {
            GameEngine.sendRequestToEngine(getActivity().getApplicationContext(), RummyUtils.getObjXMl(request), lobbyTablesListener);
        } catch (GameEngineNotRunning e) {
            Toast.makeText(getActivity(), R.string.error_restart, Toast.LENGTH_SHORT).show();
            TLog.e(TAG, "getLobbyData" + e.getLocalizedMessage());
        }
    }

    /**
     * Any answer hides the progress. A non-200 code or a null table list keeps the previous pages
     * and reports the code and message joined by an underscore.
     */
    private OnResponseListener lobbyTablesListener = new OnResponseListener(TableListResponse.class) {
        @Override
        public void onResponse(Object response) {
            if (response == null || binding == null) return;
            TableListResponse tableListResponse = (TableListResponse) response;
            binding.lobbyProgress.setVisibility(View.GONE);
            if ("200".equals(tableListResponse.getCode()) && tableListResponse.getTables() != null) {
                allTables = tableListResponse.getTables();
                showTables();
                // Time from performEngineLoginAction to the first shown list, in milliseconds.
                sendLobbyLoadTime("lobby_load_time", String.valueOf(System.currentTimeMillis() - lobbyLoadTime));
            } else {
                sendLobbyLoadTime("lobby_load_error", tableListResponse.getCode() + "_" + tableListResponse.getErrorMessage());
            }
        }
    };

    /**
     * HomeActivity reports "lobby_load_time" to the host as success, anything else as failure.
     */
    private void sendLobbyLoadTime(String key, String value) {
        if (getActivity() == null) return;
        Intent intent = new Intent("LOBBY_LOAD_TIME");
        intent.putExtra(key, value);
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
    }

    /**
     * Sorts the tables of the current pay type onto the pages by type ("PR..." points, "pool",
     * "best" of deals), favourites first. A favourite set here is kept under "favourite_<table id>".
     */
    private void showTables() {
        if (binding == null) return;
        for (List<Table> tables : pageTables) tables.clear();
        for (Table table : allTables) {
            // A stored "1" marks a favourite and any other non-empty value clears it; with nothing
            // stored, the flag the engine sent stays.
            String favourite = RummyPrefManager.getString(getActivity(), "favourite_" + table.getTable_id(), "");
            if (!favourite.isEmpty()) table.setFavorite(favourite.equals("1") ? "true" : "false");
            // Keeps a table only when "cost contains cash" equals "cash is selected": a cost
            // containing "Cash" shows only under cash, any other cost only under free.
            if (table.getTable_cost().toLowerCase().contains("cash") != game_pay_type.equals("cash")) continue;
            String type = table.getTable_type().toLowerCase();
            // Checked in order, so a type starting with "pr" goes to points even if it contains
            // "pool"; e.g. "best_of_3" goes to page 2, and a type matching none is dropped.
            int page = type.startsWith("pr") ? 0 : type.contains("pool") ? 1 : type.contains("best") ? 2 : -1;
            if (page >= 0) pageTables.get(page).add(table);
        }
        for (int i = 0; i < VARIANTS.length; i++) {
            // Favourites sort before the others; Collections.sort is stable, so the engine's order
            // holds within each group.
            Collections.sort(pageTables.get(i), (t1, t2) -> Boolean.compare("true".equalsIgnoreCase(t2.getFavorite()), "true".equalsIgnoreCase(t1.getFavorite())));
            adapters[i].notifyDataSetChanged();
        }
        binding.viewPager.reMeasureCurrentPage(binding.viewPager.getCurrentItem());
    }

    public void SetFavouriteData(String favState, Table table) {
        // Stored per table id exactly as given; showTables reads it back on every rebuild.
        RummyPrefManager.saveString(getActivity(), "favourite_" + table.getTable_id(), favState);
        showTables();
    }

    public void loadLobbyDataAfterShimmerEffectInitally() {
        // Does nothing while disconnected; the login path loads the tables once connected.
        if (GameEngine.getInstance().isSocketConnected()) {
            getLobbyData();
        }
    }

    public void setSelectedTable(Table table) {
        mSelectedTable = table;
    }

    /**
     * Asks the engine to seat the player at a table of this table's settings with the given buy-in.
     */
    public void joinTable(Table table, String buyInAmount) {
        // Kept so joinTableListener can record which lobby table the joined table came from.
        mSelectedTable = table;
        LoginResponse userData = RummyApplication.getInstance().getUserData();
        SearchTableRequest request = new SearchTableRequest();
        request.setCommand("search_join_table");
        request.setUuid(RummyUtils.generateUuid());
        request.setTableId(table.getTable_id());
        request.setUserId(userData.getUserId());
        request.setNickName(userData.getNickName());
        request.setBet(table.getBet());
        request.setTableType(table.getTable_type());
        request.setTableCost(table.getTable_cost());
        request.setMaxPlayers(table.getMaxplayer());
        request.setTableJoinAs("play");
        request.setBuyinamount(buyInAmount);
        try {
            GameEngine.sendRequestToEngine(getActivity().getApplicationContext(), RummyUtils.getObjXMl(request), joinTableListener);
        } catch (GameEngineNotRunning e) {
            Toast.makeText(getActivity(), R.string.error_restart, Toast.LENGTH_SHORT).show();
            TLog.e(TAG, "joinTable" + e.getLocalizedMessage());
        }
    }

    private OnResponseListener joinTableListener = new OnResponseListener(JoinTableResponse.class) {
        @Override
        public void onResponse(Object response) {
            // Answers arriving after the fragment has left its activity, or with no selected
            // table, are ignored.
            if (response == null || mSelectedTable == null || getActivity() == null) return;
            JoinTableResponse joinTableResponse = (JoinTableResponse) response;
            if ("200".equals(joinTableResponse.getCode())) {
                JoinedTable joinedTable = new JoinedTable();
                // Storing both the engine's table id and the lobby table id lets getJoinedTableId
                // find this join from the lobby row.
                joinedTable.setTabelId(joinTableResponse.getTableId());
                joinedTable.setGameSettingId(mSelectedTable.getTable_id());
                RummyApplication.getInstance().setJoinedTableIds(joinedTable);
                launchTableActivity();
            } else {
                showErrorPopUp("Could not join this table (" + joinTableResponse.getCode() + ")");
            }
        }
    };

    /**
     * The id of the joined table opened for this lobby table, or null when none is.
     */
    private String getJoinedTableId(Table table) {
        for (JoinedTable joinedTable : RummyApplication.getInstance().getJoinedTableIds()) {
            if (table.getTable_id().equals(joinedTable.getGameSettingId()) || table.getTable_id().equals(joinedTable.getTabelId())) {
                return joinedTable.getTabelId();
            }
        }
        return null;
    }

    public boolean isFoundTable(Table table) {
        return getJoinedTableId(table) != null;
    }

    public void launchTableActivity() {
        Intent intent = new Intent(getActivity(), TableActivityRummy.class);
        intent.putExtra("iamBack", false);
        // The engine's table id, found through the joined list, not the lobby table id.
        intent.putExtra("tableId", getJoinedTableId(mSelectedTable));
        intent.putExtra("gameType", mSelectedTable.getTable_type());
        // REORDER_TO_FRONT brings an existing table screen forward instead of stacking a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
    }

    /**
     * The host fetches and shows the how-to-play content of "points", "pool" or "deal".
     */
    public void showHowToPlay(String gameType) {
        Intent intent = new Intent("how_to_play");
        intent.putExtra("game_type", gameType);
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
    }

    public void showGenericDialog(Context context, String message) {
        super.showGenericDialog(context, message);
    }

    /**
     * Low balance uses the same generic dialog as any other message.
     */
    public void showLowBalanceDialog(Context context, String message) {
        showGenericDialog(context, message);
    }

    public void showErrorPopUp(String message) {
        showGenericDialog(getActivity(), message);
    }

    /**
     * One-button alert with an icon. For low balance on cash tables the button asks the host to
     * open add cash; the close icon only dismisses.
     */
    public void showNewUIErrorDialog(int eventCode, String currencyType, int icon, String title,
                                     String errorMessage, String btn_text) {
        if (getActivity() == null) return;
        Dialog errorPopUp = new Dialog(getActivity());
        errorPopUp.requestWindowFeature(Window.FEATURE_NO_TITLE);
        errorPopUp.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        errorPopUp.setContentView(R.layout.dialog_generic_lobby);
        ((ImageView) errorPopUp.findViewById(R.id.headIv)).setImageResource(icon);
        ((TextView) errorPopUp.findViewById(R.id.titleHead)).setText(title);
        ((TextView) errorPopUp.findViewById(R.id.title)).setText(errorMessage);
        // Single-button form: the second button is hidden.
        errorPopUp.findViewById(R.id.no_btn).setVisibility(View.GONE);
        Button update_btn = errorPopUp.findViewById(R.id.update_btn);
        update_btn.setText(btn_text);
        update_btn.setOnClickListener(v -> {
            // Only LOW_BALANCE together with currency "CASH_CASH" asks the host for add cash;
            // every other case just dismisses.
            if (eventCode == ErrorCodes.LOW_BALANCE && "CASH_CASH".equals(currencyType)) {
                Intent addCashMsag = new Intent("Engine_Communication");
                addCashMsag.putExtra("SHOW_ADD_CASH", true);
                LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(addCashMsag);
            }
            errorPopUp.dismiss();
        });
        errorPopUp.findViewById(R.id.popUpCloseBtn).setOnClickListener(v -> errorPopUp.dismiss());
        errorPopUp.show();
    }

    /**
     * One page of the lobby pager: the table list of one variant.
     */
    public static class TablesPage extends Fragment {

        /**
         * The page index goes into the arguments so it survives when the pager recreates the page.
         */
        static TablesPage newInstance(int page) {
            TablesPage tablesPage = new TablesPage();
            Bundle args = new Bundle();
            args.putInt("page", page);
            tablesPage.setArguments(args);
            return tablesPage;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            RecyclerView tablesList = new RecyclerView(inflater.getContext());
            tablesList.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
            // The parent must be a LobbyFragmentNew whose adapters were built before the pager
            // created this page.
            tablesList.setAdapter(((LobbyFragmentNew) getParentFragment()).adapters[getArguments().getInt("page")]);
            return tablesList;
        }
    }
}
