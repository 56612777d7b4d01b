package com.dalrerix.sjsg;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.dalrerix.quick";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "1.60.395";
  public static final int VERSION_CODE = 881;
}
