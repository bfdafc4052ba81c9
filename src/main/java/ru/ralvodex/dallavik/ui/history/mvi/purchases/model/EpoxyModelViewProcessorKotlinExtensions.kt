/*
 * Adds a PurchaseEvaluationModelViewModel_, configured by the given builder lambda, to an Epoxy
 * ModelCollector.
 */
package ru.ralvodex.dallavik.ui.history.mvi.purchases.model

import com.airbnb.epoxy.ModelCollector

public inline fun ModelCollector.purchaseEvaluationModelView(
  modelInitializer: PurchaseEvaluationModelViewModelBuilder.() -> Unit
) {
  add(PurchaseEvaluationModelViewModel_().apply(modelInitializer))
}
