/*
 * Opens a multiple-select bottom sheet from an Activity with the current checked ids, a submit
 * callback and a dismiss callback. It returns the dialog already shown, so the caller can keep a
 * handle to it.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.common.dialog.multiple

import android.app.Activity
import com.google.android.material.bottomsheet.BottomSheetDialog
import ui.shop.multiselect.MultipleSelectBottomSheet
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.common.dialog.SelectionItem
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.common.dialog.getDefaultBottomSheetDialogHeight

fun Activity.showMultipleSelectBottomSheet(
        title: String,
        items: List<SelectionItem>,
        selectedItemIds: Set<String>,
        submitClickListener: (Set<String>) -> Unit,
        dismissListener: () -> Unit,
        maxContentHeight: Int = getDefaultBottomSheetDialogHeight()
        ): BottomSheetDialog {
    val dialog = MultipleSelectBottomSheet(
            activity = this,
            title = title,
            items = items,
            selectedItemIds = selectedItemIds,
            submitClickListener = submitClickListener,
            maxContentHeight = maxContentHeight)
    // The dismiss callback takes no arguments, so it is wrapped to fit the dialog's listener.
    dialog.setOnDismissListener { dismissListener() }
    // The dialog is shown before it is returned, so callers never receive a hidden dialog.
    dialog.show()
    return dialog
}
