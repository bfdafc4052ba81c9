/*
 * Builds the age-limit sheet for this activity, applies cancellability, attaches the optional
 * dismiss callback and shows it, then returns the visible dialog.
 */
@file:JvmName("AlcoholAgeLimitBottomSheetDialogKt")

package ru.ralvodex.dallavik.ui.shop.catalog.mvi.alcohol.dialog

import android.app.Activity
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

internal fun Activity.alcoholAgeLimitBottomSheetDialog(
  title: String,
  description: String,
  positiveButtonContent: Pair<String, View.OnClickListener>,
  negativeButtonContent: Pair<String, View.OnClickListener>? = null,
  dismissListener: (() -> Unit)? = null,
  cancellable: Boolean = true
): BottomSheetDialog =
  AlcoholAgeLimitBottomSheetDialog(
    this,
    title,
    description,
    positiveButtonContent,
    negativeButtonContent
  )
    .apply { setCancelable(cancellable)
      // The callback runs on every dismissal, whatever caused it; with a null listener, dismissal
      // does nothing extra.
      setOnDismissListener { dismissListener?.invoke() }
      show()
    }
