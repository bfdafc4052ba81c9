/*
 * Action carrying one LoyaltyProgressItems value; data class equality compares that value.
 */
package ru.ralvodex.dallavik.ui.card.mvi.card

import ru.ralvodex.dallavik.domain.entities.loyaltyprogress.LoyaltyProgressItems

data class UpdateLoyaltyProgressState(
    val state: LoyaltyProgressItems
) : ScreenAction()
