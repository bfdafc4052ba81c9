/*
 * A parcelable screen key whose createController builds a new FavoritesController on each call.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.favorite

import com.bluelinelabs.conductor.Controller

import kotlinx.parcelize.Parcelize

import ru.ralvodex.base.ui.mvi.core.model.ScreenKey

@Parcelize
class FavoritesKey : ScreenKey() {
    override fun createController(): Controller = FavoritesController()
}
