/*
 * Parcelable screen key that holds an optional search query and creates a new SearchController for
 * its screen.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.search

import com.bluelinelabs.conductor.Controller

import kotlinx.parcelize.Parcelize

import ru.ralvodex.base.ui.mvi.core.model.ScreenKey

@Parcelize
class SearchKey(
  val query: String?
) : ScreenKey() {

  override fun createController(): Controller = SearchController()
}
