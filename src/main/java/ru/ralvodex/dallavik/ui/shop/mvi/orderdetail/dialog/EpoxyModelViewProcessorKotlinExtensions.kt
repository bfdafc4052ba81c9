package ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.dialog

import com.airbnb.epoxy.ModelCollector

/**
* A collection of extension functions for adding models that use the generated Kotlin DSL builders. This way you don't have to convert from
* Java and call build() yourself.
*/
fun ModelCollector.paymentMethodItemView(modelInitializer: PaymentMethodItemViewModelBuilder.() -> Unit) {
    // The initializer runs on the generated model before it is added, so all props must be set
    // inside the lambda.
    add(PaymentMethodItemViewModel_().apply(modelInitializer))
}
