/*
 * Kotlin builder functions that let code running against an Epoxy ModelCollector add the wallet
 * list's row models inline. Each function creates a new model instance and runs the caller's
 * lambda on it through apply, so its props are set before the model is passed to add. Because the
 * functions are inline, the lambda body is copied into the call site and no lambda object is
 * allocated for each row.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.main.list.model

import com.airbnb.epoxy.ModelCollector

/**
 * The model is configured before add, so the collector only receives a model whose props are
 * already set. When the collector is an EpoxyController, a model whose id was never set in the
 * initializer is rejected at add time.
 */
inline fun ModelCollector.accountDetailsModelView(modelInitializer: AccountDetailsModelViewModelBuilder.() -> Unit) {
  add(AccountDetailsModelViewModel_().apply(modelInitializer))
}


inline fun ModelCollector.accountTitleModelView(modelInitializer: AccountTitleModelViewModelBuilder.() -> Unit) {
  add(AccountTitleModelViewModel_().apply(modelInitializer))
}


inline fun ModelCollector.balanceModelView(modelInitializer: BalanceModelViewModelBuilder.() -> Unit) {
  add(BalanceModelViewModel_().apply(modelInitializer))
}


inline fun ModelCollector.balancePlaceholderView(modelInitializer: BalancePlaceholderViewModelBuilder.() -> Unit) {
  add(BalancePlaceholderViewModel_().apply(modelInitializer))
}


inline fun ModelCollector.boundBankModelView(modelInitializer: BoundBankModelViewModelBuilder.() -> Unit) {
  add(BoundBankModelViewModel_().apply(modelInitializer))
}


inline fun ModelCollector.expandableTitleModelView(modelInitializer: ExpandableTitleModelViewModelBuilder.() -> Unit) {
  add(ExpandableTitleModelViewModel_().apply(modelInitializer))
}


inline fun ModelCollector.progressButtonFadedModelView(modelInitializer: ProgressButtonFadedModelViewModelBuilder.() -> Unit) {
  add(ProgressButtonFadedModelViewModel_().apply(modelInitializer))
}


inline fun ModelCollector.retryBoundBankModelView(modelInitializer: RetryBoundBankModelViewModelBuilder.() -> Unit) {
  add(RetryBoundBankModelViewModel_().apply(modelInitializer))
}


inline fun ModelCollector.spacingModelView(modelInitializer: SpacingModelViewModelBuilder.() -> Unit) {
  add(SpacingModelViewModel_().apply(modelInitializer))
}


inline fun ModelCollector.titleCenterGrayModelView(modelInitializer: TitleCenterGrayModelViewModelBuilder.() -> Unit) {
  add(TitleCenterGrayModelViewModel_().apply(modelInitializer))
}


inline fun ModelCollector.titleModelView(modelInitializer: TitleModelViewModelBuilder.() -> Unit) {
  add(TitleModelViewModel_().apply(modelInitializer))
}


inline fun ModelCollector.unboundBankModelView(modelInitializer: UnboundBankModelViewModelBuilder.() -> Unit) {
  add(UnboundBankModelViewModel_().apply(modelInitializer))
}
