/*
 * Runs part of a rummy game-table screen. It tracks the table's players, game state and signed-in
 * user, and reacts to game events by offering another game, leaving the table or sending a join
 * request to the game engine. While the fragment is resumed and battery display is on, a
 * background thread pings a host every few seconds and posts a signal icon to the UI thread, and
 * the battery icon and percentage are refreshed; onStop interrupts that thread and unregisters the
 * battery receiver. Error codes become a styled dialog, a wallet-to-table transaction shows a
 * five-second tooltip, and game data goes out as local broadcasts.
 */
package in.glg.rummy.fragments;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.bumptech.glide.Glide;
import com.tornetor.TR_LIB.R;

import in.glg.rummy.CommonMethods.CommonMethods;
import in.glg.rummy.GameRoom.TableActivityRummy;
import in.glg.rummy.api.response.LoginResponse;
import in.glg.rummy.dialogs.TableGenericDialog;
import in.glg.rummy.engine.GameEngine;
import in.glg.rummy.event.RummyGraphDBEvents;
import in.glg.rummy.exceptions.GameEngineNotRunning;
import in.glg.rummy.models.Event;
import in.glg.rummy.models.GamePlayer;
import in.glg.rummy.models.PlayingCard;
import in.glg.rummy.models.SearchTableRequest;
import in.glg.rummy.models.TableDetails;
import in.glg.rummy.utils.ErrorCodes;
import in.glg.rummy.utils.RummyUtils;
import in.glg.rummy.utils.TLog;

import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;

public class TablesFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener {

    public enum PLAYER_TURN {
        MY_TURN,
        OPPONENT_TURN,
        NOT_APPLICABLE
    }




    /**
     * Loop flag for the ping thread: startNetworkBatteryThread sets it true and
     * closeNetworkBatteryThread sets it false. The loop checks it once per round, so clearing it
     * alone ends the thread only after the current round.
     */
    boolean is_thread_running = false;

    Thread network_battery_status_thread;
    /**
     * Last round-trip time in milliseconds parsed from ping output. Every failure path writes
     * 5000, and setNetworkBatteryStatusInUI treats exactly 5000 as no signal.
     */
    double network_ping_time = 0d;

    private RelativeLayout mDialogLayout;
    private View splitRejectedView;
    private View searchGameView;
    private View winnerView;
    private View mGameResultsView;
    private TextView tv_battery;
    private ImageView iv_battery;
    private ImageView iv_network;
    private BroadcastReceiver mBatteryReceiver;
    private ImageView mUserTossCard;
    private PlayingCard mJockerCard;
    private TableDetails mTableDetails;
    private LoginResponse userData;
    private SimpleTooltip simpleTooltip;
    private LinearLayout ll_trans_nudge_base;
    private static final String TAG = TablesFragment.class.getSimpleName();
    private Activity mActivity = null;
    Dialog rebuyinDialog;
    /**
     * Kept as a field so that TournamentRebuyReceiver can unregister this same instance after its
     * first broadcast.
     */
    private BroadcastReceiver doTournamentRebuy = new TournamentRebuyReceiver();
    private boolean showPlayersJoinedMessage = false;
    public String tableId;
    /**
     * Sent as point_value in the first-turn graph event, converted with String.valueOf.
     */
    private int mLatestHintSum = 0;
    /**
     * Sent as the cards value in the first-turn graph event.
     */
    private String mLatestCardState = "";
    public boolean isGameStarted = false;
    private boolean isUserPlacedValidShow = false;
    private boolean isMoveToOtherTable = false;
    /**
     * handleShowPopUp checks whether this lower-cased value contains "cash"; the default "free"
     * never passes that check, so no replay prompt appears.
     */
    private String table_cost_type = "free";
    /**
     * Compared case-insensitively with the user's id to pick the winning or the plain game-over
     * message.
     */
    private String winnerId = "";
    public String mGameId = "";

    /**
     * Players counted by the drop-and-move checks; its size includes players who have dropped.
     */
    public ArrayList<GamePlayer> mJoinedPlayersList;


