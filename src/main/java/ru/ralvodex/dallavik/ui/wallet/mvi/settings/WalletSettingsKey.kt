/*
 * Parcelable screen key that builds a new WalletSettingsController each time createController is
 * called.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.settings

import com.bluelinelabs.conductor.Controller
import kotlinx.parcelize.Parcelize
import ru.ralvodex.base.ui.mvi.core.model.ScreenKey

@Parcelize
class WalletSettingsKey : ScreenKey() {
  override fun createController(): Controller {
    return WalletSettingsController()
  }
}
