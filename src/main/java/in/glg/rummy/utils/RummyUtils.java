/*
 * Static helpers and shared state for the SDK. At its centre is a round trip between request
 * objects and the engine's XML. getObjXMl turns an object into a Gson JSON tree and writes it out
 * as nested elements. getObject parses XML with the DOM parser into a JSON tree that the same Gson
 * reads back, turning a lone child into a one-item list. Around this sit mutable static fields,
 * table-type naming, formatting of amounts and Unix-second dates, and view sizing in dp.
 */
package in.glg.rummy.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import in.glg.rummy.RummyApplication;
import in.glg.rummy.models.EngineRequest;
import in.glg.rummy.models.Event;
import in.glg.rummy.models.GameInfo;
import in.glg.rummy.models.JoinedTable;
import in.glg.rummy.models.Table;
import in.glg.rummy.models.TableCards;
import in.glg.rummy.models.Tournament;

import org.greenrobot.eventbus.EventBus;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

import java.io.IOException;
import java.io.StringReader;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Shared state and helpers of the rummy SDK. The IS_* flags and the other values read by
 * RummyApplication.inItsingleton come from the host's config JSON.
 */
public class RummyUtils {
    private static final String TAG = "RummyUtils";

    /**
     * The engine address, port, token and application id start empty or 0; nothing in this class
     * assigns them.
     */
    public static String ENGINE_IP_ADDRESS = "";
    public static int ENGINE_PORT = 0;
    public static String ACCESS_TOKEN = "";
    public static String MAIN_APPLICATION_ID = "";

    /**
     * Suit codes as single lower-case letters.
     */
    public static final String CLUB = "c";
    public static final String DIAMOND = "d";
    public static final String HEART = "h";
    public static final String SPADE = "s";
    /**
     * Returned by compareDateWithCurrentDate for a time that has passed; its other result is the
     * literal after.
     */
    public static final String DATE_IS_BEFORE = "before";
    public static final String RUMMY_GRAPH_DB_EVENTS_FILTER = "RUMMY_GRAPH_DB_EVENTS_FILTER";
    public static final String TABLES_FRAGMENT = "TablesFragment";
    public static final String TOURNAMENT_REBUY = "TournamentRebuyActivityRummy";
    /**
     * One second, in milliseconds.
     */
    public static final int TIMER_INTERVAL = 1000;
    /** Most points a points-rummy hand can cost. */
    public static final int PR_JOKER_POINTS = 80;
    /** Tracking upload address: none is known. */
    public static String events_url = "";

    /**
     * Feature flags that are false until set. Each is a plain static, so one assignment changes
     * the flag for every reader in the process.
     */
    public static boolean IS_APP_THEAM_BLACK;
    public static boolean IS_CARD_DEALING_AUDIO_ENABLED;
    public static boolean IS_CARD_GROUPING_FEATURE_ENABLED;
    public static boolean IS_CARD_SORT_ENABLED;
    public static boolean IS_CASH_GAME_CALLBACK_ENABLED;
    public static boolean IS_EXCHANGE;
    public static boolean IS_EXIT_TABLE_CHANGES_ENABLED;
    public static boolean IS_GRACEFUL_LOADING_ENABLED;
    public static boolean IS_GRACEFUL_RECONNECTION;
    public static boolean IS_LAST_GAME_CONFIRM_DIALOG_ENABLED;
    public static boolean IS_LEAVE_TABLE_ENABLED;
    public static boolean IS_LOCATION_PERMISSION_REQUIRED;
    public static boolean IS_LOSER_SOUND_ENABLED;
    public static boolean IS_OTHER_LOGIN_EVENT_DETECTED;
    public static boolean IS_SWITCH_TABLE_FEATURE_ENABLED;
    public static boolean IS_TABLE_JOIN_DIALOG_VISIBLE;
    public static boolean IS_TOURNEY_REG_DEREG_NEW_TEXT_ENABLED;
    public static boolean IS_TRANSACTION_NUDGE_ENABLED;
    public static boolean SHOW_BATTERY_LEVEL;
    public static boolean SHOW_PRACTICE_GAMES_LABEL;
    public static boolean autoBuyInFeatureEnabled;
    public static boolean NEED_NOT_SHOW_IAM_BACK_INSIDE_GAME_FOR_TOURNAMENT_ADDITION;
    /**
     * Runtime flags, also false when the class loads.
     */
    public static boolean FLAG_OPPOSITE_USER;
    public static boolean GAME_STARTED;
    public static boolean isEngineLoginInProgress;
    public static boolean isExplicitBonusAvailable;
    public static boolean isFromSocketDisconnection;
    public static boolean isLobbyNeedstoRefresh;
    public static boolean isTournamentNeedstoRefresh;
    public static boolean isTournamentRebuyInProgress;
    public static boolean is_guest_player;
    public static boolean quit_table_in_progress;