    /**
     * Reads the "level" extra and defaults to 0 when it is absent. updateBatteryUI then shows "0%"
     * and leaves the icon unchanged.
     */
    private class BatteryBroadcastReceiver extends BroadcastReceiver {

        private static final String BATTERY_LEVEL = "level";

        @Override
        public void onReceive(Context context, Intent batteryIntent) {
            int rawlevel = batteryIntent.getIntExtra(BATTERY_LEVEL, 0);

            updateBatteryUI(rawlevel);
        }
    }

    /**
     * Cancel the dialogs which are opened
     */
    @Override
    public void onStop() {
        // The dialog is dismissed and the field cleared while stopping, so a later null check
        // shows that no rebuy dialog is open.
        if (rebuyinDialog != null && rebuyinDialog.isShowing()) {
            rebuyinDialog.dismiss();
            rebuyinDialog = null;
        }

        // Mirrors onResume, which starts the ping thread only under the same flag, so cleanup runs
        // only when setup did.
        if (RummyUtils.SHOW_BATTERY_LEVEL) {
            closeNetworkBatteryThread();
            if (mBatteryReceiver != null && mActivity != null)
                mActivity.unregisterReceiver(mBatteryReceiver);
        }

        super.onStop();
    }



    /**
     * The winner view is always hidden first. A replay prompt follows only on cash tables that are
     * not gold type, and its text depends on whether winnerId matches the user's id.
     */
    private void handleShowPopUp(Event event) {
        hideWinnerView(mDialogLayout, winnerView, searchGameView, splitRejectedView, table_cost_type, mTableDetails.isCurrentTableGoldType());

        if (table_cost_type != null && table_cost_type.toLowerCase().contains("cash") && mTableDetails != null &&
                !mTableDetails.isCurrentTableGoldType()) {
            if (winnerId != null && winnerId.equalsIgnoreCase(userData.getUserId()))
                joinAnotherGame(event, "You won the game.\nDo you want to play another game?", "Congratulations!");
            else
                joinAnotherGame(event, "The game is over.\nWould you like to play again?", "");
        }
    }

    public boolean isGameStarted() {
        return isGameStarted;
    }

    public void setGameStarted(boolean isGameStarted) {
        this.isGameStarted = isGameStarted;
    }

    public boolean isShowPlayersJoinedMessage() {
        return showPlayersJoinedMessage;
    }

    public void setShowPlayersJoinedMessage(boolean showPlayersJoinedMessage) {
        this.showPlayersJoinedMessage = showPlayersJoinedMessage;
    }

    public Boolean isUserPlacedValidShow() {
        return isUserPlacedValidShow;
    }

