/*
 * Registers the presentation transformers used by delivery screens in a Toothpick module, binding
 * each transformer interface to its Impl class. Nothing is created until the module is installed
 * in a scope. After that, any injection point that asks for one of these interfaces receives the
 * bound Impl. The address and money transformers come from the order detail and shopping cart
 * packages, so this module also supplies them to delivery code.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.delivery.di

import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.transformers.AddressToStringTransformer
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.transformers.AddressToStringTransformerImpl
import ru.ralvodex.dallavik.ui.shop.mvi.shipping.transformer.LocalDateToShippingDateUiTransformer
import ru.ralvodex.dallavik.ui.shop.mvi.shipping.transformer.LocalDateToShippingDateUiTransformerImpl
import ru.ralvodex.dallavik.ui.shop.mvi.shipping.transformer.ShippingMethodToShippingMethodUiTransformer
import ru.ralvodex.dallavik.ui.shop.mvi.shipping.transformer.ShippingMethodToShippingMethodUiTransformerImpl
import ru.ralvodex.dallavik.ui.shop.mvi.shipping.transformer.ShippingTimeToShippingTimeUiTransformer
import ru.ralvodex.dallavik.ui.shop.mvi.shipping.transformer.ShippingTimeToShippingTimeUiTransformerImpl
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.transformer.MoneyToTextTransformer
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.transformer.MoneyToTextTransformerImpl
import toothpick.config.Module

class DeliveryPresentationModule : Module() {
  /**
   * Every binding is marked singleton, so all consumers in the scope where this module is
   * installed share one instance. Each interface is bound only once, so the order of the bindings
   * has no effect.
   */
  init {
    bind(LocalDateToShippingDateUiTransformer::class.java)
        .to(LocalDateToShippingDateUiTransformerImpl::class.java)
        .singleton()
    bind(ShippingTimeToShippingTimeUiTransformer::class.java)
        .to(ShippingTimeToShippingTimeUiTransformerImpl::class.java)
        .singleton()
    bind(MoneyToTextTransformer::class.java)
        .to(MoneyToTextTransformerImpl::class.java)
        .singleton()
    bind(AddressToStringTransformer::class.java)
        .to(AddressToStringTransformerImpl::class.java)
        .singleton()
    bind(ShippingMethodToShippingMethodUiTransformer::class.java)
        .to(ShippingMethodToShippingMethodUiTransformerImpl::class.java)
        .singleton()
  }
}
