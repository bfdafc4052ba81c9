/*
 * Action wrapping the Card's LceStateGeneric; ActionsReducer passes it to processCardState.
 */
package ru.ralvodex.dallavik.ui.card.mvi.tickets.showcase

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.profile.Card

data class CardState(val state: LceStateGeneric<Card, String>): ScreenAction()
