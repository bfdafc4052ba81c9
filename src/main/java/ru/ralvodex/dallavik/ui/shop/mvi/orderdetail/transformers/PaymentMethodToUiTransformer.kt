package ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.transformers

import go.common.PaymentMethodUi

import ru.ralvodex.dallavik.domain.entities.shoppingcart.PaymentMethod

interface PaymentMethodToUiTransformer : (PaymentMethod) -> PaymentMethodUi {
    override fun invoke(paymentMethod: PaymentMethod): PaymentMethodUi
}
