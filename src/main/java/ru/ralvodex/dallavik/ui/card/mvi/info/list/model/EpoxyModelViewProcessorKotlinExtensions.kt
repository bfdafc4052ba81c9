/*
 * Lets an Epoxy model-building block add each card info list row by name. Every extension creates
 * the matching model, runs the caller's initializer lambda on it to set its properties, and then
 * hands it to the ModelCollector. Because the functions are inline, the lambda is expanded at each
 * call site.
 */
package ru.ralvodex.dallavik.ui.card.mvi.info.list.model

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.advantageListModelView(modelInitializer: AdvantageListModelViewModelBuilder.() -> Unit) {
  // The model is added only after the initializer has run, so anything set inside the block, such
  // as its id, is already in place when the collector receives it.
  add(AdvantageListModelViewModel_().apply(modelInitializer))
}

inline fun ModelCollector.advantageModelView(modelInitializer: AdvantageModelViewModelBuilder.() -> Unit) {
  add(AdvantageModelViewModel_().apply(modelInitializer))
}

inline fun ModelCollector.advantageTitleModelView(modelInitializer: AdvantageTitleModelViewModelBuilder.() -> Unit) {
  add(AdvantageTitleModelViewModel_().apply(modelInitializer))
}

inline fun ModelCollector.bonusesHistoryModelView(modelInitializer: BonusesHistoryModelViewModelBuilder.() -> Unit) {
  add(BonusesHistoryModelViewModel_().apply(modelInitializer))
}

inline fun ModelCollector.cardInfoModelView(modelInitializer: CardInfoModelViewModelBuilder.() -> Unit) {
  add(CardInfoModelViewModel_().apply(modelInitializer))
}

inline fun ModelCollector.fillProfileBannerModelView(modelInitializer: FillProfileBannerModelViewModelBuilder.() -> Unit) {
  add(FillProfileBannerModelViewModel_().apply(modelInitializer))
}
