/*
 * Wraps an LceStateGeneric over the games list and String, together with a Deeplink, as one
 * ScreenAction. Because it is a data class, two actions with equal fields compare equal.
 */
package ru.ralvodex.dallavik.ui.gaming.mvi.home

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.Deeplink
import ru.ralvodex.dallavik.domain.entities.tickets.GameModel

data class UpdateGamesState(val state: LceStateGeneric<List<GameModel>, String>, val deeplink: Deeplink) : ScreenAction()
