/*
 * Parcelable screen key that carries the invite mode and invitee text. Its createController
 * returns a new InviteeController, whose presenter receives this key as params.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.invitee

import com.bluelinelabs.conductor.Controller
import kotlinx.parcelize.Parcelize
import ru.ralvodex.base.ui.mvi.core.model.ScreenKey
import ru.ralvodex.dallavik.domain.entities.invitations.InviteMode

@Parcelize
class InviteeKey(
  val mode: InviteMode,
  val invitee: String
) : ScreenKey() {
  override fun createController(): Controller = InviteeController()
}
