package ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.list.model

import com.airbnb.epoxy.ModelCollector

// Generated file. Do not modify!
fun ModelCollector.paymentMethodHeaderModelView(
        modelInitializer: PaymentMethodHeaderModelViewModelBuilder.() -> Unit
) = add(PaymentMethodHeaderModelViewModel_().apply(modelInitializer))

// Generated file. Do not modify!
fun ModelCollector.paymentMethodContentModelView(
        modelInitializer: PaymentMethodContentModelViewModelBuilder.() -> Unit
) = add(PaymentMethodContentModelViewModel_().apply(modelInitializer))

// Generated file. Do not modify!
fun ModelCollector.paymentMethodPlaceholderModelView(
        modelInitializer: PaymentMethodPlaceholderModelViewModelBuilder.() -> Unit
) = add(PaymentMethodPlaceholderModelViewModel_().apply(modelInitializer))

// Generated file. Do not modify!
fun ModelCollector.orderStatusModelView(
        modelInitializer: OrderStatusModelViewModelBuilder.() -> Unit
) = add(OrderStatusModelViewModel_().apply(modelInitializer))

// Generated file. Do not modify!
fun ModelCollector.orderProductsHeaderModelView(
        modelInitializer: OrderProductsHeaderModelViewModelBuilder.() -> Unit
) = add(OrderProductsHeaderModelViewModel_().apply(modelInitializer))

// Generated file. Do not modify!
fun ModelCollector.orderProductModelView(
        modelInitializer: OrderProductModelViewModelBuilder.() -> Unit
) = add(OrderProductModelViewModel_().apply(modelInitializer))

// Generated file. Do not modify!
fun ModelCollector.orderPriceModelView(
        modelInitializer: OrderPriceModelViewModelBuilder.() -> Unit
) = add(OrderPriceModelViewModel_().apply(modelInitializer))

// Generated file. Do not modify!
fun ModelCollector.orderRepeatModelView(
        modelInitializer: OrderRepeatModelViewModelBuilder.() -> Unit
) = add(OrderRepeatModelViewModel_().apply(modelInitializer))
