package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home

/**
 * Every lookup of the catalog scope must use this same name.
 */
const val CATALOG_SCOPE_NAME = "catalogScope"
