/*
 * Lets an Epoxy controller configure a payment-method row in a lambda and add it in one call.
 */
@file:JvmName("EpoxyModelViewProcessorKotlinExtensionsKt")

package com.selsalix.ui_scan_and_go.step_two.payment_methods

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.paymentMethodItemView(modelInitializer: PaymentMethodItemViewModelBuilder.() -> Unit) {
  add(PaymentMethodItemViewModel_().apply(modelInitializer))
}
