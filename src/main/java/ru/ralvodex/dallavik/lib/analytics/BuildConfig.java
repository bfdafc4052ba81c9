package ru.ralvodex.dallavik.lib.analytics;

public final class BuildConfig {
	public static final boolean DEBUG = false;
	public static final String LIBRARY_PACKAGE_NAME = "ru.ralvodex.dallavik.lib.analytics";
	public static final String BUILD_TYPE = "release";
	public static final String FLAVOR = "barakaGoogle";
	public static final String FLAVOR_app = "baraka";
	public static final String FLAVOR_store = "google";
	
	public static final boolean INTERNAL = false;
	public static final boolean EXTERNAL = false;
	public static final boolean DEV = false;
	public static final boolean RELEASE = true;
	public static final String APPMETRICA_SDK_API_KEY = "YOUR_APPMETRICA_API_KEY";
	public static final boolean ENABLE_ANALYTICS_DEBUG = false;
}
