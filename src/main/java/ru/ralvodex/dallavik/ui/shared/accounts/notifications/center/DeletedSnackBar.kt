/*
 * Shows a long-duration Snackbar anchored to this view, with a cancel action that invokes
 * onCancel. Its background comes from the theme attribute colorSnackError and its action text from
 * the snackbarErrorAction color resource.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.notifications.center

import android.util.TypedValue
import android.view.View

import androidx.core.content.res.ResourcesCompat

import com.google.android.material.snackbar.Snackbar

import ru.ralvodex.dallavik.ui.shared.accounts.mvi.R

fun View.showDeletedSnackBar(onCancel: () -> Unit) {
    val snackbar = Snackbar.make(
        this,
        R.string.notification_deleted,
        Snackbar.LENGTH_LONG
    )

    snackbar.setAction(R.string.action_cancel) { onCancel() }

    val color = TypedValue()
    // Passing true follows attribute references, so color.data holds the final color value.
    snackbar.context.theme.resolveAttribute(R.attr.colorSnackError, color, true)

    snackbar.view.setBackgroundColor(color.data)
    snackbar.setActionTextColor(ResourcesCompat.getColor(resources, R.color.snackbarErrorAction, null))
    snackbar.show()
}
