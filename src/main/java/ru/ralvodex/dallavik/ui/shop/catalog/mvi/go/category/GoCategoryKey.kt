/*
 * Parcelable screen key whose createController builds a new GoCategoryController on every call.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.category

import com.bluelinelabs.conductor.Controller

import kotlinx.parcelize.Parcelize

import ru.ralvodex.base.ui.mvi.core.model.ScreenKey

@Parcelize
class GoCategoryKey: ScreenKey() {

    override fun createController(): Controller = GoCategoryController()

}
