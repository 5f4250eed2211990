package com.renvodex.reyada;

public final class BuildConfig {
  public static final String APPLICATION_ID = "com.renvodex.reyada";
  public static final String BUILD_TYPE = "release";
  public static final boolean DEBUG = false;
  public static final String FLAVOR = "playstore_version";
  public static final int VERSION_CODE = 25;
  public static final String VERSION_NAME = "2.9.1";
  public static final boolean IsPlayStore = true;
}
