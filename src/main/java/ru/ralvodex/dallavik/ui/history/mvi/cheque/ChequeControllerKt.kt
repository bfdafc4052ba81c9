/*
 * Integer codes that tag events on the cheque screen's relay; they must stay distinct because the
 * intents filter by code alone.
 */
package ru.ralvodex.dallavik.ui.history.mvi.cheque

const val EVENT_RETRY = 0
const val EVENT_CLEAR_ERROR = 1
const val EVENT_RATING_DIALOG_FEEDBACK_CLICKED = 2
const val EVENT_BANNER_EVALUATION_CLICKED = 3
const val EVENT_SEND_RATING_CLICKED = 4
const val EVENT_RATING_CHANGED = 5
const val EVENT_RATING_DIALOG_DISMISS = 6
const val EVENT_E_RECEIPT_CLICKED = 7
