/*
 * Forwards a dialog dismissal to the controller's eventsRelay as an event code paired with Unit;
 * the dialog argument is not read.
 */
package app.binders

import android.content.DialogInterface
import go.shoppingcart.GoShoppingCartController

public class CartOnDismissOrderListener(
    val controller: GoShoppingCartController,
    // Selects which event the dismissal sends
    val variant: Int
) : DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface?) {
        // Codes match CartOnClickOrderListener: 0 sends 20, others 22.
        when (variant) {
            0 -> controller.eventsRelay.accept(20 to Unit)
            else -> controller.eventsRelay.accept(22 to Unit)
        }
    }
}
