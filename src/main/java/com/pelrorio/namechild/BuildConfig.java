package com.pelrorio.namechild;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.pelrorio.namechild";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "mi";
  public static final int VERSION_CODE = 2;
  public static final String VERSION_NAME = "1.1";
  public static final boolean LOG_DEBUG = false;
}
