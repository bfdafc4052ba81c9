/*
 * An action that carries deeplink data and whether bonus transfer is enabled.
 */
package ru.ralvodex.dallavik.ui.card.mvi.card

import ru.ralvodex.dallavik.domain.entities.DeeplinkData

data class DeeplinkEvent(val deeplinkData: DeeplinkData, val bonusesTransferEnabled: Boolean)
    : ScreenAction()
