/*
 * Adds a configured history address row model to an Epoxy model collector.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shipping.dialog

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.historyAddressModel(modelInitializer: HistoryAddressModelModelBuilder.() -> Unit) {
  add(HistoryAddressModelModel_().apply(modelInitializer))
}
