/*
 * Contract for turning money amounts into display text for a given currency, with an optional
 * abbreviated currency form.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.transformer

import java.math.BigDecimal
import ru.ralvodex.dallavik.domain.entities.shoppingcart.Currency

interface MoneyToTextTransformer {
    fun formatFractionOptional(
        amount: Number,
        currency: Currency,
        isAbbreviation: Boolean = false
    ): String

    fun format(amount: Number, currency: Currency): String

    fun formatMoney(money: BigDecimal, currency: Currency): String
}
