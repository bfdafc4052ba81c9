package ui.dialogs

import android.content.DialogInterface

/**
 * Click handler for shipping date dialog
 *
 * @param shippingDates List of shipping dates for the dialog.
 * @param onSelected Function to call with currently selected item
 */
class ShippingTimeClickHandler(
    val shippingDates: List<*>,
    val onSelected: (Any?) -> Unit
) : DialogInterface.OnClickListener {

    override fun onClick(
        dialog: DialogInterface?,
        which: Int
    ) {
        // `which` must index shippingDates. If onSelected throws, the dialog stays open.
        onSelected.invoke(shippingDates[which])
        dialog?.dismiss()
    }
}
