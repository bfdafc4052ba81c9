package ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.di

import go.shoppingcart.list.GoCartItemToProductTransformer
import go.shoppingcart.list.GoCartItemToProductTransformerImpl
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.transformer.CartItemToProductTransformer
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.transformer.CartItemToProductTransformerImpl
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.transformer.CartItemToUnavailableProductTransformer
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.transformer.CartItemToUnavailableProductTransformerImpl
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.transformer.MoneyToTextTransformer
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.transformer.MoneyToTextTransformerImpl
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.transformer.ProductMaxQuantityLengthMeasurer
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.transformer.ProductMaxQuantityLengthMeasurerImpl
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.transformer.ProductQuantityToStringTransformer
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.transformer.ProductQuantityToStringTransformerImpl
import toothpick.config.Module
import utils.PriceCalculator
import utils.PriceCalculatorImpl

/**
 * Toothpick bindings of the cart screens (online store and Go) and of the Go order creation
 * screen. Each binding is a singleton of the scope that installs this module.
 */
class ShoppingCartPresentationModule : Module() {
    init {
        bind(MoneyToTextTransformer::class.java).to(MoneyToTextTransformerImpl::class.java).singleton()
        bind(ProductQuantityToStringTransformer::class.java)
            .to(ProductQuantityToStringTransformerImpl::class.java)
            .singleton()
        bind(ProductMaxQuantityLengthMeasurer::class.java)
            .to(ProductMaxQuantityLengthMeasurerImpl::class.java)
            .singleton()
        bind(PriceCalculator::class.java).to(PriceCalculatorImpl::class.java).singleton()
        bind(CartItemToProductTransformer::class.java).to(CartItemToProductTransformerImpl::class.java).singleton()
        bind(GoCartItemToProductTransformer::class.java)
            .to(GoCartItemToProductTransformerImpl::class.java)
            .singleton()
        bind(CartItemToUnavailableProductTransformer::class.java)
            .to(CartItemToUnavailableProductTransformerImpl::class.java)
            .singleton()
    }
}
