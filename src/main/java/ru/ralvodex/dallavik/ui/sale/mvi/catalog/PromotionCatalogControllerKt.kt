/*
 * Shared constants for the catalog controller: the back event id, the document viewer template and
 * the PDF suffix.
 */
@file:JvmName("PromotionCatalogControllerKt")

package ru.ralvodex.dallavik.ui.sale.mvi.catalog

const val EVENT_BACK_PRESSED = 1001

const val GOOGLE_DOCS_VIEWER_URL = "https://docs.google.com/gview?url=%s&embedded=true"

const val PDF_EXTENSION = ".pdf"
