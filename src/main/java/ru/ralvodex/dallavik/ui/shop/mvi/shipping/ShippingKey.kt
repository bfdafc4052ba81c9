/*
 * A parcelable screen key that builds the controller for its screen.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shipping

import com.bluelinelabs.conductor.Controller
import kotlinx.parcelize.Parcelize
import ru.ralvodex.base.ui.mvi.core.model.ScreenKey

@Parcelize
class ShippingKey : ScreenKey() {
    /**
     * Builds a fresh ShippingController on each call; the key has no properties, so parceling
     * stores no fields.
     */
    override fun createController(): Controller = ShippingController()
}
