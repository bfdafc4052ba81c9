/*
 * Builds the delivery-restriction sheet for this activity with both buttons, attaches the optional
 * dismiss callback and shows it, returning the visible dialog. Cancellability is left at the
 * dialog's default.
 */
@file:JvmName("AlcoholDeliveryRestrictionDialogKt")

package ru.ralvodex.dallavik.ui.shop.catalog.mvi.alcohol.dialog

import android.app.Activity
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

internal fun Activity.alcoholDeliveryRestrictionDialog(
  title: String,
  description: String?,
  positiveButtonContent: Pair<String, View.OnClickListener>,
  negativeButtonButtonContent: Pair<String, View.OnClickListener>,
  dismissListener: (() -> Unit)? = null
): BottomSheetDialog =
  AlcoholDeliveryRestrictionDialog(
    this,
    title,
    description,
    positiveButtonContent,
    negativeButtonButtonContent
  )
    .apply {
      // With a null listener, dismissal triggers nothing here.
      setOnDismissListener { dismissListener?.invoke() }
      show()
    }
