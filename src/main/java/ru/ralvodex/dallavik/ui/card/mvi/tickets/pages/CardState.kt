/*
 * Screen action wrapping an LceStateGeneric of the profile Card and a String, compared by value.
 */
package ru.ralvodex.dallavik.ui.card.mvi.tickets.pages

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.profile.Card

data class CardState(
    val state: LceStateGeneric<Card, String>
) : ScreenAction()
