/*
 * Extensions that let Epoxy model-building code add each promotion and sale item by name: every
 * call creates a new underscore-suffixed model, runs the caller's builder lambda on it, and adds
 * it to the ModelCollector. Each call produces exactly one model, and each @JvmName keeps the
 * Java-visible name equal to the Kotlin one.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.items

import com.airbnb.epoxy.ModelCollector

/**
 * Being inline, the builder lambda runs in the caller's frame and allocates no function object.
 */
@JvmName("promotionCollectionModelView")
public inline fun ModelCollector.promotionCollectionModelView(modelInitializer: PromotionCollectionModelViewModelBuilder.() -> Unit) {
  add(PromotionCollectionModelViewModel_().apply(modelInitializer))
}

@JvmName("promotionDetailsModeView")
public inline fun ModelCollector.promotionDetailsModeView(modelInitializer: PromotionDetailsModeViewModelBuilder.() -> Unit) {
  add(PromotionDetailsModeViewModel_().apply(modelInitializer))
}

@JvmName("promotionItemModelView")
public inline fun ModelCollector.promotionItemModelView(modelInitializer: PromotionItemModelViewModelBuilder.() -> Unit) {
  add(PromotionItemModelViewModel_().apply(modelInitializer))
}

@JvmName("saleItem")
public inline fun ModelCollector.saleItem(modelInitializer: SaleItemModelBuilder.() -> Unit) {
  add(SaleItemModel_().apply(modelInitializer))
}

@JvmName("saleSet")
public inline fun ModelCollector.saleSet(modelInitializer: SaleSetModelBuilder.() -> Unit) {
  add(SaleSetModel_().apply(modelInitializer))
}
