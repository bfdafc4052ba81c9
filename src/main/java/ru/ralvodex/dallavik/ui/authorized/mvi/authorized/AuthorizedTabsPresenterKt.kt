/*
 * Popup event ids, numbered apart from the controller's ids 1 to 3.
 */
package ru.ralvodex.dallavik.ui.authorized.mvi.authorized

const val EVENT_POPUP_CLOSED = 8875
const val EVENT_POPUP_ACTION = 8876
