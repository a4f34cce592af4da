package com.alravik.android.news;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final boolean ALLOW_STAGE_FEEDS = false;
  public static final boolean BYPASS_CONTENT_ACCESS = false;
  public static final String APPLICATION_ID = "com.alravik.local.library.news.floridatoday";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "brevard_fl";
  public static final int VERSION_CODE = 293;
  public static final String VERSION_NAME = "6.10";
  public static final boolean CRASH_MONITORING_ENABLED = true;
  public static final String DEEP_LINK_SHORT_HOST = "on.news-site.example";
  public static final boolean URBANAIRSHIP_IN_PRODUCTION = true;
  public static final boolean APP_CONFIG_RAW_MODE = false;
  public static final boolean IS_SAVED_ARTICLES_ENABLED = false;
}
