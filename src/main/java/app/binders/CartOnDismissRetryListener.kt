/*
 * Forwards a dialog dismissal to the controller's eventsRelay as an event code paired with Unit;
 * the dialog argument is not read.
 */
package app.binders

import android.content.DialogInterface
import go.shoppingcart.GoShoppingCartController

public class CartOnDismissRetryListener(
    val controller: GoShoppingCartController,
    // Selects which event the dismissal sends
    val variant: Int
) : DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface?) {
        // Variant 0 sends 18, any other 9913; neither code is sent by CartOnClickRetryListener.
        when (variant) {
            0 -> controller.eventsRelay.accept(18 to Unit)
            else -> controller.eventsRelay.accept(9913 to Unit)
        }
    }
}
