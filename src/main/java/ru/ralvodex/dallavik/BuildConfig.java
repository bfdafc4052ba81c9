package ru.ralvodex.dallavik;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "ru.r.proc.smartkit.baraka";
  public static final String BUILD_TYPE = "release";
  public static final boolean INTERNAL = false;
  public static final boolean EXTERNAL = false;
  public static final boolean DEV = false;
  public static final boolean RELEASE = true;
  public static final String VERSION_NAME = "1.2.0.68";
  public static final int VERSION_CODE = 68;
  public static final String FLAVOR = "barakaGoogle";
  public static final String BUILD_DATE = "07.03.24";

  public static final boolean HUAWEI = false;
  public static final String STORE = "google_play";
  public static final String PLATFORM = "android";

  public static final String FLAVOR_app = "baraka";
  public static final String FLAVOR_store = "google";
}
