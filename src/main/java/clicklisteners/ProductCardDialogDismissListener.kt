/*
 * Reports a dialog dismissal to the controller's events relay as a code paired with Unit: type 0
 * sends 5010, every other type 5013.
 */
package clicklisteners

import android.content.DialogInterface

import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.productcard.GoProductCardController

internal class ProductCardDialogDismissListener(val controller: GoProductCardController, val type: Int) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        when (type) {
            0 -> controller.eventsRelay.accept(5010 to Unit)
            else -> controller.eventsRelay.accept(5013 to Unit)
        }
    }
}
