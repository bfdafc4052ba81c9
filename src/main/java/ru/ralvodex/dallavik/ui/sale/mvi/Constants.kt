/*
 * Base address and file name of the weekly catalog document, kept as constants.
 */
package ru.ralvodex.dallavik.ui.sale.mvi

const val WEEKLY_CATALOG_SITE_URL = "http://www.treehouseanimals.org/site/DocServer/"

const val WEEKLY_CATALOG_FILE_NAME = "catcareguide.pdf"
