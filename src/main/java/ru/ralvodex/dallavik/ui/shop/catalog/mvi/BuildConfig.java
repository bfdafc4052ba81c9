package ru.ralvodex.dallavik.ui.shop.catalog.mvi;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "ru.ralvodex.dallavik.ui.shop.catalog.mvi";
    public static final String BUILD_TYPE = "release";
    // Field from the product flavor: store
    public static final String FLAVOR_store = "google";
    // Field from the product flavor: app
    public static final String FLAVOR_app = "baraka";
    public static final String STORE_URL = "https://play.google.com/store/apps/details?id=ru.r.proc.smartkit.baraka";
    public static final String FLAVOR = "barakaGoogle";
}