    /**
     * Set together by setCashGamesError; until then the code is 0, the message is empty and the
     * callback is null.
     */
    public static CashGameCallBack cashGameCallback;
    public static int cash_game_error_code = 0;
    public static String cash_game_error_message = "";
    /**
     * Starts as cash.
     */
    public static String game_amount_pay_type = "cash";
    public static String game_type_selected = "";
    public static String tournament_type_selected = "";
    public static String latitude;
    public static String longitude;
    public static String mGameId;
    public static String mTableId;
    /**
     * Null until a value is assigned.
     */
    public static TableCards mTableCards;
    public static String temp_last_auto_drop_card = "";
    public static String withdrawableAmount;
    public static Event tournamentRebuyEvent;
    public static List<Tournament> tournamentsList;
    /** get_table_details, players_rank and TOURNEY_BALANCE events, kept by RummyApplication. */
    public static List<Event> tableDetailsList = new ArrayList<>();
    /** showTransactionNudge events by table id, kept by RummyApplication. */
    public static HashMap<String, Event> transactions = new HashMap<>();
    /**
     * A single stored meld request, written by setMeldRequest and read by getMeldRequest; each set
     * replaces the previous one.
     */
    private static EngineRequest meldRequest;

    /**
     * Lists read from the engine's XML: a single child element comes as a JSON object and is
     * taken as a list of one.
     */
    private static final Gson gson = new GsonBuilder().registerTypeAdapterFactory(new TypeAdapterFactory() {
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            // Returning null for non-collection types lets Gson fall back to its usual adapters.
            // getDelegateAdapter skips this factory, so the wrapped adapter doesn't call back into
            // it.
            if (!Collection.class.isAssignableFrom(type.getRawType())) return null;
            final TypeAdapter<T> delegate = gson.getDelegateAdapter(this, type);
            return new TypeAdapter<T>() {
                @Override
                public void write(JsonWriter out, T value) throws IOException {
                    // Writing is unchanged, so lists still come out as JSON arrays.
                    delegate.write(out, value);
                }

                @Override
                public T read(JsonReader in) throws IOException {
                    // toJson stores a single child element as an object, so a lone element is
                    // wrapped first: {"user_id":"5"} becomes [{"user_id":"5"}] before the list
                    // adapter sees it.
                    JsonElement element = JsonParser.parseReader(in);
                    if (!element.isJsonArray()) {
                        JsonArray array = new JsonArray();
                        array.add(element);
                        element = array;
                    }
                    return delegate.fromJsonTree(element);
                }
            };
        }
    }).create();

    /**
     * A request as one line of XML (the wire format is described in GameEngine): plain fields
     * become attributes, an object field a child element and a list one child per item, each
     * named after the field. Null fields are left out.
     */
    public static String getObjXMl(Object request) {
        StringBuilder xml = new StringBuilder();
        // The root element is always named request, whatever the class. A value that doesn't
        // serialize to a JSON object makes getAsJsonObject throw IllegalStateException.
        appendXml(xml, "request", gson.toJsonTree(request).getAsJsonObject());
        return xml.toString();
    }

    /**
     * Attributes must be written before the tag closes, so child elements are collected in a
     * separate buffer and appended only after every field has been seen. Example: {command:"join",
     * table:{id:"7"}} gives <request command="join"><table id="7"/></request>.
     */
    private static void appendXml(StringBuilder xml, String name, JsonObject object) {
        StringBuilder children = new StringBuilder();
        xml.append('<').append(name);
        for (Map.Entry<String, JsonElement> field : object.entrySet()) {
            JsonElement value = field.getValue();
            // Numbers and booleans also become attribute text: 5 gives "5" and true gives "true".
            if (value.isJsonPrimitive()) {
                xml.append(' ').append(field.getKey()).append("=\"").append(escape(value.getAsString())).append('"');
            } else if (value.isJsonObject()) {
                appendXml(children, field.getKey(), value.getAsJsonObject());
            } else if (value.isJsonArray()) {
                // Each list item becomes its own element named after the field; items that aren't
                // objects, such as strings or numbers, produce no output.
                for (JsonElement item : value.getAsJsonArray()) {
                    if (item.isJsonObject()) appendXml(children, field.getKey(), item.getAsJsonObject());
                }
            }
        }
        // An element without children is written self-closing.
        if (children.length() == 0) {
            xml.append("/>");
        } else {
            xml.append('>').append(children).append("</").append(name).append('>');
        }
    }

    private static String escape(String value) {
        // & is replaced first so that the & of the other entities isn't escaped a second time.
        // Newline, carriage return and tab become character references so they survive XML
        // attribute-value normalization.
        return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")
                .replace("\n", "&#10;").replace("\r", "&#13;").replace("\t", "&#9;");
    }

    /**
     * Reads one XML element, whatever its name, into the given class: the reverse of getObjXMl.
     * Returns null when the text can't be read.
     */
    public static <T> T getObject(String xml, Class<T> objectClass) {
        // Any failure, whether malformed XML or a tree that doesn't fit the class, is logged and
        // gives null, so callers must check for null.
        try {
            Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new InputSource(new StringReader(xml))).getDocumentElement();
            // Every attribute becomes a JSON string, and Gson parses numeric text such as "5" into
            // number fields. Nested elements arrive as objects or, when repeated, as arrays.
            return gson.fromJson(toJson(root), objectClass);
        } catch (Exception e) {
            TLog.e(TAG, "getObject: " + e);
            return null;
        }
    }

    /**
     * Text content and comments are ignored; only attributes and child elements are kept.
     */
    private static JsonObject toJson(Element element) {
        JsonObject object = new JsonObject();
        NamedNodeMap attributes = element.getAttributes();
        for (int i = 0; i < attributes.getLength(); i++) {
            // Attribute values stay strings, even "5" or "true".
            object.addProperty(attributes.item(i).getNodeName(), attributes.item(i).getNodeValue());
        }
        for (Node node = element.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (!(node instanceof Element)) continue;
            JsonObject child = toJson((Element) node);
            // Repeated names collect into an array in document order. The first <player> is stored
            // as an object, the second turns it into a two-item array, and later ones are
            // appended. An attribute with the same name as a child element joins that array as a
            // string.
            JsonElement earlier = object.get(node.getNodeName());
            if (earlier == null) {
                object.add(node.getNodeName(), child);
            } else if (earlier.isJsonArray()) {
                earlier.getAsJsonArray().add(child);
            } else {
                JsonArray list = new JsonArray();
                list.add(earlier);
                list.add(child);
                object.add(node.getNodeName(), list);
            }
        }
        return object;
    }

    public static String generateUuid() {
        // A random version-4 UUID as 36 characters with hyphens.
        return UUID.randomUUID().toString();
    }

    public static void sendEvent(Object event) {
        // Posts on the default EventBus, which delivers the event to subscribers registered for
        // its type.
        EventBus.getDefault().post(event);
    }

    /**
     * The RummyInstance callers ask whether a value is set: true means the string has text.
     */
    public static boolean isStringEmpty(String value) {
        // Null and whitespace-only text both give false: "  " gives false and " a " gives true.
        return value != null && !value.trim().isEmpty();
    }

    public static boolean isAppInDebugMode() {
        // Reads DEBUG from the middleware module's generated BuildConfig, not the host app's.
        return com.gl.rummy_middleware.BuildConfig.DEBUG;
    }

    public static boolean isNetworkAvailable(Context context) {
        // getActiveNetworkInfo returns null when no network is active, which counts as offline.
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Stores the code, message and callback together, replacing any earlier ones.
     */
    public static void setCashGamesError(int errorCode, String errorMessage, CashGameCallBack callBack) {
        cash_game_error_code = errorCode;
        cash_game_error_message = errorMessage;
        cashGameCallback = callBack;
    }

    public static EngineRequest getMeldRequest() {
        return meldRequest;
    }

    public static void setMeldRequest(EngineRequest request) {
        meldRequest = request;
    }

    /**
     * Null when no nudge event is stored under that table id.
     */
    public static Event getTransaction(String tableId) {
        return transactions.get(tableId);
    }

    public static void removeTransaction(String tableId) {
        transactions.remove(tableId);
    }

    /** "T0" or "T1" for the first or second joined table, "-1" otherwise. */
    public static String checkTableIdPosition(String tableId) {
        List<JoinedTable> joinedTables = RummyApplication.getInstance().getJoinedTableIds();
        // The search runs only while at most two tables are joined; with three or more, the loop
        // condition fails at once and -1 is returned. Example: with joined tables ["a","b"],
        // asking for "b" gives T1.
        for (int i = 0; joinedTables.size() <= 2 && i < joinedTables.size(); i++) {
            if (Objects.equals(joinedTables.get(i).getTabelId(), tableId)) return "T" + i;
        }
        return "-1";
    }

    /** The table with the chosen number of seats ("2" or "6"); null when it isn't offered so. */
    public static Table getFilteredTable(Table table, String maxPlayer) {
        // "6" selects the six-seat flag; any other text, not only "2", selects the two-seat flag.
        if (!("6".equals(maxPlayer) ? table.isSixplayer() : table.isTwoplayer())) return null;
        // Copying through a JSON tree leaves the original table untouched, and only maxplayer
        // differs in the result.
        JsonObject json = gson.toJsonTree(table).getAsJsonObject();
        json.addProperty("maxplayer", maxPlayer);
        return gson.fromJson(json, Table.class);
    }

    public static String getCurrentDeviceType(Context context) {
        // The large and xlarge screen-size buckets count as Tablet; small, normal and undefined
        // count as Mobile.
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE ? "Tablet" : "Mobile";
    }

    public static String getVersionNumber(Context context) {
        try {
            // Any lookup failure gives an empty string instead of an exception.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    // ---- table types: PR_JOKER (points), 51_POOL / 101_POOL / 201_POOL, BEST_OF_2 / BEST_OF_3 (deals)

    /** "PR_JOKER" gives "Pr Joker", "101_POOL" "101 Pool", "BEST_OF_2" "Best of 2". */
    public static String formatTableName(String tableType) {
        StringBuilder name = new StringBuilder();
        // Lower-cases the type, then capitalizes each underscore-separated word except of; a type
        // without underscores is a single word.
        for (String word : tableType.toLowerCase(Locale.ENGLISH).split("_")) {
            if (name.length() > 0) name.append(' ');
            name.append(word.equals("of") ? word : capitalize(word));
        }
        return name.toString();
    }

    public static String formatTableNameForLobby(String tableType) {
        return formatTableName(tableType);
    }

    public static String getVariantType(String tableType) {
        String type = tableType.toUpperCase(Locale.ENGLISH);
        // Checked in order: a PR prefix means Points, otherwise POOL anywhere means Pools, and
        // every other type, unknown ones included, falls to Deals. Case is ignored.
        return type.startsWith("PR") ? "Points" : type.contains("POOL") ? "Pools" : "Deals";
    }

    /** "Points", "Pools (101)" or "Deals (BO2)". */
    public static String getVariantTypeWithSubType(String tableType) {
        String variant = getVariantType(tableType);
        // Keeps only the digits, so 101_POOL gives 101 and BEST_OF_2 gives 2; digits from anywhere
        // in the name are joined together.
        String number = tableType.replaceAll("\\D", "");
        if (variant.equals("Points")) return variant;
        return variant + (variant.equals("Pools") ? " (" + number + ")" : " (BO" + number + ")");
    }

    public static String getPoolFormat(String gameType) {
        // Keeps only the digits: 51_POOL gives "51 Pools".
        return gameType.replaceAll("\\D", "") + " Pools";
    }

    /** "Cash" for a cash cost such as CASH_CASH, "Free" for the others. */
    public static String getTableType(String tableCost) {
        // The match ignores case and looks for CASH anywhere in the text.
        return tableCost.toUpperCase(Locale.ENGLISH).contains("CASH") ? "Cash" : "Free";
    }

    /** First and middle drop points. */
    public static GameInfo getGameInfo(String tableType) {
        // Any type containing 201 gets 25 and 50; every other type gets 20 and 40.
        return tableType.contains("201") ? new GameInfo("25", "50") : new GameInfo("20", "40");
    }

    // ---- text and amounts

    public static String capitalize(String text) {
        // Null and empty text come back unchanged; only the first character changes, and the rest
        // keeps its case.
        return text == null || text.isEmpty() ? text : text.substring(0, 1).toUpperCase(Locale.ENGLISH) + text.substring(1);
    }

    public static String toTitleCase(String text) {
        StringBuilder title = new StringBuilder();
        // Splits on single spaces, so a double space yields an empty word and the output keeps
        // both spaces: "a  b" gives "A  B".
        for (String word : text.toLowerCase(Locale.ENGLISH).split(" ")) {
            title.append(title.length() > 0 ? " " : "").append(capitalize(word));
        }
        return title.toString();
    }

    /** A number sent as text, without its decimals: "30.0" gives "30". */
    public static String formatString(String number) {
        // Cuts at the first dot without rounding: "29.99" gives "29".
        return number.trim().split("\\.")[0];
    }

    /** "10.00" gives "10", "10.50" "10.5"; text that is no number comes back as it is. */
    public static String formatRupeeEntry(String amount) {
        try {
            // DecimalFormat rounds half-even to two places, so 10.125 gives 10.12. A null amount
            // is caught and comes back as null.
            return new DecimalFormat("0.##").format(Double.parseDouble(amount));
        } catch (Exception e) {
            return amount;
        }
    }

    public static String formatPrizeMoney(String amount) {
        return formatRupeeEntry(amount);
    }

    public static String formatBlalanceInDecimeal(double amount) {
        // Always two decimals with a dot, whatever the device locale: 5 gives 5.00.
        return String.format(Locale.ENGLISH, "%.2f", amount);
    }

    /** Amounts from one lakh up in lakhs ("1.5 L"), smaller ones in the given pattern. */
    private static String inLac(double amount, String pattern) {
        // 150000 gives 1.5 L, while 99999.5 with the pattern 0.00 stays below a lakh and gives
        // 99999.50.
        return amount >= 100000 ? new DecimalFormat("0.##").format(amount / 100000) + " L" : new DecimalFormat(pattern).format(amount);
    }

    public static String formatBlalanceInlac(double amount) {
        return inLac(amount, "0.##");
    }

    public static String formatBlalanceInlacDecimal(double amount) {
        return inLac(amount, "0.00");
    }

    public static String formatBlalanceInlacDecimalOptional(double amount) {
        // Whole amounts lose their decimals and fractional ones keep two: 250 gives 250 and 250.5
        // gives 250.50.
        return inLac(amount, amount % 1 == 0 ? "0" : "0.00");
    }

    // ---- engine times are Unix timestamps in seconds

    private static Date toDate(String timestamp) {
        // A fractional second becomes milliseconds, and the cast drops anything below a
        // millisecond.
        return new Date((long) (Double.parseDouble(timestamp) * 1000));
    }

    /** "" when the timestamp can't be read. */
    public static String convertTimeStampToAnyDateFormat(String timestamp, String pattern) {
        try {
            // Formats in the device's default time zone. A new SimpleDateFormat is made for each
            // call because the class isn't thread-safe.
            return new SimpleDateFormat(pattern, Locale.ENGLISH).format(toDate(timestamp));
        } catch (Exception e) {
            return "";
        }
    }

    public static boolean convertTimeIsToday(String timestamp) {
        // Both dates use the device's time zone; an unreadable timestamp gives "" and so false.
        return convertTimeStampToAnyDateFormat(timestamp, "yyyyMMdd")
                .equals(new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH).format(new Date()));
    }

    /** DATE_IS_BEFORE when the time has passed, "after" otherwise. */
    public static String compareDateWithCurrentDate(String timestamp) {
        // Parse errors are not caught here, so unreadable text throws NumberFormatException.
        return toDate(timestamp).before(new Date()) ? DATE_IS_BEFORE : "after";
    }

    /** "01" gives "1<sup>st</sup>" (shown as HTML). */
    public static String getDay(String day) {
        int d = Integer.parseInt(day.trim());
        // Days 10 to 19 always take th, so 11, 12 and 13 avoid st, nd and rd, while 22 gives 22nd
        // and 31 gives 31st.
        String suffix = d / 10 == 1 ? "th" : d % 10 == 1 ? "st" : d % 10 == 2 ? "nd" : d % 10 == 3 ? "rd" : "th";
        return d + "<sup>" + suffix + "</sup>";
    }

    public static String getUpperCaseAMPM(String time) {
        // Replaces every lower-case am and pm anywhere in the text, not only a trailing marker.
        return time.replace("am", "AM").replace("pm", "PM");
    }

    // ---- view sizes, given in dp (text in sp); margins in the order left, right, top, bottom

    public static int convertDpToPixel(int dp) {
        // Uses the system display density, not a context's, and rounds to the nearest pixel: 10 dp
        // at density 2.75 gives 28 px.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int convertPixelsToDp(int px) {
        // The reverse conversion with the same density: 28 px at 2.75 gives 10 dp.
        return Math.round(px / Resources.getSystem().getDisplayMetrics().density);
    }

    public static void setViewHeight(View view, int dp) {
        // The view must already have layout params; requestLayout makes the new size take effect.
        view.getLayoutParams().height = convertDpToPixel(dp);
        view.requestLayout();
    }

    public static void setViewWidth(View view, int dp) {
        view.getLayoutParams().width = convertDpToPixel(dp);
        view.requestLayout();
    }

    /**
     * The arguments come as left, right, top, bottom, but setMargins takes left, top, right,
     * bottom, so they are reordered. The view's params must be margin params, or the cast throws
     * ClassCastException.
     */
    public static void setViewMargin(View view, int left, int right, int top, int bottom) {
        ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).setMargins(convertDpToPixel(left),
                convertDpToPixel(top), convertDpToPixel(right), convertDpToPixel(bottom));
        view.requestLayout();
    }

    /**
     * The view must be a TextView; the plain setTextSize takes sp.
     */
    public static void setViewTextSize(View view, int sp) {
        ((TextView) view).setTextSize(sp);
    }

    /**
     * Applies the same pixel value to all four sides.
     */
    public static void setViewPaddingAll(View view, int dp) {
        int px = convertDpToPixel(dp);
        view.setPadding(px, px, px, px);
    }

    /**
     * Each single-side setter keeps the other three paddings as they are.
     */
    public static void setViewPaddingLeft(View view, int dp) {
        view.setPadding(convertDpToPixel(dp), view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());
    }

    public static void setViewPaddingRight(View view, int dp) {
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), convertDpToPixel(dp), view.getPaddingBottom());
    }

    public static void setViewPaddingTop(View view, int dp) {
        view.setPadding(view.getPaddingLeft(), convertDpToPixel(dp), view.getPaddingRight(), view.getPaddingBottom());
    }

    public static void setViewPaddingBottom(View view, int dp) {
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), convertDpToPixel(dp));
    }
}
