/*
 * Lets an Epoxy model-building block add a phone settings row by configuring its generated builder
 * in a lambda.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.settings.list.model

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.settingsPhoneModelView(modelInitializer: SettingsPhoneModelViewModelBuilder.() -> Unit) {
  SettingsPhoneModelViewModel_().apply(modelInitializer).apply { add(this) }
}
