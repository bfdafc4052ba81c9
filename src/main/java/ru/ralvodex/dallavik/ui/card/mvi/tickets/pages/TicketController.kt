package ru.ralvodex.dallavik.ui.card.mvi.tickets.pages

/**
 * These codes are not sequential, so keep each value distinct from the others here.
 */
internal const val EVENT_ATTACHED = 20
internal const val EVENT_GOTO_SHOWCASE = 4
internal const val EVENT_SHOWCASE_ITEM_SELECTED = 5
internal const val EVENT_SHOWCASE_REFRESH = 19
