package ru.ralvodex.base.core;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "ru.ralvodex.base.core";
  public static final String BUILD_TYPE = "release";
  public static final boolean RELEASE = true;
  public static final boolean DEV = false;
  public static final boolean INTERNAL = false;
  public static final boolean EXTERNAL = false;
  public static final String APP_VERSION_NAME = "1.2.0.68";
  public static final String FLAVOR = "barakaGoogle";
  public static final String FLAVOR_app = "baraka";
  public static final String FLAVOR_store = "google";
}
