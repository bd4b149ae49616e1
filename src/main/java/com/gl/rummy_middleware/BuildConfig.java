package com.gl.rummy_middleware;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String LIBRARY_PACKAGE_NAME = "com.gl.rummy_middleware";
  public static final String BUILD_TYPE = "release";
  public static final boolean IS_IAMBACK_ENABLED = Boolean.parseBoolean("true");
  public static final boolean IS_SWITCH_TABLE_FEATURE_ENABLED = Boolean.parseBoolean("false");
  public static final boolean IS_EXIT_TABLE_CHANGES_ENABLED = Boolean.parseBoolean("false");
  public static final boolean IS_LEAVE_TABLE_ENABLED = Boolean.parseBoolean("false");
  public static final boolean IS_NEW_COMMS_ENABLED = Boolean.parseBoolean("false");
  public static final boolean IS_LOBBY_UPDATE_WITH_FILTERMODEL = Boolean.parseBoolean("false");
  public static final boolean IS_CARD_DEALING_AUDIO_ENABLED = Boolean.parseBoolean("true");
  public static final boolean IS_CARD_GROUPING_FEATURE_ENABLED = Boolean.parseBoolean("false");
  public static final boolean IS_APP_THEAM_BLACK = Boolean.parseBoolean("false");
  public static final boolean SHOW_CARDS_IN_GAMEROOM_FOR_DROPPPED_EVENT = Boolean.parseBoolean("true");
  public static final boolean SHOW_USER_DEVICE_ICONS = Boolean.parseBoolean("true");
  public static final boolean IS_PLAYER_FILTER_APPLIED = Boolean.parseBoolean("false");
  public static final boolean IS_RATE_FILTER_ENABLED = Boolean.parseBoolean("false");
  public static final boolean IS_51_POOLS_ENABLED = Boolean.parseBoolean("true");
  public static final boolean SHOW_PRACTICE_GAMES = Boolean.parseBoolean("true");
  public static final int NETWORK_DISCONNECTION_HANDLER_INTERVAL = Integer.parseInt("3000");
  public static final int NETWORK_DISCONNECTED_RETRY_COUNT = Integer.parseInt("2");
  public static final boolean IS_LOSER_SOUND_ENABLED = Boolean.parseBoolean("false");
  public static final boolean IS_TOURNEY_REG_DEREG_NEW_TEXT_ENABLED = Boolean.parseBoolean("false");
  public static final boolean SHOW_GAMEROOM_TIMER_UNITS = Boolean.parseBoolean("false");
  public static final boolean IS_CASH_GAME_CALLBACK_ENABLED = Boolean.parseBoolean("true");
  public static final boolean IS_LAST_GAME_CONFIRM_DIALOG_ENABLED = Boolean.parseBoolean("true");
  public static final boolean ENTRY_FEE_FILTER_ENABLED = Boolean.parseBoolean("true");
  public static final boolean IS_LOCATION_PERMISSION_REQUIRED = Boolean.parseBoolean("false");
  public static final boolean AUTO_BUY_IN_FEATURE_ENABLED = Boolean.parseBoolean("true");
  public static final boolean IS_TRANSACTION_NUDGE_ENABLED = Boolean.parseBoolean("false");
  public static final boolean IS_TOURNEY_REG_CLOSE_TEXT_COLOR_BLACK = Boolean.parseBoolean("false");
  public static final boolean IS_GRACEFUL_LOADING_ENABLED = Boolean.parseBoolean("true");
  public static final boolean SHOW_BATTERY_LEVEL = Boolean.parseBoolean("false");
  public static final boolean IS_POOLS_AND_DEALS_TABS_ENABLED = Boolean.parseBoolean("false");
  public static final boolean IS_EXCHANGE = Boolean.parseBoolean("true");
  public static final boolean SHOW_PRACTICE_GAMES_LABEL = Boolean.parseBoolean("false");
  public static final String GAME_TYPE_SELECTED = "pools";
  public static final String GRAPH_DB_CLIENT_ID = "YOUR_GRAPH_DB_CLIENT_ID";
  public static final String GRAPH_DB_API_KEY = "YOUR_GRAPH_DB_API_KEY";
  public static final boolean GRAPH_DB_EVENTS_ENABLED = Boolean.parseBoolean("false");
  public static final String APP_TYPE = "Rummy";
  public static final int FREE_GAMES_POSITION_IN_LIST = Integer.parseInt("1");
  public static final String LOBBY_LAUNCH_TAB = "Points";
  public static final String MAIN_APPLICATION_ID = "com.gl.rummy_middleware";
}
