package kr.lanralor.gostop_p;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "kr.lanralor.gostop_p";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 235;
  public static final String VERSION_NAME = "2.3.5";
}
