/*
 * Lets an Epoxy ModelCollector create, configure through a builder lambda and add one
 * TransferItemModelViewModel_.
 */
package ru.ralvodex.dallavik.ui.card.mvi.bonuses.list.models

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.transferItemModelView(modelInitializer: TransferItemModelViewModelBuilder.() -> kotlin.Unit) {
  add(TransferItemModelViewModel_().apply { modelInitializer() })
}
