/*
 * Kotlin DSL entry points that let code working with an Epoxy ModelCollector declare rows as
 * builder blocks. All 16 functions follow the same pattern: create a new generated model, run the
 * caller's block on it to set its props, then add it to the collector. Each call therefore adds
 * exactly one model, in call order, and an empty block adds a model with only its default values.
 */
package ru.ralvodex.dallavik.ui.card.mvi.card.list.model

/**
 * The block runs inside apply, before add, so the model is fully configured when the collector
 * receives it.
 */
fun com.airbnb.epoxy.ModelCollector.cardLoadingView(modelInitializer: CardLoadingViewModelBuilder.() -> Unit) {
    add(CardLoadingViewModel_().apply { modelInitializer() })
}

fun com.airbnb.epoxy.ModelCollector.cardModelInfoView(modelInitializer: CardModelInfoViewModelBuilder.() -> Unit) {
    add(CardModelInfoViewModel_().apply { modelInitializer() })
}

fun com.airbnb.epoxy.ModelCollector.cardModelView(modelInitializer: CardModelViewModelBuilder.() -> Unit) {
    add(CardModelViewModel_().apply { modelInitializer() })
}

/**
 * This is the builder for the carousel above; its block is where the scroll callback is set.
 */
fun com.airbnb.epoxy.ModelCollector.carouselWithScrollListener(modelInitializer: CarouselWithScrollListenerModelBuilder.() -> Unit) {
    add(CarouselWithScrollListenerModel_().apply { modelInitializer() })
}

fun com.airbnb.epoxy.ModelCollector.iconTextRModel(modelInitializer: IconTextRModelModelBuilder.() -> Unit) {
    add(IconTextRModelModel_().apply { modelInitializer() })
}

fun com.airbnb.epoxy.ModelCollector.listButtonModelView(modelInitializer: ListButtonModelViewModelBuilder.() -> Unit) {
    add(ListButtonModelViewModel_().apply { modelInitializer() })
}

fun com.airbnb.epoxy.ModelCollector.loyaltyProgressModelView(modelInitializer: LoyaltyProgressModelViewModelBuilder.() -> Unit) {
    add(LoyaltyProgressModelViewModel_().apply { modelInitializer() })
}

fun com.airbnb.epoxy.ModelCollector.onlineStoreBannerModelView(modelInitializer: OnlineStoreBannerModelViewModelBuilder.() -> Unit) {
    add(OnlineStoreBannerModelViewModel_().apply { modelInitializer() })
}

fun com.airbnb.epoxy.ModelCollector.storyPreviewModelView(modelInitializer: StoryPreviewModelViewModelBuilder.() -> Unit) {
    add(StoryPreviewModelViewModel_().apply { modelInitializer() })
}

fun com.airbnb.epoxy.ModelCollector.storyPreviewShimmerModelView(modelInitializer: StoryPreviewShimmerModelViewModelBuilder.() -> Unit) {
    add(StoryPreviewShimmerModelViewModel_().apply { modelInitializer() })
}

fun com.airbnb.epoxy.ModelCollector.walletLoadingModelView(modelInitializer: WalletLoadingModelViewModelBuilder.() -> Unit) {
    add(WalletLoadingModelViewModel_().apply { modelInitializer() })
}

fun com.airbnb.epoxy.ModelCollector.walletRedirectModelView(modelInitializer: WalletRedirectModelViewModelBuilder.() -> Unit) {
    add(WalletRedirectModelViewModel_().apply { modelInitializer() })
}

fun com.airbnb.epoxy.ModelCollector.raltalixAllView(modelInitializer: RaltalixAllViewModelBuilder.() -> Unit) {
    add(RaltalixAllViewModel_().apply { modelInitializer() })
}

fun com.airbnb.epoxy.ModelCollector.raltalixHeaderModelView(modelInitializer: RaltalixHeaderModelViewModelBuilder.() -> Unit) {
    add(RaltalixHeaderModelViewModel_().apply { modelInitializer() })
}

fun com.airbnb.epoxy.ModelCollector.raltalixModelView(modelInitializer: RaltalixModelViewModelBuilder.() -> Unit) {
    add(RaltalixModelViewModel_().apply { modelInitializer() })
}

/**
 * A block that throws stops the function before add, so no model is added to the collector.
 */
fun com.airbnb.epoxy.ModelCollector.raltalixPlaceholderModelView(modelInitializer: RaltalixPlaceholderModelViewModelBuilder.() -> Unit) {
    add(RaltalixPlaceholderModelViewModel_().apply { modelInitializer() })
}