    /**
     * True only when more than two players have joined and at least two of them have not dropped.
     * Example: 4 joined and 2 dropped gives 2 active, so true; 3 joined and 2 dropped gives 1
     * active, so false; 2 joined is false whatever their state.
     */
    private Boolean checkPlayersConditionForDropAndMoveCondition() {
        if (mJoinedPlayersList.size() > 2) {
            int mActivePlayer = mJoinedPlayersList.size() - getInActivePlayersInTable();
            if (mActivePlayer >= 2) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Counts the players whose isDropped flag is set; used as the inactive count in the
     * drop-and-move check.
     */
    private int getInActivePlayersInTable() {
        int count = 0;
        for (GamePlayer gamePlayer : mJoinedPlayersList) {
            if (gamePlayer.isDropped()) {
                count++;
            }
        }
        return count;
    }

    /**
     * Builds a search_join_table request from the current table details and user data, joining as
     * "play" with the given buy-in. It serializes the request with RummyUtils.getObjXMl and hands
     * the reply to searchTableResponse. When mTableDetails is null nothing is sent. When the
     * engine is not running, the exception is only logged.
     */
    private void performBuyInForDropAndMove(String buyInAmount) {
        if (mTableDetails != null) {
            SearchTableRequest request = new SearchTableRequest();
            request.setCommand("search_join_table");
            request.setUuid(RummyUtils.generateUuid());
            request.setTableId(mTableDetails.getTableId());
            request.setBet(mTableDetails.getBet());

            request.setUserId(userData.getUserId());
            request.setTableType(mTableDetails.getTableType());
            request.setTableCost(mTableDetails.getTableCost());
            request.setMaxPlayers(mTableDetails.getMaxPlayer());

            request.setConversion(mTableDetails.getConversion());
            request.setStreamId(mTableDetails.getStreamid());
            request.setStreamName(mTableDetails.getStreamname());
            request.setUnique_gamesettings_id(mTableDetails.getUnique_gamesettings_id());

            request.setNickName(userData.getNickName());
            request.setTableJoinAs("play");
            request.setBuyinamount(buyInAmount);

            // --------- Send tablejoin request to engine ------------

            try {
                GameEngine.getInstance();
                GameEngine.sendRequestToEngine(mActivity.getApplicationContext(), RummyUtils.getObjXMl(request), searchTableResponse);
            } catch (GameEngineNotRunning e) {
                CommonMethods.logErrorForAll(TAG, e.getMessage(), "performBuyInForDropAndMove");
            }
        }
    }

    /**
     * Leaves the table only when every condition holds: the table type is PR_JOKER,
     * isMoveToOtherTable is set, the event's user is this user, the drop point is at or below the
     * minimum buy-in, and enough active players remain. Example: drop point "80" with minimum
     * "100" passes because 80 ≤ 100. Non-numeric strings throw NumberFormatException out of this
     * method.
     */
    private void checkforNewGameForDropAndMove(Event event) {
        if (mTableDetails != null) {
            if (mTableDetails.getTableType().equalsIgnoreCase("PR_JOKER")) {
                if (isMoveToOtherTable &&
                        userData.getUserId().equalsIgnoreCase(String.valueOf(event.getUserId())) &&
                        Float.valueOf(Float.parseFloat(event.getDropPoint())) <= Float.parseFloat(mTableDetails.getMinimumbuyin())
                ) {
                    if (checkPlayersConditionForDropAndMoveCondition()) {
                        leaveTable();
                    }
                }
            }
        }
    }

    /**
     * Packs the ids, bet value, table type and event name as strings into a HashMap. The map is
     * stored in a Bundle under "events_bundle" and sent as a local broadcast with action
     * "EVENTS_RECEIVER", so only in-process receivers for that action get it. mActivity must be
     * set.
     */
    private void sendGameStartEndEvent(String gameId, String tableId, String gameType, String eventType, String actualBetValue) {

        HashMap<String, String> map = new HashMap<>();
        map.put("tableId", tableId);
        map.put("gameId", gameId);

        map.put("betValue", actualBetValue);
        map.put("tableType", gameType);

        map.put("track_event_name", eventType);

        Bundle b = new Bundle();
        b.putSerializable("events_bundle", map);

        //Now create the intent to send data to the receiver classes
        Intent intent = new Intent("EVENTS_RECEIVER");
        intent.putExtras(b);

        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(mActivity);
        localBroadcastManager.sendBroadcast(intent);
    }

    /**
     * Returns without showing anything when the fragment is detached. The avar argument is loaded
     * by Glide as the header image. The dialog cannot be cancelled, so only its buttons close it.
     */
    private void showNewUIErrorDialog(int code, int avar, String title, String message, String rightButtonTitle) {
        if (getActivity() == null)
            return;

        // The activity is captured here so the button listener does not depend on getActivity
        // later.
        Activity activity = getActivity();
        final Dialog dialogErrorGold = new Dialog(getActivity());
        dialogErrorGold.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogErrorGold.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogErrorGold.setContentView(R.layout.dialog_generic_gold);
        TextView headerTv = dialogErrorGold.findViewById(R.id.header_tv);
        TextView dialogMsgTV = dialogErrorGold.findViewById(R.id.dialog_msg_tv);
        ImageView headIv = dialogErrorGold.findViewById(R.id.headIv);
        TextView buyBtn = dialogErrorGold.findViewById(R.id.ok_btn);
        ImageView closeBtn = dialogErrorGold.findViewById(R.id.popUpCloseBtn);
        dialogErrorGold.setCancelable(false);

        Glide.with(activity).load(avar).into(headIv);
        headerTv.setText(title);
        dialogMsgTV.setText(message);
        buyBtn.setText(rightButtonTitle);
        // For a KYC error the button sends a "kyc_broadcast_listener" local broadcast and then
        // dismisses. The listed codes only dismiss. For any other code this button does nothing,
        // and only the close icon dismisses the dialog.
        buyBtn.setOnClickListener(view -> {
            if (code == ErrorCodes.ERROR_KYC) {
                Intent kycIntent = new Intent("kyc_broadcast_listener");
                LocalBroadcastManager.getInstance(activity).sendBroadcast(kycIntent);
                dialogErrorGold.dismiss();
            } else if (code == ErrorCodes.LOW_BALANCE ||
                    code == ErrorCodes.ERROR_500 || code == ErrorCodes.TABLE_FULL ||
                    code == ErrorCodes.ENGINE_SET_FOR_MAINTANANCE || code == ErrorCodes.ERR_LIMITED_GOLD_SEATS
                    || code == ErrorCodes.NO_SUCH_TABLE || code == ErrorCodes.ENGINE_SET_FOR_PLAYERCOUNT_REACH) {
                dialogErrorGold.dismiss();
            }
        });
        closeBtn.setOnClickListener(view -> dialogErrorGold.dismiss());

        dialogErrorGold.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (RummyUtils.SHOW_BATTERY_LEVEL) {
            // The battery icon is set at once from BatteryManager rather than waiting for a
            // battery broadcast.
            updateBatteryUI(getBatteryStatus());
            startNetworkBatteryThread();
        }

        Log.e("vikas", "calling onresume");
        // A pending transaction is looked up by tableId. The nudge shows only when its debited
        // amount is non-null and non-empty.
        if (RummyUtils.IS_TRANSACTION_NUDGE_ENABLED && isResumed()) {
            Event trasnactionEvent = RummyUtils.getTransaction(tableId);
            if (trasnactionEvent != null) {
                Log.e("vikas", "trans event is present");
                if (trasnactionEvent.getWallet_debited_amount() != null && trasnactionEvent.getWallet_debited_amount().length() > 0) {
                    showTransactionNudge(trasnactionEvent.getWallet_debited_amount());
                }
            }
        }
    }

    /**
     * Reads the current charge as a percentage through BatteryManager; mActivity must be attached.
     */
    private int getBatteryStatus() {
        BatteryManager bm = (BatteryManager) mActivity.getSystemService(Context.BATTERY_SERVICE);
        return bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
    }

    /**
     * Each round runs one ping. When it exits with 0, the thread waits a second and then scans the
     * output for a line containing "time=". Any other exit code or exception sets 5000. The round
     * then posts a UI update and sleeps five seconds. An interrupt during either sleep leaves the
     * loop, sets 5000 and posts one last update.
     */
    private void startNetworkBatteryThread() {
        is_thread_running = true;

        network_battery_status_thread = new Thread() {
            @Override
            public void run() {
                try {
                    while (is_thread_running) {
                        Runtime runtime = Runtime.getRuntime();
                        try {
                            // "-c 1" sends a single packet, and waitFor blocks this thread until
                            // the ping process exits.
                            Process ipProcess = runtime.exec("/system/bin/ping -c 1 www.google.com");
                            int exitValue = ipProcess.waitFor();
                            if (exitValue == 0) {
                                BufferedReader reader = new BufferedReader(new InputStreamReader(ipProcess.getInputStream()));

                                sleep(1 * 1000);

                                String string_for_time = "";
                                Log.e("vikas all data= ", reader.toString());

                                // ready() only reports text that can be read without blocking, so
                                // the scan stops when no more buffered output remains or at the
                                // first timed line.
                                while (reader.ready()) {
                                    string_for_time = reader.readLine();

                                    if (string_for_time != null) {
                                        Log.e("vikas all data= ", string_for_time);

                                        try {
                                            if (string_for_time.contains("time=")) {
                                                // Takes the text between "time=" and " ms". Example:
                                                // "64 bytes ... time=23.4 ms" yields "23.4", which
                                                // is stored as 23.4.
                                                string_for_time = string_for_time.substring(string_for_time.indexOf("time=") + 5, string_for_time.indexOf(" ms"));
                                                Log.e("vikas all data= ", string_for_time);
                                                if (string_for_time != null) {
                                                    network_ping_time = Double.parseDouble(string_for_time);
                                                }
                                                break;
                                            }
                                        } catch (Exception e) {
                                            // A line where the substring or parse fails sets 5000,
                                            // and the scan goes on with the next buffered line.
                                            network_ping_time = Double.parseDouble("5000");
                                            CommonMethods.logErrorForAll(TAG, e.getMessage(), "startNetworkBatteryThread 1");
                                        }
                                    }
                                }

                            } else {
                                network_ping_time = Double.parseDouble("5000");
                            }
                        } catch (Exception e) {
                            network_ping_time = Double.parseDouble("5000");
                            CommonMethods.logErrorForAll(TAG, e.getMessage(), "startNetworkBatteryThread 2");
                        }
                        // The icon views may only be changed on the UI thread, so the update is
                        // posted to it.
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                setNetworkBatteryStatusInUI();
                            }
                        });

                        sleep(5 * 1000);
                    }
                } catch (InterruptedException e) {
                    network_ping_time = Double.parseDouble("5000");
                    CommonMethods.logErrorForAll(TAG, e.getMessage(), "startNetworkBatteryThread 3");
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            setNetworkBatteryStatusInUI();
                        }
                    });
                }
            }
        };

        network_battery_status_thread.start();

    }

    /**
     * interrupt wakes the thread from its sleep, ending it through the InterruptedException path;
     * clearing the flag also stops the loop at its next check.
     */
    private void closeNetworkBatteryThread() {
        if (network_battery_status_thread != null) {
            network_battery_status_thread.interrupt();
            is_thread_running = false;
        }
    }

    /**
     * Maps the ping time to an icon. Exactly 5000 means zero signal; up to 30 ms gives the full
     * icon; 31 to 100 eighty; up to 200 sixty; up to 400 forty; above 400 twenty. Example: 150 ms
     * shows sixty. Drawables are resolved by name at runtime, so renaming them is not caught at
     * compile time.
     */
    private void setNetworkBatteryStatusInUI() {
        if (network_ping_time == 5000) {
            iv_network.setImageResource(mActivity.getResources().getIdentifier("ic_singal_zero", "drawable", mActivity.getPackageName()));
        } else if (network_ping_time <= 30) {
            iv_network.setImageResource(mActivity.getResources().getIdentifier("ic_singal_hundred", "drawable", mActivity.getPackageName()));
        } else if (network_ping_time > 30 && network_ping_time <= 100) {
            iv_network.setImageResource(mActivity.getResources().getIdentifier("ic_singal_eighty", "drawable", mActivity.getPackageName()));
        } else if (network_ping_time > 100 && network_ping_time <= 200) {
            iv_network.setImageResource(mActivity.getResources().getIdentifier("ic_singal_sixty", "drawable", mActivity.getPackageName()));
        } else if (network_ping_time > 200 && network_ping_time <= 400) {
            iv_network.setImageResource(mActivity.getResources().getIdentifier("ic_singal_fourty", "drawable", mActivity.getPackageName()));
        } else if (network_ping_time > 400) {
            iv_network.setImageResource(mActivity.getResources().getIdentifier("ic_singal_twenty", "drawable", mActivity.getPackageName()));
        }
    }

    /**
     * Maps the level to an icon. Example: 85 shows eighty and 15 shows twenty. A level of 0 or
     * below, or above 100, leaves the icon unchanged. The percentage text is set after the try
     * block, so it updates even if the icon lookup throws.
     */
    private void updateBatteryUI(int batteryLevel) {
        try {
            if (batteryLevel == 100) {
                iv_battery.setImageResource(mActivity.getResources().getIdentifier("ic_battery_hundred", "drawable", mActivity.getPackageName()));
            } else if (batteryLevel >= 80 && batteryLevel < 100) {
                iv_battery.setImageResource(mActivity.getResources().getIdentifier("ic_battery_eighty", "drawable", mActivity.getPackageName()));
            } else if (batteryLevel >= 60 && batteryLevel < 80) {
                iv_battery.setImageResource(mActivity.getResources().getIdentifier("ic_battery_sixty", "drawable", mActivity.getPackageName()));
            } else if (batteryLevel >= 40 && batteryLevel < 60) {
                iv_battery.setImageResource(mActivity.getResources().getIdentifier("ic_battery_sixty", "drawable", mActivity.getPackageName()));
            } else if (batteryLevel >= 20 && batteryLevel < 40) {
                iv_battery.setImageResource(mActivity.getResources().getIdentifier("ic_battery_fourty", "drawable", mActivity.getPackageName()));
            } else if (batteryLevel >= 10 && batteryLevel < 20) {
                iv_battery.setImageResource(mActivity.getResources().getIdentifier("ic_battery_twenty", "drawable", mActivity.getPackageName()));
            } else if (batteryLevel > 0 && batteryLevel < 10) {
                iv_battery.setImageResource(mActivity.getResources().getIdentifier("ic_battery_ten", "drawable", mActivity.getPackageName()));
            }
        } catch (Exception e) {
            Log.e(TAG, "updateBatteryUI: " + e.getMessage());
            CommonMethods.logErrorForAll(TAG, e.getMessage(), "updateBatteryUI");
        }
        tv_battery.setText(batteryLevel + "%");
    }

    public void showTransactionNudge(String amount) {
        // The amount must parse as a double; a non-numeric value throws before any tooltip is
        // built.
        String formattedAmount = RummyUtils.formatBlalanceInlacDecimalOptional(Double.parseDouble(amount));
        // Any tooltip already showing is dismissed first, so only one nudge is ever on screen.
        dismissToolTipView();
        simpleTooltip = new SimpleTooltip.Builder(ll_trans_nudge_base.getContext())
                .anchorView(ll_trans_nudge_base)
                .text(formattedAmount + " amount has been moved from Wallet Balance to Table Balance")
                .gravity(Gravity.BOTTOM)
                .animated(true)
                .arrowColor(ContextCompat.getColor(mActivity, R.color.trans_nudge_arrow_color))
                .arrowWidth(40f)
                .contentView(R.layout.trans_nudge_tooltip_layout, R.id.tv_text)
                .build();
        simpleTooltip.show();

        // Hide the nudge again after five seconds
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissToolTipView();
            }
        }, 5000);
        // The stored transaction is removed, so the nudge appears once per table and not again on
        // the next resume.
        RummyUtils.removeTransaction(tableId);
    }


    /**
     * Both buttons act alike: they dismiss, then take the leave-table success path when tableId is
     * set, or finish the activity when it is not. The dialog shows only while the activity is
     * alive and not finishing.
     */
    public void showSearchJoinTableErrorDialog(Context context, String message) {
        TableGenericDialog dialog = new TableGenericDialog(context, message);
        dialog.setYesClickListener(view -> {
            dialog.dismiss();
            if (tableId != null) {
                onLeaveTableSuccess();
            } else {
                mActivity.finish();
            }
        });

        dialog.setCloseClickListener(view -> {
            dialog.dismiss();
            if (tableId != null) {
                onLeaveTableSuccess();
            } else {
                mActivity.finish();
            }
        });

        if (getActivity() != null && !getActivity().isFinishing())
            dialog.show();
    }


    public void hideUserTossCard() {
        if (mUserTossCard != null)
            hideView(mUserTossCard);
    }

    /**
     * Launches IamBackFragment only when none exists under its tag, so repeated calls do not stack
     * copies. It then marks the screen as showing and hides the tables layout. mActivity must be a
     * TableActivityRummy.
     */
    private void showIamBack() {
        IamBackFragment iamBackFragment = (IamBackFragment) ((TableActivityRummy) mActivity).getFragmentByTag(IamBackFragment.class.getName());
        TLog.e("event", "calling showAutoDiscardedCards function discard I am back is null" + iamBackFragment);
        if (iamBackFragment == null) {
            TLog.e("event","calling showAutoDiscardedCards function discard I am back is null" + iamBackFragment);
            ((TableActivityRummy) mActivity).launchFragment(new IamBackFragment(), IamBackFragment.class.getName());
            ((TableActivityRummy) mActivity).setIamBackShowing(true);
            ((TableActivityRummy) mActivity).hideGameTablesLayoutOnImaBack();
        }
    }

    /**
     * Passes the auto-played card, its source flag and the current joker card to the
     * IamBackFragment. It does nothing when that fragment is not present.
     */
    private void updateCardsForIamBack(Event event, PlayingCard autoPlayedCardstr, boolean isAutoDisccardSource) {
        TLog.e("event","updateCardsForIamBack discard");
        IamBackFragment iamBackFragment = (IamBackFragment) ((TableActivityRummy) mActivity).getFragmentByTag(IamBackFragment.class.getName());

        if (iamBackFragment != null) {
            TLog.e("event","updateCardsForIamBack discard");
            iamBackFragment.showAutoPlayCards(autoPlayedCardstr, event, isAutoDisccardSource, mJockerCard);
        }
    }

    /**
     * Sends the first-turn graph event with the table's position, table and game ids, the latest
     * card state and hint sum, all as strings.
     */
    private void updateFirstTurnEventToGraphDb() {
        String position = checkTableIdPosition(tableId);
        HashMap<String, String> map = new HashMap<>();
        map.put("table_position", position);
        map.put("table_id", tableId);
        map.put("game_id", mGameId);
        map.put("cards", mLatestCardState);
        map.put("point_value", String.valueOf(mLatestHintSum));
        CommonMethods.sendRummyGraphDBEvents(mActivity, map, String.valueOf(RummyGraphDBEvents.rummy_game_first_turn_happened));
    }

    private void resetAllViewMargin() {
    }

    private void handleNetworkRestorationProcess() {
    }

    private void setResumeText() {
    }

    private void updateTurnEventsToGraphDb(boolean isMyTurn, String sourceValue) {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    /**
     * Acts once: it handles the stored tournament rebuy event if there is one, clears that static
     * field either way, and unregisters itself.
     */
    class TournamentRebuyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (RummyUtils.tournamentRebuyEvent != null) {
                doRebuyin(RummyUtils.tournamentRebuyEvent, true);
            }
            RummyUtils.tournamentRebuyEvent = null;
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(doTournamentRebuy);
        }
    }

    /**
     * Hides the quick menu while the drawer is open and shows it again once the drawer closes.
     */
    class DrawerStateListener implements DrawerLayout.DrawerListener {

        @Override
        public void onDrawerSlide(View drawerView, float slideOffset) {
        }

        @Override
        public void onDrawerOpened(View drawerView) {
            dismissQuickMenu();
        }

        @Override
        public void onDrawerClosed(View drawerView) {
            try {
                // The quick menu comes back only when the slide menu is hidden, the results view
                // is not visible and the fragment has a tag. Any exception, such as a failed cast,
                // is logged and the menu stays hidden.
                if (!((TableActivityRummy)mActivity).isSlideMenuVisible() && mGameResultsView.getVisibility() != View.VISIBLE && getTag() != null) {
                    showQuickAction(getTag());
                }
            } catch (Exception ee) {
                CommonMethods.logErrorForAll(TAG, ee.getMessage(), "onDrawerClosed");
                TLog.e("onDrawerClosed", "" + ee);
            }
        }

        @Override
        public void onDrawerStateChanged(int newState) {
        }
    }

    /**
     * Orders cards by face parsed as an integer, in ascending order. Example: "3" against "11"
     * returns -1, so 3 sorts first, where plain string order would put "11" first. A non-numeric
     * face throws NumberFormatException.
     */
    public class FaceComparator implements Comparator<PlayingCard> {

        @Override
        public int compare(PlayingCard initialCard, PlayingCard finalCard) {
            int initialFace = Integer.valueOf(initialCard.getFace());
            int finalFace = Integer.valueOf(finalCard.getFace());

            if (initialFace == finalFace) {
                return 0;
            } else if (initialFace > finalFace) {
                return 1;
            } else {
                return -1;
            }
        }
    }
}
