/*
 * Registers Toothpick bindings for the shipping screen's presentation layer, mapping each
 * transformer interface to its implementation class. The module only declares bindings, so nothing
 * is created until a scope that installs it resolves one of these interfaces. At that point
 * Toothpick builds the implementation. Several of the bound interfaces come from the order-detail
 * and shopping-cart packages, so code injected in this scope gets those transformers from here as
 * well.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shipping.di

import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.transformers.AddressToStringTransformer
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.transformers.AddressToStringTransformerImpl
import ru.ralvodex.dallavik.ui.shop.mvi.shipping.transformer.LocalDateToShippingDateUiTransformer
import ru.ralvodex.dallavik.ui.shop.mvi.shipping.transformer.LocalDateToShippingDateUiTransformerImpl
import ru.ralvodex.dallavik.ui.shop.mvi.shipping.transformer.ShippingMethodToShippingMethodUiTransformer
import ru.ralvodex.dallavik.ui.shop.mvi.shipping.transformer.ShippingMethodToShippingMethodUiTransformerImpl
import ru.ralvodex.dallavik.ui.shop.mvi.shipping.transformer.ShippingTimeToShippingTimeUiTransformer
import ru.ralvodex.dallavik.ui.shop.mvi.shipping.transformer.ShippingTimeToShippingTimeUiTransformerImpl
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.transformer.CartItemToUnavailableProductTransformer
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.transformer.CartItemToUnavailableProductTransformerImpl
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.transformer.MoneyToTextTransformer
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.transformer.MoneyToTextTransformerImpl
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.transformer.ProductQuantityToStringTransformer
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.transformer.ProductQuantityToStringTransformerImpl
import toothpick.config.Module

/**
 * Bindings are declared in the initializer, so they exist as soon as the module is constructed and
 * passed to a scope.
 */
class ShippingPresentationModule: Module() {
    init {
        // Calling singleton() makes each binding yield one shared instance within the installing
        // scope, so every consumer of an interface receives the same transformer object.
        bind(LocalDateToShippingDateUiTransformer::class.java).to(LocalDateToShippingDateUiTransformerImpl::class.java).singleton()
        bind(ShippingTimeToShippingTimeUiTransformer::class.java).to(ShippingTimeToShippingTimeUiTransformerImpl::class.java).singleton()
        bind(MoneyToTextTransformer::class.java).to(MoneyToTextTransformerImpl::class.java).singleton()
        bind(ShippingMethodToShippingMethodUiTransformer::class.java).to(ShippingMethodToShippingMethodUiTransformerImpl::class.java).singleton()
        bind(ProductQuantityToStringTransformer::class.java).to(ProductQuantityToStringTransformerImpl::class.java).singleton()
        bind(CartItemToUnavailableProductTransformer::class.java).to(CartItemToUnavailableProductTransformerImpl::class.java).singleton()
        bind(AddressToStringTransformer::class.java).to(AddressToStringTransformerImpl::class.java).singleton()
    }
}
