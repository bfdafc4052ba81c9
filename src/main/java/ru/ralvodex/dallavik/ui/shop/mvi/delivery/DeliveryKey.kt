/*
 * Parcelable ScreenKey whose createController builds a new DeliveryController on every call.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.delivery

import com.bluelinelabs.conductor.Controller
import kotlinx.parcelize.Parcelize
import ru.ralvodex.base.ui.mvi.core.model.ScreenKey

@Parcelize
class DeliveryKey : ScreenKey() {
  override fun createController(): Controller = DeliveryController()
}
