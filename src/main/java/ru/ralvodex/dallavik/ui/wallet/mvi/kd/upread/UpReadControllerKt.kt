/*
 * Integer ids tag each event pushed into UpReadController's event relay, where filters match on
 * the id alone. Any two constants sharing a value would deliver one event to both streams, so
 * every value must stay distinct.
 */
@file:JvmName("UpReadControllerKt")

package ru.ralvodex.dallavik.ui.wallet.mvi.kd.upread

internal const val EVENT_BACK_BUTTON = 1001

internal const val EVENT_TEXT_INPUT = 1002

internal const val EVENT_FOCUS_CHANGE = 1003

internal const val EVENT_RADIOBUTTON_SELECTED = 1004

internal const val EVENT_CONFIRM_BUTTON_CLICKED = 1005

internal const val EVENT_SKIP = 1006

internal const val EVENT_DATE_DISMISS = 1008

internal const val EVENT_RETRY_GET_FORM = 1009

internal const val EVENT_WRITE_TO_SUPPORT_BUTTON_CLICKED = 1011

internal const val EVENT_CLEAR_FOCUS = 1010

internal const val EVENT_SUGGESTION_SELECTED = 1013

internal const val EVENT_MASK_FILLED = 1012

internal const val EVENT_OTHER_FILED_CLICKED = 1014

internal const val EVENT_HIDE_KEYBOARD_DISMISS = 1015
