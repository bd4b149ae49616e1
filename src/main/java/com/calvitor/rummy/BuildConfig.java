package com.calvitor.rummy;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.calvitor.rummy";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "Qc";

  public static final int VERSION_CODE = 1;

  public static final String VERSION_NAME = "1.0";

  public static final String BASE_URL = "https://dev.server.example/app/";

  public static final String BASE_URL_VERSION = "";

  public static final String SOCKET_URL = "https://socket.server.example";
}
