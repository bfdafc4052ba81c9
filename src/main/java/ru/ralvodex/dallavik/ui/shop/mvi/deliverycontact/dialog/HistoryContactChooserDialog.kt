/*
 * Builds a bottom-sheet dialog that lists past delivery contacts through
 * HistoryContactEpoxyController and returns it without showing it, so the caller must call show().
 */
package ru.ralvodex.dallavik.ui.shop.mvi.deliverycontact.dialog

import android.app.Activity
import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import ru.ralvodex.dallavik.domain.entities.shoppingcart.Customer
import ru.ralvodex.dallavik.ui.shop.mvi.R
import ru.ralvodex.dallavik.ui.shop.mvi.deliverycontact.DeliveryContactScreen

fun Activity.createHistoryContactChooserDialog(
    contacts: List<DeliveryContactScreen.DeliveryContact>,
    selectedCustomer: Customer,
    onPositionSelected: (Int) -> Unit,
    onDismiss: () -> Unit = {}
): BottomSheetDialog {
    val dialog = BottomSheetDialog(this)
    dialog.setContentView(R.layout.dialog_delivery_contact_chooser)
    val contactChooser = dialog.findViewById<EpoxyRecyclerView>(R.id.dialog_delivery_contact_chooser_recycler_view)
    // If the layout lacks the recycler view, the dialog is still returned, only with no list.
    contactChooser?.let {
        val historyContactEpoxyController =
            HistoryContactEpoxyController(onPositionSelected, selectedCustomer)
        contactChooser.setController(historyContactEpoxyController)
        // setData triggers buildModels, which turns each contact into one row.
        historyContactEpoxyController.setData(contacts)
    }
    // onDismiss runs on every dismissal, whatever the cause; the default does nothing.
    dialog.setOnDismissListener {
        onDismiss()
    }
    return dialog
}
