/*
 * Parcelable screen key holding a shop id. Each createController call returns a new
 * ShopDetailsController built with no arguments.
 */
package ru.ralvodex.dallavik.ui.shops.mvi.details

import com.bluelinelabs.conductor.Controller

import details.ShopDetailsController

import kotlinx.parcelize.Parcelize

import ru.ralvodex.base.ui.mvi.core.model.ScreenKey

@Parcelize
class ShopDetailsKey(val shopId: String) : ScreenKey() {
    override fun createController(): Controller {
        return ShopDetailsController()
    }
}
