/*
 * On click, sends the controller's relay a code paired with Unit: 5011 for type 0, otherwise 8802,
 * the same code a dismissal listener sends.
 */
package clicklisteners

import android.view.View

import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.productcard.GoProductCardController

internal class ProductCardRetryClickListener(val controller: GoProductCardController, val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type){
            0 -> controller.eventsRelay.accept(5011 to Unit)
            else -> controller.eventsRelay.accept(8802 to Unit)
        }
    }
}
