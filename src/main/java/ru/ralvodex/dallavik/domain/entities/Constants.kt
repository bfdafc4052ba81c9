/*
 * Shared constants for card numbers, event id ranges, favourite and sale codes, display modes and
 * account states.
 */
package ru.ralvodex.dallavik.domain.entities

/**
 * getFullCardNumber puts this prefix in front, and getShortCardNumber strips it off again.
 */
const val SPAR_CARD_PREFIX = "2900"
const val CARD_NUMBER_FULL_LENGTH = 11
/**
 * getShortCardNumber keeps this many characters after removing the prefix.
 */
const val CARD_NUMBER_USER_LENGTH = 8

const val EVENT_PREFIX_INVITATIONS = 1000
const val EVENT_PREFIX_NOTIFICATIONS = 2000
const val EVENT_PREFIX_SHARED_ACCOUNT = 2100
const val EVENT_PREFIX_CARDS = 2200

const val FAVOURITE_ACTION_ADD = 1
const val FAVOURITE_ACTION_REMOVE = 2

const val CARD_NUMBER_DIGIT_GROUP_LENGTH = 4

const val SALE_TYPE_NORMAL = 1
const val SALE_TYPE_PERSONAL = 2

const val SHOW_NONE = 0
const val SHOW_SHORT = 1
const val SHOW_LONG = 255

const val ACCOUNT_STATE_SHARED = "SHARED"
const val ACCOUNT_STATE_SINGLE = "SINGLE"

const val MARKET_URL = "market://details?id=ru.ralvodex.dallavik"

const val CHROME_PACKAGE = "com.android.chrome"
