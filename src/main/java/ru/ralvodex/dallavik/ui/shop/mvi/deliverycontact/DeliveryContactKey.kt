/*
 * Parcelable screen key whose createController builds a new DeliveryContactController for
 * navigation.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.deliverycontact

import com.bluelinelabs.conductor.Controller
import kotlinx.parcelize.Parcelize
import ru.ralvodex.base.ui.mvi.core.model.ScreenKey

@Parcelize
internal class DeliveryContactKey : ScreenKey() {

    override fun createController(): Controller = DeliveryContactController()
}
