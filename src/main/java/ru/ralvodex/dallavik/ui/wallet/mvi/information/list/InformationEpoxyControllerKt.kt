package ru.ralvodex.dallavik.ui.wallet.mvi.information.list

/** Id of FAQ list item description toggle clicked event */
internal const val EVENT_FAQ_ITEM_DESCRIPTION_TOGGLE = 2

/** Id of FAQ list item action clicked event */
internal const val EVENT_FAQ_ITEM_ACTION_CLICKED = 1

/** Id of write to support FAQ button clicked event */
internal const val EVENT_WRITE_TO_SUPPORT_CLICKED = 3
