/*
 * Forwards each view click to the controller's eventsRelay as an event code paired with Unit.
 */
package app.binders

import android.view.View
import go.shoppingcart.GoShoppingCartController

public class CartOnClickPaymentListener(
    val controller: GoShoppingCartController,
    // Selects which event the click sends
    val variant: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Variant 0 sends 9911, the same code as CartOnClickEventListener variant 0; others send
        // 9912.
        when (variant) {
            0 -> controller.eventsRelay.accept(9911 to Unit)
            else -> controller.eventsRelay.accept(9912 to Unit)
        }
    }
}
