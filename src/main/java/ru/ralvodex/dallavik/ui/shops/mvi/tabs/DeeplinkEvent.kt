/*
 * ScreenAction carrying DeeplinkData, which the reducer routes to processDeeplinkEvent.
 */
package ru.ralvodex.dallavik.ui.shops.mvi.tabs

import ru.ralvodex.dallavik.domain.entities.DeeplinkData

data class DeeplinkEvent(
  val deeplinkData: DeeplinkData
) : ScreenAction()
