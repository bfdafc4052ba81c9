/*
 * Dispatches a dialog click by kind. Most kinds cast target to a controller and emit a fixed code
 * into its eventsRelay. Kind 1 instead calls target as a no-argument function. Neither dialog nor
 * which is read, and any kind other than 0 to 3 takes the OrdersHistoryController branch.
 */
package app.ui.listeners3

import android.content.DialogInterface
import go.productlist.GoProductListController
import ru.ralvodex.dallavik.ui.profile.mvi.settings.ProfileSettingsController
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.subcategory.SubCategoryController
import ru.ralvodex.dallavik.ui.shop.mvi.orders.history.OrdersHistoryController

class DialogEventListener (
    private val target: Any,
    private val kind: Int
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        when(kind) {
            0 -> {
                val controller = target as GoProductListController
                controller.eventsRelay.accept(1010 to Unit)
            }
            1 -> {
                // At runtime this cast checks only that target is a function taking no arguments.
                val listener = target as () -> Unit
                listener()
            }
            2 -> {
                val controller = target as ProfileSettingsController
                controller.eventsRelay.accept(7 to Unit)
            }
            3 -> {
                val controller = target as SubCategoryController
                controller.eventsRelay.accept(1009 to Unit)
            }
            else -> {
                val controller = target as OrdersHistoryController
                controller.eventsRelay.accept(4 to Unit)
            }
        }
    }

}
