/*
 * Opens a single-select bottom sheet from an Activity with the current choice, a selection
 * callback and a dismiss callback. It returns the dialog already shown, so the caller can keep or
 * close it.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.common.dialog.single

import android.app.Activity
import com.google.android.material.bottomsheet.BottomSheetDialog
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.common.dialog.SelectionItem
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.common.dialog.getDefaultBottomSheetDialogHeight
import singleselect.SingleSelectDialog

fun Activity.showSingleSelectBottomSheet(title: String,
                                         items: List<SelectionItem>,
                                         selectedItemId: String?,
                                         itemSelectedListener: (String) -> Unit,
                                         dismissListener: () -> Unit,
                                         maxContentHeight: Int = getDefaultBottomSheetDialogHeight()
        ): BottomSheetDialog {
    // selectedItemId may be null when nothing is chosen yet, and the height limit defaults to the
    // shared bottom-sheet height.
    val dialog = SingleSelectDialog(
            activity = this,
            title = title,
            items = items,
            selectedItemId = selectedItemId,
            itemSelectedListener = itemSelectedListener,
            maxHeight = maxContentHeight
    )

    // The dismiss callback takes no arguments, so it is wrapped to fit the dialog's listener.
    dialog.setOnDismissListener { dismissListener() }
    dialog.show()

    return dialog
}
