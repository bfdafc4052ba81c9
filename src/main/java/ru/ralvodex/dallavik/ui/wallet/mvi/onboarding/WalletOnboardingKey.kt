/*
 * A parcelable screen key whose factory builds a new WalletOnboardingControler on each call.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.onboarding

import com.bluelinelabs.conductor.Controller
import kotlinx.parcelize.Parcelize
import ru.ralvodex.base.ui.mvi.core.model.ScreenKey

@Parcelize
class WalletOnboardingKey : ScreenKey() {
  override fun createController(): Controller {
    return WalletOnboardingControler()
  }
}
