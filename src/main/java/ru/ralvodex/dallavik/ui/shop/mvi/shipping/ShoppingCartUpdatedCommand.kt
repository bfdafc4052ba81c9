package ru.ralvodex.dallavik.ui.shop.mvi.shipping

/**
 * Optionally refreshes the shipping date and time, then yields [result].
 */
class ShoppingCartUpdatedCommand(
    val result: Any?,
    val postPriceUpdate: Boolean,
    val shippingPresenter: ShippingPresenter
) : () -> Any? {
    /**
     * The shipping date and time are refreshed only when postPriceUpdate is true. Otherwise result
     * is returned untouched.
     */
    override fun invoke(): Any? {
        if (postPriceUpdate) shippingPresenter.shippingModel.refreshShippingDateTime()
        return result
    }
}
