/*
 * Screen action carrying deeplink data, handled by processDeeplinkEvent.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.details

import ru.ralvodex.dallavik.domain.entities.DeeplinkData

data class DeeplinkEvent(
    val deeplinkData: DeeplinkData
) : ScreenAction()
