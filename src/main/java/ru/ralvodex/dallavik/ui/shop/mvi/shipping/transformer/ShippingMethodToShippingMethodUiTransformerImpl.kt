/*
 * Turns a domain shipping method into the item shown in the shipping-method dialog. It takes the
 * assembly price out of the total, formats the rest in roubles and appends it to the method name.
 * Only express methods get a description, which is looked up in the method's dictionary.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shipping.transformer

import javax.inject.Inject
import ru.ralvodex.dallavik.domain.entities.shoppingcart.Currency
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShippingMethod
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShippingMethodType
import ru.ralvodex.dallavik.ui.shop.mvi.shipping.dialog.ShippingMethodUi
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.transformer.MoneyToTextTransformer

class ShippingMethodToShippingMethodUiTransformerImpl @Inject constructor(
    private val moneyToTextTransformer: MoneyToTextTransformer
) : ShippingMethodToShippingMethodUiTransformer {
    override fun invoke(method: ShippingMethod): ShippingMethodUi {
        // The shown cost leaves out assembly; for example, a price of 1500 with an assembly price
        // of 300 gives 1200. The currency is always RUB, whatever the method.
        val shippingCost = method.price - method.assemblyPrice
        val shippingCostFormatted =
            moneyToTextTransformer.formatFractionOptional(shippingCost, Currency.RUB, true)

        // Every non-express type gets a null description. An express method picks its text key by
        // isAvailable, and its description is also null when it has no dictionary.
        val methodDescription = when {
            method.type == ShippingMethodType.EXPRESS -> {
                val key = if (method.isAvailable) {
                    "EXPRESS_DESCRIPTION_AVAILABLE"
                } else {
                    "EXPRESS_DESCRIPTION_UNAVAILABLE"
                }

                method.dictionary?.get(key)
            }
            else -> null
        }

        return ShippingMethodUi(
            method = method,
            name = "${method.name} - $shippingCostFormatted",
            description = methodDescription
        )
    }
}
