/*
 * Epoxy DSL helpers: each creates the generated model for one view, lets the caller configure it
 * through its builder interface, then adds it to the collector.
 */
package ru.ralvodex.dallavik.ui.history.mvi.anniversary.items

import com.airbnb.epoxy.ModelCollector

fun com.airbnb.epoxy.ModelCollector.purchaseHistoryItemModeView(modelInitializer: PurchaseHistoryItemModeViewModelBuilder.() -> kotlin.Unit) {
  // apply runs the initializer on the fresh model before add, so the collector receives an already
  // configured model.
  add(PurchaseHistoryItemModeViewModel_().apply(modelInitializer))
}

fun com.airbnb.epoxy.ModelCollector.purchaseItem(modelInitializer: PurchaseItemModelBuilder.() -> kotlin.Unit) {
  add(PurchaseItemModel_().apply(modelInitializer))
}
