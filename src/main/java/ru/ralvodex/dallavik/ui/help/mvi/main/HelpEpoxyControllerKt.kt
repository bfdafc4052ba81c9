package ru.ralvodex.dallavik.ui.help.mvi.main

// Event ids pushed into the events relay by the list item clicks
internal const val CALL_ACTION_EVENT = 0

/**
 * Values must stay distinct, because filterEvents routes clicks to intents by this id.
 */
internal const val WRITE_MESSAGE_ACTION_EVENT = 1

internal const val SHOW_ABOUT_APP_ACTION_EVENT = 2
