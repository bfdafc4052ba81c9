/*
 * Lets Epoxy model code add a purchase row through a builder lambda.
 */
package ru.ralvodex.dallavik.ui.history.mvi.purchases.items

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.purchaseItem(modelInitializer: PurchaseItemModelBuilder.() -> Unit) {
    add(PurchaseItemModel_().apply(modelInitializer))
}
