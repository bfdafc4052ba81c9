/*
 * A screen action carrying deeplink data, which the reducer passes to the receiver's deeplink
 * handler.
 */
package ru.ralvodex.dallavik.ui.history.mvi.tabs

import ru.ralvodex.dallavik.domain.entities.DeeplinkData

data class DeeplinkEvent(val deeplinkData: DeeplinkData) : ScreenAction()
