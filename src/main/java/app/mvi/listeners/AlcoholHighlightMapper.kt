/*
 * Flags alcohol product wrappers as age-restricted unless alcohol is allowed to be shown.
 */
package app.mvi.listeners

import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.promotion.ShoppingCartProductWrapperUi

class AlcoholHighlightMapper(
    private val showAlcohol: Boolean
) : Function1<ShoppingCartProductWrapperUi, ShoppingCartProductWrapperUi> {
    override fun invoke(ui: ShoppingCartProductWrapperUi): ShoppingCartProductWrapperUi {
        // Otherwise the same instance is returned, not a copy.
        return if (showAlcohol || !ui.isAlcohol) ui else ui.copy(isAgeRestriction = true)
    }
}
