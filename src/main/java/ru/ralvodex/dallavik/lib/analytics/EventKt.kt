/*
 * Holds string constants for analytics: PARAM_ constants are parameter keys, and VALUE_ and
 * PARAM_VALUE_ constants are parameter values, meant to accompany the names in the Event enum. The
 * JvmName annotation fixes the Java facade class as EventKt; without it, the file name EventKt.kt
 * would give EventKtKt. Because these are const val, each value is copied into every place that
 * uses it, so dependent code must be rebuilt after a value changes.
 */
@file:JvmName("EventKt")

package ru.ralvodex.dallavik.lib.analytics

// Параметры
const val PARAM_FIELD_ID = "field_id"
const val PARAM_COMMENT = "comment"
const val PARAM_ID = "id"
const val PARAM_ID_POSITION = "id_position"
const val PARAM_RESULT = "result"
const val PARAM_TIME = "time"
const val PARAM_NAME_TAP = "tap"
const val PARAM_NAME_SWIPE = "swipe"
const val PARAM_NAME_PREVIOUS_SCREEN = "previous_screen"
const val PARAM_NAME_CONFIRM = "confirm"
const val PARAM_NAME_DETAIL = "detail"
const val PARAM_NAME_FLOW = "flow"
const val PARAM_NAME_SOURCE = "source"
const val PARAM_NAME_SUCCESS = "success"
const val PARAM_NAME_URL = "url"
const val PARAM_NAME_DEEPLINK = "deeplink"
const val PARAM_NAME_NAME_ADDED = "name_added"
const val PARAM_NAME_SURNAME_ADDED = "surname_added"
const val PARAM_NAME_GENDER_ADDED = "gender_added"
const val PARAM_NAME_BIRTH_DATE_ADDED = "birth_date_added"
const val PARAM_NAME_EXIT_WAY = "exit_way"
const val PARAM_DELIVERY_TYPE = "delivery_type"
const val PARAM_PAYMENT_TYPE = "payment_type"
/**
 * These keys keep upper-case ID at the start: "ID_slides" and "ID_stories".
 */
const val PARAM_SLIDES_ID = "ID_slides"
const val PARAM_STORIES_ID = "ID_stories"
const val PARAM_TYPE = "type"
/**
 * PARAM_SOURCE has the same text as PARAM_NAME_SOURCE, so either constant produces the same key.
 */
const val PARAM_SOURCE = "source"
const val PARAM_SCREEN = "screen"
const val PARAM_CHECK_DETAILS = "check_details"
const val PARAM_EVENT_TYPE = "event_type"
const val PARAM_DAY = "day"
const val PARAM_ASSEMBLY_TYPE = "assembly_type"

const val PARAM_CAMPAIGN_DETAILS_SWIPE_SCROLL = "campaign_details_swipe_scroll"
const val PARAM_CAMPAIGN_DETAILS_SWIPE_SOURCE = "campaign_details_swipe_source"

const val PARAM_CAMPAIGN_FAVORITE_ACTION = "campaign_favorite_action"

const val PARAM_CAMPAIGN_FAVORITE_SOURCE = "campaign_favorite_source"

const val PARAM_CAMPAIGN_FILTER_CATEGORY_SOURCE = "campaign_filter_category_source"

/**
 * The constant name ends in SOURCE, but the key is campaign_filter_shop_name.
 */
const val PARAM_CAMPAIGN_FILTER_SHOP_NAME_SOURCE = "campaign_filter_shop_name"

/**
 * The key is shopping_source, which differs from the plain "source" keys above.
 */
const val PARAM_SRC = "shopping_source"

/**
 * This has the same text as PARAM_CAMPAIGN_DETAILS_SWIPE_SOURCE, so both constants name one key.
 */
const val PARAM_SWIPE_SRC = "campaign_details_swipe_source"

const val VALUE_MASTER_ACCOUNT = "master_account"

const val VALUE_CHANGE = "change"

const val VALUE_YES = "yes"

const val VALUE_NO = "no"

const val VALUE_INVITATION = "invitation"

const val VALUE_OPEN_STORE = "open_store"

const val VALUE_DEEPLINK = "deeplink"

const val VALUE_CONFIRM_BY_PHONE_CHANGE = "confirm_by_phone_change"
const val VALUE_CONFIRM_BY_PHONE_REMOVE_GOODS = "confirm_by_phone_remove_goods"
const val VALUE_NO_CHANGE_REMOVE_GOODS = "no_change_remove_goods"

const val VALUE_INCREASE = "increase"
const val VALUE_DECREASE = "decrease"

const val VALUE_PAYMENT_COURIER = "сourier"
const val VALUE_PAYMENT_NEW_CARD = "new_card"
const val VALUE_PAYMENT_WALLET = "wallet_fc"
const val VALUE_PAYMENT_FAST_SYSTEM = "fast_payment_system"
const val VALUE_PAYMENT_CARD = "card"
/**
 * This value keeps upper-case letters, unlike the other payment values.
 */
const val VALUE_PAYMENT_GOOGLE_PAY = "Google_Pay"

const val VALUE_BUTTON = "button"
const val VALUE_CATALOG = "catalog"
const val VALUE_CART = "cart"
const val VALUE_ORDER = "order"

const val VALUE_CLOSE = "close"
const val VALUE_DETAILS = "details"

const val VALUE_MORE = "more"
const val VALUE_NEXT = "next"

/**
 * VALUE_CARD and VALUE_PAYMENT_CARD are both "card", so a received value cannot show which
 * constant produced it.
 */
const val VALUE_CARD = "card"

const val VALUE_DISMISS = "dismiss"

const val VALUE_MENU = "menu"

const val VALUE_ON = "on"

const val VALUE_OFF = "off"

const val VALUE_FAILED = "failed"
const val VALUE_MAIN = "main"

const val VALUE_SUCCESS = "success"

/**
 * This is a key, although it is declared among the values.
 */
const val PARAM_ACTION = "action"

const val VALUE_DELIVERY = "delivery"

const val VALUE_PICKUP = "pickup"

const val VALUE_GAME = "game"

const val VALUE_PHONE = "phone"

const val VALUE_LIST = "list"

/**
 * Despite the PARAM_ prefix, PARAM_VALUE_ constants hold values, not keys.
 */
const val PARAM_VALUE_DEFAULT = "default"

const val PARAM_VALUE_DIRECT = "direct"

const val VALUE_ADD = "add"
const val PARAM_VALUE_CAMPAIGN = "campaign"

const val VALUE_CREATE = "create"

const val VALUE_PREVIOUS = "previous"

const val VALUE_PUSH = "push"

/**
 * Counts are passed as the strings "0" to "3"; any other number needs its own string.
 */
const val VALUE_ZERO = "0"
const val VALUE_ONE = "1"
const val VALUE_TWO = "2"
const val VALUE_THREE="3"
