/*
 * Forwards each view click to the controller's eventsRelay as an event code paired with Unit.
 */
package app.binders

import android.view.View
import go.shoppingcart.GoShoppingCartController

public class CartOnClickOrderListener(
    val controller: GoShoppingCartController,
    // Selects which event the click sends
    val variant: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Variant 0 sends 20 and the others 22, matching CartOnDismissOrderListener's dismissal
        // codes.
        when (variant) {
            0 -> controller.eventsRelay.accept(20 to Unit)
            else -> controller.eventsRelay.accept(22 to Unit)
        }
    }
}
