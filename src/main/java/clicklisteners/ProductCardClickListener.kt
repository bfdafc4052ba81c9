/*
 * Forwards a click to the controller's events relay as an event code paired with Unit: type 0
 * sends 5015, any other type 5014.
 */
package clicklisteners

import android.view.View

import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.productcard.GoProductCardController

internal class ProductCardClickListener(val controller: GoProductCardController, val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> controller.eventsRelay.accept(5015 to Unit)
            else -> controller.eventsRelay.accept(5014 to Unit)
        }
    }
}
