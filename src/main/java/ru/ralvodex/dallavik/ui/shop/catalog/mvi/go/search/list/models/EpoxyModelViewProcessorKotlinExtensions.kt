/*
 * Lets an Epoxy ModelCollector create an expand-button model, configure it through a builder
 * lambda, and add it.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.search.list.models

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.`goSearchExpandButtonModelView`(modelInitializer: GoSearchExpandButtonModelViewModelBuilder.() -> Unit) {
  add(GoSearchExpandButtonModelViewModel_().apply(modelInitializer))
}
