/*
 * Adds a BonusesItem model, configured by the given block, to Epoxy model-building code.
 */
package ru.ralvodex.dallavik.ui.history.mvi.bonuses.items

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.bonusesItem(modelInitializer: BonusesItemModelBuilder.() -> Unit) {
  add(BonusesItemModel_().apply(modelInitializer))
}
