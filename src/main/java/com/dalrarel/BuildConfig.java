package com.dalrarel;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.examplebrand.ordering";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "examplebrand";
  public static final int VERSION_CODE = 7;
  public static final String VERSION_NAME = "3.4.5";
}
