/*
 * A parcelable navigation key whose createController always builds a new CardBarcodeController.
 */
package ru.ralvodex.dallavik.ui.card.mvi.cardbarcode

import com.bluelinelabs.conductor.Controller
import kotlinx.parcelize.Parcelize
import ru.ralvodex.base.ui.mvi.core.model.ScreenKey

@Parcelize
class CardBarcodeKey(
  val isQrCode: Boolean
) : ScreenKey() {
  override fun createController(): Controller {
    return CardBarcodeController()
  }
}
