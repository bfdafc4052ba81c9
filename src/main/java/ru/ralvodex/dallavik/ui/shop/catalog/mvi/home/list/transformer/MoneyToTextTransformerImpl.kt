/*
 * Formats money amounts as strings and appends a localized currency suffix. Each public method
 * first formats the number, then passes the text through applyCurrencySuffix. Only rubles get a
 * suffix, read from string resources with the formatted number as the argument; any other currency
 * returns the bare number.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.transformer

import java.math.BigDecimal

import javax.inject.Inject

import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.dallavik.domain.entities.shoppingcart.Currency
import ru.ralvodex.dallavik.ui.core.utils.formatAsMoney
import ru.ralvodex.dallavik.ui.core.utils.moneyFormatterNoFraction
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R

class MoneyToTextTransformerImpl @Inject constructor(
    val resourceReader: ResourceReader
) : MoneyToTextTransformer {

    override fun format(amount: Number, currency: Currency): String {
        return amount.formatAsMoney().applyCurrencySuffix(currency)
    }

    /**
     * Uses the shared no-fraction formatter; isAbbreviation chooses between the short and the full
     * ruble resource.
     */
    override fun formatFractionOptional(amount: Number, currency: Currency, isAbbreviation: Boolean): String {
        return moneyFormatterNoFraction.format(amount)
            .applyCurrencySuffix(currency, isAbbreviation = isAbbreviation)
    }

    /**
     * Delegates to format, so BigDecimal amounts follow the same fraction rules as any Number.
     */
    override fun formatMoney(money: BigDecimal, currency: Currency): String {
        return format(money, currency)
    }

    private fun String.applyCurrencySuffix(
        currency: Currency,
        isAbbreviation: Boolean = false
    ): String {
        // Any currency other than RUB passes the number text through unchanged.
        return when (currency) {
            Currency.RUB -> {
                val currencySuffix = if (isAbbreviation) R.string.ruble_abbreviation else R.string.ruble_sum
                resourceReader.getString(currencySuffix, this)
            }
            else -> this
        }
    }
}
