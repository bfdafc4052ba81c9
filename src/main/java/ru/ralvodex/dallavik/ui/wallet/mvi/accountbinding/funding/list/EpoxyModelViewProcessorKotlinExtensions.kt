/*
 * Kotlin helpers that let a ModelCollector, such as an Epoxy controller's model-building block,
 * add the funding list rows. Each helper creates a new model, applies the caller's initializer to
 * it, then adds it.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.funding.list

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.bankItemModelView(modelInitializer: BankItemModelViewModelBuilder.() -> Unit) {
  add(BankItemModelViewModel_().apply(modelInitializer))
}

inline fun ModelCollector.fundingChipsModelView(modelInitializer: FundingChipsModelViewModelBuilder.() -> Unit) {
  add(FundingChipsModelViewModel_().apply(modelInitializer))
}

inline fun ModelCollector.fundingTextInputModelView(modelInitializer: FundingTextInputModelViewModelBuilder.() -> Unit) {
  add(FundingTextInputModelViewModel_().apply(modelInitializer))
}
