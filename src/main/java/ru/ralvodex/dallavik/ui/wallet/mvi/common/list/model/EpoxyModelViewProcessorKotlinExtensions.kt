package ru.ralvodex.dallavik.ui.wallet.mvi.common.list.model

import com.airbnb.epoxy.ModelCollector

/**
 * Generated Kotlin builder for constructing this model.
 */
inline fun ModelCollector.progressAccumulatedCashbackView(
        modelInitializer: ProgressAccumulatedCashbackViewModelBuilder.() -> Unit
) {
    // The lambda configures a fresh model before add, so every prop must be set inside it. The
    // collector receives models in the order these calls run.
    add(ProgressAccumulatedCashbackViewModel_().apply(modelInitializer))
}

/**
 * Generated Kotlin builder for constructing this model.
 */
inline fun ModelCollector.progressBannerView(
        modelInitializer: ProgressBannerViewModelBuilder.() -> Unit
) {
    add(ProgressBannerViewModel_().apply(modelInitializer))
}

/**
 * Generated Kotlin builder for constructing this model.
 */
inline fun ModelCollector.progressChangeMonthView(
        modelInitializer: ProgressChangeMonthViewModelBuilder.() -> Unit
) {
    add(ProgressChangeMonthViewModel_().apply(modelInitializer))
}

/**
 * Generated Kotlin builder for constructing this model.
 */
inline fun ModelCollector.progressCurentLevelView(
        modelInitializer: ProgressCurentLevelViewModelBuilder.() -> Unit
) {
    add(ProgressCurentLevelViewModel_().apply(modelInitializer))
}

/**
 * Generated Kotlin builder for constructing this model.
 */
inline fun ModelCollector.progressHeaderView(
        modelInitializer: ProgressHeaderViewModelBuilder.() -> Unit
) {
    add(ProgressHeaderViewModel_().apply(modelInitializer))
}

/**
 * Generated Kotlin builder for constructing this model.
 */
inline fun ModelCollector.progressLoadingView(
        modelInitializer: ProgressLoadingViewModelBuilder.() -> Unit
) {
    add(ProgressLoadingViewModel_().apply(modelInitializer))
}

/**
 * Generated Kotlin builder for constructing this model.
 */
inline fun ModelCollector.progressNextLevelRemainsView(
        modelInitializer: ProgressNextLevelRemainsViewModelBuilder.() -> Unit
) {
    add(ProgressNextLevelRemainsViewModel_().apply(modelInitializer))
}

/**
 * Generated Kotlin builder for constructing this model.
 */
inline fun ModelCollector.progressView(
        modelInitializer: ProgressViewModelBuilder.() -> Unit
) {
    // Like the other builders, this adds exactly one model per call. Calling it twice adds two
    // models, and those need distinct ids.
    add(ProgressViewModel_().apply(modelInitializer))
}

/**
 * Generated Kotlin builder for constructing this model.
 */
inline fun ModelCollector.purchaseAmountProgressView(
        modelInitializer: PurchaseAmountProgressViewModelBuilder.() -> Unit
) {
    add(PurchaseAmountProgressViewModel_().apply(modelInitializer))
}
