package ru.ralvodex.dallavik.ui.card.mvi.cardbarcode.list.model

import com.airbnb.epoxy.ModelCollector

/**
 * Construct classes with the DSL syntax.
 */
public inline fun ModelCollector.cardBalanceModelView(crossinline modelInitializer:
    CardBalanceModelViewModelBuilder.() -> Unit) {
  // The model is added to the collector only after the initializer block has set its properties.
  add(CardBalanceModelViewModel_().apply { modelInitializer() })
}

/**
 * Construct classes with the DSL syntax.
 */
public inline fun ModelCollector.cardBarcodeModelView(crossinline modelInitializer:
    CardBarcodeModelViewModelBuilder.() -> Unit) {
  add(CardBarcodeModelViewModel_().apply { modelInitializer() })
}

/**
 * Construct classes with the DSL syntax.
 */
public inline fun ModelCollector.cardBarcodeTextModelView(crossinline modelInitializer:
    CardBarcodeTextModelViewModelBuilder.() -> Unit) {
  add(CardBarcodeTextModelViewModel_().apply { modelInitializer() })
}

/**
 * Construct classes with the DSL syntax.
 */
public inline fun ModelCollector.cardBarcodeWarningModelView(crossinline modelInitializer:
    CardBarcodeWarningModelViewModelBuilder.() -> Unit) {
  // The builder exposes the @TextProp setters of CardBarcodeWarningModelView.
  add(CardBarcodeWarningModelViewModel_().apply { modelInitializer() })
}
