package ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist

/**
 * These four codes are distinct; keep them unique so the events stay distinguishable.
 */
const val EVENT_BARCODE_SEARCH_CLICKED = 1015
const val EVENT_CHANGE_DELIVERY_DIALOG_POSITIVE_BUTTON = 1012
const val EVENT_CHANGE_DELIVERY_DIALOG_NEGATIVE_BUTTON = 3013
const val EVENT_DELIVERY_RESTRICTION_DIALOG_DISMISSED = 3014
