/*
 * On click, sends a fixed code paired with Unit into the controller's eventsRelay: 9912 when kind
 * is 0, and 8801 for any other kind.
 */
package app.ui.listeners3

import android.view.View
import go.productlist.GoProductListController

class ControllerClickListener (
    private val controller: GoProductListController,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when(kind) {
            0 -> controller.eventsRelay.accept(9912 to Unit)
            else -> controller.eventsRelay.accept(8801 to Unit)
        }
    }
}
