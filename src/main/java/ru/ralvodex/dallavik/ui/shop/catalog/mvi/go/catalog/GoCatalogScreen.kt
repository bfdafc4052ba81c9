package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog

/**
 * Changing this value renames the scope for every user of the constant.
 */
const val GO_CATALOG_SCOPE_NAME = "goCatalogScope"
