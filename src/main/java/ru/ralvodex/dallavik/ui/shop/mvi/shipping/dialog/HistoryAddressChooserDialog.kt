/*
 * Builds a bottom sheet that lists previously used addresses and reports which one the user picks.
 * Row clicks arrive from the controller as positions and are mapped back to the matching
 * AddressUi. For that reason, the controller's data must keep the same order as addresses.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shipping.dialog

import android.app.Activity
import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import ru.ralvodex.dallavik.domain.entities.shoppingcart.Address
import ru.ralvodex.dallavik.ui.shop.mvi.R

fun Activity.createHistoryAddressChooserDialog(
    addresses: List<AddressUi>,
    selectedAddress: String?,
    onPositionSelected: (Address) -> Unit,
    onDismiss: () -> Unit = {},
): BottomSheetDialog {
    val dialog = BottomSheetDialog(this)
    dialog.setContentView(R.layout.dialog_shipping_address_history_chooser)
    dialog.findViewById<EpoxyRecyclerView>(R.id.dialog_shipping_address_history_chooser_recycler_view)?.let { recyclerView ->
        val controller = HistoryAddressEpoxyController { position ->
            onPositionSelected(addresses[position].address)
            if (dialog.isShowing) {
                dialog.dismiss()
            }
        }
        recyclerView.setController(controller)
        controller.setData(selectedAddress, addresses.map(AddressUi::text))
    }
    // This also fires after a selection, because the click handler dismisses the dialog.
    dialog.setOnDismissListener { onDismiss() }
    return dialog
}
