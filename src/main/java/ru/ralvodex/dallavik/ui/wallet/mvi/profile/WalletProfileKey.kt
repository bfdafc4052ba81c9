/*
 * Parcelable screen key that builds the wallet profile controller whenever the screen is created.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.profile

import com.bluelinelabs.conductor.Controller
import kotlinx.parcelize.Parcelize
import ru.ralvodex.base.ui.mvi.core.model.ScreenKey

@Parcelize
class WalletProfileKey: ScreenKey() {
  override fun createController(): Controller {
    // Each call returns a new controller; the key keeps no reference to it.
    return WalletProfileController()
  }
}
