/*
 * Integer ids tag each pair the controller pushes into eventsRelay. Each View stream filters on
 * one id, so the values must stay distinct, and an id fixes the payload type its stream reads,
 * such as Int for rating or File for an image.
 */
package ru.ralvodex.dallavik.ui.shops.mvi.rating

internal const val EVENT_BACK_PRESSED: Int = 1001

internal const val EVENT_RATING_SELECTED: Int = 1002

internal const val EVENT_EMAIL_INPUT: Int = 1003

internal const val EVENT_COMMENT_INPUT: Int = 1004

internal const val EVENT_IMAGE_SELECTED: Int = 1005

internal const val EVENT_IMAGE_SELECTION_DIALOG_CANCEL: Int = 1006

internal const val EVENT_CONFIRM_BUTTON_CLICKED: Int = 1007

internal const val EVENT_SUCCESS_DIALOG_BUTTON_CLICKED: Int = 1008

internal const val EVENT_CLOSE_BUTTON_DIALOG_POSITIVE: Int = 1009

internal const val EVENT_CLOSE_BUTTON_DIALOG_NEGATIVE: Int = 1010

internal const val EVENT_CLOSE_BUTTON_DIALOG_DISMISSED: Int = 1011

internal const val EVENT_CLEAR_IMAGE_BUTTON: Int = 1012

internal const val EVENT_PICK_IMAGE_BUTTON_CLICKED: Int = 1013
