/*
 * Action pairing an incoming deeplink with the latest bonus-transfer flag.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.main

import ru.ralvodex.dallavik.domain.entities.DeeplinkData

data class DeeplinkEvent(val deeplinkData: DeeplinkData, val bonusesTransferEnabled: Boolean) : ScreenAction()
