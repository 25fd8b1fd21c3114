package com.calvilio.st;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.calvilio.st";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 6;
  public static final String VERSION_NAME = "1.2.1";
  public static final String SERVER_BASE = "https://app.server.example/xxm";
  public static final String SERVER_ASSETS = "https://app.server.example/assets";
  public static final String BUGLY_ID = "YOUR_BUGLY_APP_ID";
}
