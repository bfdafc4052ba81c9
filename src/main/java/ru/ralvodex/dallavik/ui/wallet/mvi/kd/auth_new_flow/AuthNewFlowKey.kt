/*
 * Parcelable screen key whose createController builds a new AuthNewFlowController on each call.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.kd.auth_new_flow

import com.bluelinelabs.conductor.Controller
import kotlinx.parcelize.Parcelize
import ru.ralvodex.base.ui.mvi.core.model.ScreenKey

@Parcelize
class AuthNewFlowKey : ScreenKey() {

  override fun createController(): Controller {
    return AuthNewFlowController()
  }
}
