/*
 * Action carrying incoming deeplink data for the reducer.
 */
package ru.ralvodex.dallavik.ui.unauthorized.mvi.tabs

import ru.ralvodex.dallavik.domain.entities.DeeplinkData

data class DeeplinkEvent(
  val link: DeeplinkData
) : ScreenAction()
