package com.velrivo.live;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.velrivo.live";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 10;
  public static final String VERSION_NAME = "3.0.1";
  public static final String PLATFORM = "all";
  public static final String MESSAGE = "release qlive_v2.0.1";
  public static final boolean LOG_DEBUG = false;
  public static final String TINKER_ID = "qlive_v2.0.3";
}
