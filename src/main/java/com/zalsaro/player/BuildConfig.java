package com.zalsaro.player;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.zalsaro.player";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
}
