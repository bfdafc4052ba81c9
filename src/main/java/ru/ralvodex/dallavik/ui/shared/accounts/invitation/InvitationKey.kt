/*
 * Parcelable screen key whose createController builds a new InvitationController on every call.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.invitation

import com.bluelinelabs.conductor.Controller

import kotlinx.parcelize.Parcelize

import ru.ralvodex.base.ui.mvi.core.model.ScreenKey

@Parcelize
class InvitationKey : ScreenKey() {
  override fun createController(): Controller {
    return InvitationController()
  }
}
