/*
 * Parcelable navigation key for the unavailable screen. It carries the variant to show and creates
 * a new controller, which reads the variant back from the key.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.unavailable

import com.bluelinelabs.conductor.Controller
import kotlinx.parcelize.Parcelize
import ru.ralvodex.base.ui.mvi.core.model.ScreenKey

@Parcelize
class WalletUnavailableKey(
  val screen: UnavailableScreen
) : ScreenKey() {

  override fun createController(): Controller = WalletUnavailableController()

  enum class UnavailableScreen {
    spar20, kd
  }
}
