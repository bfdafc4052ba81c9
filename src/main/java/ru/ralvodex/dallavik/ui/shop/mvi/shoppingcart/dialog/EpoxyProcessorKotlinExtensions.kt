/*
 * Creates an UnavailableProductView_, runs the builder block on it, and adds it to the collector.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.dialog

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.unavailableProductView(modelInitializer: UnavailableProductViewBuilder.() -> Unit) {
  add(UnavailableProductView_().apply { modelInitializer() })
}
