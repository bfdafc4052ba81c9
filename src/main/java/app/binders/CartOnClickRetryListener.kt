/*
 * Forwards each view click to the controller's eventsRelay as an event code paired with Unit.
 */
package app.binders

import android.view.View
import go.shoppingcart.GoShoppingCartController

public class CartOnClickRetryListener(
    val controller: GoShoppingCartController,
    // Selects which event the click sends
    val variant: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Here 17 goes with variant 0, whereas CartOnClickRefreshListener sends it for nonzero
        // variants; others send 9914.
        when (variant) {
            0 -> controller.eventsRelay.accept(17 to Unit)
            else -> controller.eventsRelay.accept(9914 to Unit)
        }
    }
}
