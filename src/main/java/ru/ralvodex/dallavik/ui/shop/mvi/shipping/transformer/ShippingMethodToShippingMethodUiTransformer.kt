package ru.ralvodex.dallavik.ui.shop.mvi.shipping.transformer

import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShippingMethod
import ru.ralvodex.dallavik.ui.shop.mvi.shipping.dialog.ShippingMethodUi

interface ShippingMethodToShippingMethodUiTransformer : (ShippingMethod) -> ShippingMethodUi {
    override fun invoke(method: ShippingMethod): ShippingMethodUi
}
