/*
 * Supplies one builder-style function per list row type, for use inside an Epoxy ModelCollector
 * such as a controller's buildModels. Each function creates a fresh model, lets the caller's
 * lambda configure it through the builder interface, then adds it to the collector. Being inline,
 * the lambda adds no allocation.
 */
package com.selsalix.ui_scan_and_go.preliminarily_product_bucket.list.item_view

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.itemViewCountSquareButtons(modelInitializer: ItemViewCountSquareButtonsModelBuilder.() -> Unit) {
    // The initializer runs before add, so the id and props must be set inside it, as the
    // controller does with id(...).
    add(ItemViewCountSquareButtonsModel_().apply(modelInitializer))
}

inline fun ModelCollector.itemButtonScanMore(modelInitializer: ItemButtonScanMoreModelBuilder.() -> Unit) {
    add(ItemButtonScanMoreModel_().apply(modelInitializer))
}

inline fun ModelCollector.itemViewAddPackage(modelInitializer: ItemViewAddPackageModelBuilder.() -> Unit) {
    add(ItemViewAddPackageModel_().apply(modelInitializer))
}

inline fun ModelCollector.itemViewCountProduct(modelInitializer: ItemViewCountProductModelBuilder.() -> Unit) {
    add(ItemViewCountProductModel_().apply(modelInitializer))
}

inline fun ModelCollector.itemViewWeightProductTest(modelInitializer: ItemViewWeightProductTestModelBuilder.() -> Unit) {
    add(ItemViewWeightProductTestModel_().apply(modelInitializer))
}

inline fun ModelCollector.itemViewWarningBeforePayment(modelInitializer: ItemViewWarningBeforePaymentModelBuilder.() -> Unit) {
    add(ItemViewWarningBeforePaymentModel_().apply(modelInitializer))
}

inline fun ModelCollector.itemViewSubtotalPrice(modelInitializer: ItemViewSubtotalPriceModelBuilder.() -> Unit) {
    add(ItemViewSubtotalPriceModel_().apply(modelInitializer))
}

inline fun ModelCollector.itemViewFinalPrice(modelInitializer: ItemViewFinalPriceModelBuilder.() -> Unit) {
    add(ItemViewFinalPriceModel_().apply(modelInitializer))
}
