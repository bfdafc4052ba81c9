/*
 * Inflates the invitation layout into an AlertDialog with a rounded background, whose button only
 * dismisses it. For REJECTED and EXPIRED invitations the title and text come from fixed string
 * resources. For any other status they come from the caller's arguments, and the button label
 * always uses dialogButton.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.notifications.center

import android.app.Activity
import android.app.AlertDialog
import android.widget.Button
import android.widget.TextView

import ru.ralvodex.dallavik.domain.entities.invitations.InvitationModel
import ru.ralvodex.dallavik.domain.entities.invitations.InvitationStatus
import ru.ralvodex.dallavik.ui.shared.accounts.mvi.R

fun Activity.showInvitationDialog(it: InvitationModel,
    dialogTitle: CharSequence,
    dialogDescription: CharSequence,
    dialogButton: CharSequence) {

    val view = layoutInflater.inflate(R.layout.dialog_invitation_mark, null)

    // For example, an EXPIRED model ignores dialogTitle and dialogDescription entirely and shows
    // the expired header and text.
    when(it.status) {
        InvitationStatus.REJECTED -> {
            view.findViewById<TextView>(R.id.dialog_invitation_text).setText(R.string.invitation_status_rejected_text)
            view.findViewById<TextView>(R.id.dialog_invitation_title).setText(R.string.invitation_status_rejected_header)
        }
        InvitationStatus.EXPIRED -> {
            view.findViewById<TextView>(R.id.dialog_invitation_text).setText(R.string.invitation_status_expired_text)
            view.findViewById<TextView>(R.id.dialog_invitation_title).setText(R.string.invitation_status_expired_header)
        }
        else -> {
            view.findViewById<TextView>(R.id.dialog_invitation_text).setText(dialogDescription)
            view.findViewById<TextView>(R.id.dialog_invitation_title).setText(dialogTitle)
        }
    }

    view.findViewById<TextView>(R.id.dialog_invitation_button).setText(dialogButton)


    val dialog = AlertDialog.Builder(this).setView(view).create()
    dialog.window?.setBackgroundDrawableResource(R.drawable.bg_dialog_rounded)

    // The listener is attached after create() because it must capture the dialog it dismisses.
    view.findViewById<Button>(R.id.dialog_invitation_button).setOnClickListener {
        dialog.dismiss()
    }

    dialog.show()
}
