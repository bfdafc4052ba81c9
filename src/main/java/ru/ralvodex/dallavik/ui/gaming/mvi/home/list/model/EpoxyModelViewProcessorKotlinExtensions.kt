/*
 * Lets Kotlin build code configure a GamingModelViewModel_ in a lambda and then add it to the
 * collector in one call.
 */
package ru.ralvodex.dallavik.ui.gaming.mvi.home.list.model

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.gamingModelView(modelInitializer: GamingModelViewModelBuilder.() -> Unit) {
    add(GamingModelViewModel_().apply(modelInitializer))
}
