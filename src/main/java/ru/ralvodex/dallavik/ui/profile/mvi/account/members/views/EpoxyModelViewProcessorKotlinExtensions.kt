package ru.ralvodex.dallavik.ui.profile.mvi.account.members.views

import com.airbnb.epoxy.ModelCollector

/**
 * Extension method of MemberViewModel_ for Kotlin
 */
inline fun ModelCollector.memberView(modelInitializer: MemberViewModelBuilder.() -> Unit) {
    // Applies the builder block to a new model, then adds that model to the collector.
    add(MemberViewModel_().apply(modelInitializer))
}
