/*
 * Pushes a code-and-Unit pair onto the controller's eventsRelay on each click, ignoring the
 * clicked view.
 */
package app.binders

import android.view.View
import go.shoppingcart.GoShoppingCartController

public class CartOnClickEventListener(
    val controller: GoShoppingCartController,
    // Selects which event the click sends
    val variant: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Only 0 sends 9911; any other variant sends 17.
        when (variant) {
            0 -> controller.eventsRelay.accept(9911 to Unit)
            else -> controller.eventsRelay.accept(17 to Unit)
        }
    }
}
