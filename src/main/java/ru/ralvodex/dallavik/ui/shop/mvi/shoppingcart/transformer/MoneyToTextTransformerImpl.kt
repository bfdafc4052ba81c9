/*
 * Formats the amount with one of two shared number formatters, then wraps the number in a ruble
 * resource string for RUB; any other currency gets the bare number. format and formatMoney take
 * the same path and never abbreviate, while formatFractionOptional uses the no-fraction formatter
 * and lets the caller choose abbreviation.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.transformer

import java.math.BigDecimal
import javax.inject.Inject
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.dallavik.domain.entities.shoppingcart.Currency
import ru.ralvodex.dallavik.ui.core.utils.formatAsMoney
import ru.ralvodex.dallavik.ui.core.utils.moneyFormatterNoFraction
import ru.ralvodex.dallavik.ui.shop.mvi.R

class MoneyToTextTransformerImpl @Inject constructor(
    val resourceReader: ResourceReader
) : MoneyToTextTransformer {

    /**
     * isAbbreviation has no default here; callers through the interface get its default of false.
     */
    override fun formatFractionOptional(
        amount: Number,
        currency: Currency,
        isAbbreviation: Boolean
    ): String {
        return moneyFormatterNoFraction.format(amount)
            .let { moneyString -> formatWithCurrency(moneyString, currency, isAbbreviation) }
    }

    override fun format(amount: Number, currency: Currency): String {
        return amount.formatAsMoney()
            .let { moneyString -> formatWithCurrency(moneyString, currency, false) }
    }

    override fun formatMoney(money: BigDecimal, currency: Currency): String {
        return format(money, currency)
    }

    private fun formatWithCurrency(
        moneyString: String,
        currency: Currency,
        isAbbreviation: Boolean
    ): String {
        // Only RUB is wrapped in a resource string; every other currency returns the number text
        // unchanged.
        return when (currency) {
            Currency.RUB -> resourceReader.getString(
                if (isAbbreviation) R.string.ruble_abbreviation
                else R.string.ruble_sum,
                moneyString
            )
            else -> moneyString
        }
    }
}
