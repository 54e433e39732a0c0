package com.elnovio.saas;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);
  public static final String APPLICATION_ID = "com.elnovio.saas";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 30403;
  public static final String VERSION_NAME = "3.4.3";
  public static final boolean debuggable = true;
  public static final String appMainVersion = "3";
  public static final String appSubVersion = "4";
  public static final String buildDate = "2022-04-20";
}
