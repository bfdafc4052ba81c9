/*
 * Action pairing a GameModel list with a Deeplink, routed to processGames.
 */
package ru.ralvodex.dallavik.ui.gaming.mvi.home

import ru.ralvodex.dallavik.domain.entities.Deeplink
import ru.ralvodex.dallavik.domain.entities.tickets.GameModel

data class Games(
  val state: List<GameModel>,
  val deeplink: Deeplink
) : ScreenAction()
