/*
 * Declares three ways to turn a numeric amount and a currency into display text: with fraction
 * digits, without fraction digits (optionally abbreviated), and from a BigDecimal.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.transformer

import java.math.BigDecimal

import ru.ralvodex.dallavik.domain.entities.shoppingcart.Currency

interface MoneyToTextTransformer {
    fun format(amount: Number, currency: Currency): String
    fun formatFractionOptional(amount: Number, currency: Currency, isAbbreviation: Boolean = false): String

    fun formatMoney(money: BigDecimal, currency: Currency): String
}
