package ru.ralvodex.dallavik.ui.history.mvi.rating.details

/**
 * These codes tag the Int half of each relay pair, so every value must stay distinct or one
 * event's filter would also catch another's.
 */
internal const val EVENT_REFRESH_CLICKED = 1
internal const val EVENT_BACK_CLICKED = 2
internal const val EVENT_ITEM_EVALUATION_CLICKED = 3
internal const val EVENT_SEND_RATING_CLICKED = 4
internal const val EVENT_PRODUCT_RATING_DIALOG_DISMISSED = 5
internal const val EVENT_PRODUCT_RATING_CHANGED = 6
internal const val EVENT_CLEAR_SNACKBAR = 7
internal const val EVENT_BANNER_CLICKED = 8
