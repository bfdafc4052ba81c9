/*
 * Adds one builder-style function to Epoxy's ModelCollector for each of eight view models. Each
 * function creates a fresh model, runs the caller's lambda on it through the model's builder
 * interface to set its props, and then adds it to the collector. The collector receives models in
 * the order these functions are called.
 */
package ru.ralvodex.dallavik.ui.core.views

import com.airbnb.epoxy.ModelCollector

/**
 * The lambda runs before add, so the model reaches the collector already configured; because the
 * function is inline, the lambda is not allocated as an object.
 */
inline fun ModelCollector.addressSuggestItemView(modelInitializer: AddressSuggestItemViewModelBuilder.() -> Unit) {
    add(AddressSuggestItemViewModel_().apply { modelInitializer() })
}

inline fun ModelCollector.bannerRaltalixModelView(modelInitializer: BannerRaltalixModelViewModelBuilder.() -> Unit) {
    add(BannerRaltalixModelViewModel_().apply { modelInitializer() })
}

inline fun ModelCollector.blankSpaceSecondaryModelView(modelInitializer: BlankSpaceSecondaryModelViewModelBuilder.() -> Unit) {
    add(BlankSpaceSecondaryModelViewModel_().apply { modelInitializer() })
}

inline fun ModelCollector.blankSpaceModelView(modelInitializer: BlankSpaceModelViewModelBuilder.() -> Unit) {
    add(BlankSpaceModelViewModel_().apply { modelInitializer() })
}

inline fun ModelCollector.progressButtonModelView(modelInitializer: ProgressButtonModelViewModelBuilder.() -> Unit) {
    add(ProgressButtonModelViewModel_().apply { modelInitializer() })
}

inline fun ModelCollector.selectableItemView(modelInitializer: SelectableItemViewModelBuilder.() -> Unit) {
    add(SelectableItemViewModel_().apply { modelInitializer() })
}

inline fun ModelCollector.sparSearchView(modelInitializer: SparSearchViewModelBuilder.() -> Unit) {
    add(SparSearchViewModel_().apply { modelInitializer() })
}

inline fun ModelCollector.iconTextVertical(modelInitializer: IconTextVerticalModelBuilder.() -> Unit) {
    add(IconTextVerticalModel_().apply { modelInitializer() })
}
