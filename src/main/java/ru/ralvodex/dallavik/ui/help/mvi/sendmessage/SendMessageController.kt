package ru.ralvodex.dallavik.ui.help.mvi.sendmessage

/**
 * Keys for the epoxy event relay; they must stay distinct so each stream gets only its own clicks.
 */
const val EVENT_REMOVE_PICTURE = 11
const val EVENT_EDIT_PICTURE = 12
const val EVENT_PICTURE_ITEM_CLICKED = 15
const val EVENT_PICTURE_SELECT_CLICKED = 16
