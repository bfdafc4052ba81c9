/*
 * Holds the debounce window and the integer event keys that SearchController puts on its event
 * relay and filters back out.
 */
@file:JvmName("SearchControllerKt")

package ru.ralvodex.dallavik.ui.shop.catalog.mvi.search

/**
 * Window in milliseconds for search input and search button events.
 */
const val SEARCH_INPUT_DEBOUNCE_DURATION = 1000L

/**
 * EVENT_NEXT_PAGE carries an Int payload, unlike most keys here, which carry Unit.
 */
const val EVENT_NEXT_PAGE = 3005

const val EVENT_NAVIGATE_BACK = 3001

const val EVENT_SEARCH_INPUT = 3002

const val EVENT_SEARCH_BUTTON = 3003

const val EVENT_SHOPPING_CART_CLICKED = 3004

const val EVENT_USER_SCROLL = 3006

const val EVENT_AGE_RESTRICTION_DIALOG_POSITIVE_BUTTON = 3007

const val EVENT_SECTION_UNAVAILABLE_POSITIVE_BUTTON = 3008

const val EVENT_AGE_RESTRICTION_DIALOG_NEGATIVE_BUTTON = 3009

const val EVENT_CHANGE_DELIVERY_DIALOG_POSITIVE_BUTTON = 3010

const val EVENT_CHANGE_DELIVERY_DIALOG_NEGATIVE_BUTTON = 3011

const val EVENT_AGE_RESTRICTION_DIALOG_DISMISSED = 3012

const val EVENT_DELIVERY_RESTRICTION_DIALOG_DISMISSED = 3013
