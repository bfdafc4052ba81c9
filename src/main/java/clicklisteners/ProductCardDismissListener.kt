/*
 * On dismissal, pushes a code paired with Unit to the controller's relay: 5006 for type 0, and
 * 8802 for any other type.
 */
package clicklisteners

import android.content.DialogInterface

import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.productcard.GoProductCardController

internal class ProductCardDismissListener(val controller: GoProductCardController, val type: Int) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        when (type){
            0 -> controller.eventsRelay.accept(5006 to Unit)
            else -> controller.eventsRelay.accept(8802 to Unit)
        }
    }
}
