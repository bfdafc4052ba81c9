package ru.ralvodex.dallavik.ui.shops.mvi.items

import com.airbnb.epoxy.ModelCollector

/**
 * Generated response from the annotation processor that exposes an Epoxy Model in kotlin callable without datbinding.
 *
 * `Gen`erated `Ext`ensions.
 */
public inline fun ModelCollector.shopModel(modelInitializer: ShopModelModelBuilder.() -> Unit) {
  // The initializer runs before add, so the model is fully configured when collected.
  val model = ShopModelModel_()
  model.modelInitializer()
  add(model)
}
