/*
 * Wraps deeplink data as a screen action for the reducer.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.wallettabs

import ru.ralvodex.dallavik.domain.entities.DeeplinkData

data class DeeplinkEvent(val link: DeeplinkData) : ScreenAction()
