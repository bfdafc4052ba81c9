package ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.di

import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.transformers.AddressToStringTransformer
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.transformers.AddressToStringTransformerImpl
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.transformers.OrderInfoToComponentUiListTransformer
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.transformers.OrderInfoToComponentUiListTransformerImpl
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.transformers.OrderInfoToShippingInfoTransformer
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.transformers.OrderInfoToShippingInfoTransformerImpl
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.transformers.PaymentMethodToUiTransformer
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.transformers.PaymentMethodToUiTransformerImpl
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.transformers.QrToEncryptedSign
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.transformers.QrToEncryptedSignTransformerImpl
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.transformer.MoneyToTextTransformer
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.transformer.MoneyToTextTransformerImpl
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.transformer.ProductQuantityToStringTransformer
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.transformer.ProductQuantityToStringTransformerImpl
import toothpick.config.Module

/**
 * Toothpick bindings of the order detail screen (and of the Go order creation screen, which pays
 * through the same transformers). Each binding is a singleton of the scope that installs it.
 */
class OrderDetailPresentationModule : Module() {
    init {
        bind(MoneyToTextTransformer::class.java).to(MoneyToTextTransformerImpl::class.java).singleton()
        bind(ProductQuantityToStringTransformer::class.java)
            .to(ProductQuantityToStringTransformerImpl::class.java)
            .singleton()
        bind(AddressToStringTransformer::class.java).to(AddressToStringTransformerImpl::class.java).singleton()
        bind(PaymentMethodToUiTransformer::class.java).to(PaymentMethodToUiTransformerImpl::class.java).singleton()
        bind(OrderInfoToShippingInfoTransformer::class.java)
            .to(OrderInfoToShippingInfoTransformerImpl::class.java)
            .singleton()
        bind(OrderInfoToComponentUiListTransformer::class.java)
            .to(OrderInfoToComponentUiListTransformerImpl::class.java)
            .singleton()
        bind(QrToEncryptedSign::class.java).to(QrToEncryptedSignTransformerImpl::class.java).singleton()
    }
}
