package com.solrotro.baselibrary;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);
  public static final String APPLICATION_ID = "com.solrotro.baselibrary";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  // Fields from build type: release
  public static final int JPEG_QUALITY = 20;
  public static final String AUTHORIZATION = "Basic YOUR_CREDENTIALS";
  public static final String BASE_URL = "http://203.0.113.1:4000";
}
