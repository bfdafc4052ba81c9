/*
 * Adds a small builder syntax for putting list models into an Epoxy ModelCollector, such as an
 * EpoxyController's buildModels block. Each function creates a new model for one of the showcase
 * or ticket views, runs the caller's lambda on it to set the id and props, and then adds it to the
 * collector. Models end up in the list in the order these calls are made.
 */
package ru.ralvodex.dallavik.ui.card.mvi.tickets.list.model

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.gotoShowcaseButton(modelInitializer: GotoShowcaseButtonModelBuilder.() -> Unit) {
    // The lambda runs before add, so the id and props must be set inside it. Epoxy rejects a model
    // that reaches the controller without an id.
    add(GotoShowcaseButtonModel_().apply(modelInitializer))
}

inline fun ModelCollector.showcaseEmptyModelView(modelInitializer: ShowcaseEmptyModelViewModelBuilder.() -> Unit) {
    add(ShowcaseEmptyModelViewModel_().apply(modelInitializer))
}

inline fun ModelCollector.showcaseErrorModelView(modelInitializer: ShowcaseErrorModelViewModelBuilder.() -> Unit) {
    add(ShowcaseErrorModelViewModel_().apply(modelInitializer))
}

inline fun ModelCollector.showcasePlaceholderModelView(modelInitializer: ShowcasePlaceholderModelViewModelBuilder.() -> Unit) {
    add(ShowcasePlaceholderModelViewModel_().apply(modelInitializer))
}

inline fun ModelCollector.showcasePreviewItemModelView(modelInitializer: ShowcasePreviewItemModelViewModelBuilder.() -> Unit) {
    add(ShowcasePreviewItemModelViewModel_().apply(modelInitializer))
}

inline fun ModelCollector.ticketPlaceholderModelView(modelInitializer: TicketPlaceholderModelViewModelBuilder.() -> Unit) {
    add(TicketPlaceholderModelViewModel_().apply(modelInitializer))
}
