/*
 * Parcelable screen key, and each createController call builds a new MapController.
 */
package ru.ralvodex.dallavik.ui.shops.mvi.map

import com.bluelinelabs.conductor.Controller

import kotlinx.parcelize.Parcelize

import ru.ralvodex.base.ui.mvi.core.model.ScreenKey

@Parcelize
class MapKey : ScreenKey() {
  override fun createController(): Controller = MapController()
}
