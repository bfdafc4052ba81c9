/*
 * Parcelable screen key that carries an optional invitee and snack message and creates
 * InvitationsController to display them.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.invitations

import com.bluelinelabs.conductor.Controller

import kotlinx.parcelize.Parcelize

import ru.ralvodex.base.ui.mvi.core.model.ScreenKey

@Parcelize
class InvitationsKey(
    val invitee: String?,
    val snackResId: Int?,
    val snack: CharSequence?
) : ScreenKey() {

    override fun createController(): Controller = InvitationsController()

}
