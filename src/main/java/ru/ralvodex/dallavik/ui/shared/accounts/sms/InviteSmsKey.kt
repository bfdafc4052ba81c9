/*
 * Parcelable screen key holding the invitee, an id and an optional snack message given as text or
 * as a string resource. Navigation uses it to create InviteSmsController.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.sms

import com.bluelinelabs.conductor.Controller

import kotlinx.parcelize.Parcelize

import ru.ralvodex.base.ui.mvi.core.model.ScreenKey

@Parcelize
class InviteSmsKey(
  val invitee: String,
  val id: String,
  val snackResId: Int? = null,
  val snack: CharSequence?
) : ScreenKey() {

  override fun createController(): Controller =
    InviteSmsController()
}
