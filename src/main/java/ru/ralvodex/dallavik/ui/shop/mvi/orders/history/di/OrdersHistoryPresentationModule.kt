/*
 * Toothpick module for the order-history screen that binds the order and money transformer
 * interfaces to their implementations.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.orders.history.di

import ru.ralvodex.dallavik.ui.shop.mvi.orders.history.transformers.OrderToOrderUiTransformer
import ru.ralvodex.dallavik.ui.shop.mvi.orders.history.transformers.OrderToOrderUiTransformerImpl
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.transformer.MoneyToTextTransformer
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.transformer.MoneyToTextTransformerImpl
import toothpick.config.Module

class OrdersHistoryPresentationModule: Module() {
  init {
    // Each binding is a singleton, so every injection within this module's scope gets the same
    // instance.
    bind(OrderToOrderUiTransformer::class.java).to(OrderToOrderUiTransformerImpl::class.java).singleton()
    bind(MoneyToTextTransformer::class.java).to(MoneyToTextTransformerImpl::class.java).singleton()
  }
}
