/*
 * On dialog dismissal, pushes an event code paired with Unit into the controller's eventsRelay: 17
 * for variant 0, and 14 for any other variant.
 */
package app.dialogs

import android.content.DialogInterface
import go.orderdetail.GoOrderDetailController

class OrderDetailDismissListener(
    val controller: GoOrderDetailController,
    val variant: Int
) : DialogInterface.OnDismissListener {
    override fun onDismiss(di: DialogInterface?) {
        when (variant) {
            0 -> controller.eventsRelay.accept(17 to Unit)
            else -> controller.eventsRelay.accept(14 to Unit)
        }
    }
}
