/*
 * Parcelable screen key that carries the invitation id and sender name and creates
 * AcceptInvitationController for its screen.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.accept

import com.bluelinelabs.conductor.Controller
import kotlinx.parcelize.Parcelize
import ru.ralvodex.base.ui.mvi.core.model.ScreenKey

@Parcelize
class AcceptInvitationKey(
  val id: String,
  val sender: String
) : ScreenKey() {
  override fun createController(): Controller {
    return AcceptInvitationController()
  }
}
