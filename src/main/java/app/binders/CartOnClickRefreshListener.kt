/*
 * Forwards each view click to the controller's eventsRelay as an event code paired with Unit.
 */
package app.binders

import android.view.View
import go.shoppingcart.GoShoppingCartController

public class CartOnClickRefreshListener(
    val controller: GoShoppingCartController,
    // Selects which event the click sends
    val variant: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Variant 0 sends 9915; others send 17, the code CartOnClickEventListener sends for
        // nonzero variants.
        when (variant) {
            0 -> controller.eventsRelay.accept(9915 to Unit)
            else -> controller.eventsRelay.accept(17 to Unit)
        }
    }
}
