/*
 * Screen action wrapping an LceStateGeneric of Boolean and String for coupon purchase.
 */
package ru.ralvodex.dallavik.ui.card.mvi.tickets.pages

import ru.ralvodex.base.domain.entities.LceStateGeneric

data class PurchaseCouponState(
    val state: LceStateGeneric<Boolean, String>
) : ScreenAction()
