/*
 * Parcelable navigation key whose controller factory opens a new loyalty card scanner screen.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.scannerloyalty

import com.bluelinelabs.conductor.Controller
import kotlinx.parcelize.Parcelize
import ru.ralvodex.base.ui.mvi.core.model.ScreenKey

@Parcelize
class ScannerLoyaltyKey() : ScreenKey() {
  override fun createController(): Controller = ScannerLoyaltyController()
}
