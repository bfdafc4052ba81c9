/*
 * On click, pushes an event code paired with Unit to the controller's relay: 5006 for type 0, 8801
 * for any other type.
 */
package clicklisteners

import android.view.View

import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.productcard.GoProductCardController

internal class ProductCardSecondaryClickListener(val controller: GoProductCardController, val type: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> controller.eventsRelay.accept(5006 to Unit)
            else -> controller.eventsRelay.accept(8801 to Unit)
        }
    }
}
