/*
 * Turns a dialog's dismissal into one event for a screen controller or a plain callback, picked by
 * an integer index given at construction. onDismiss forwards to preSwitch, which casts target to
 * the type tied to the index and pushes a pair of an event code and Unit into that controller's
 * eventsRelay. A target whose type does not match the index throws ClassCastException on
 * dismissal.
 */
package app.ui.events

import android.content.DialogInterface
import com.selsalix.ui_price_checker.shop_select.ShopSelectController
import com.selsalix.ui_scan_and_go.step_one.FirstStepProductBucketController
import go.ordering.OrderCreationController
import go.productlist.GoProductListController
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.category.CategoryController
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog.GoCatalogController
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.productcard.GoProductCardController
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.CatalogController

// Sends the dismiss event chosen by caseIndex to the target.
class ControllerDismissListener(
    val target: Any?,
    val caseIndex: Int
) : DialogInterface.OnDismissListener {
    private fun preSwitch(dialog: DialogInterface) {
        when (caseIndex) {
            0 -> {
                val controller = target as ShopSelectController
                controller.eventsRelay.accept(10 to Unit)
            }
            1 -> {
                val controller = target as FirstStepProductBucketController
                controller.eventsRelay.accept(10042 to Unit)
            }
            2 -> {
                val controller = target as OrderCreationController
                controller.eventsRelay.accept(1014 to Unit)
            }
            3 -> {
                val controller = target as GoProductListController
                controller.eventsRelay.accept(9906 to Unit)
            }
            4 -> {
                // Here the target is an optional no-argument callback, not a controller, and a
                // null target makes the dismissal do nothing.
                val context = target
                (context as (() -> Unit)?)?.invoke()
            }
            5 -> {
                val controller = target as CategoryController
                controller.eventsRelay.accept(1015 to Unit)
            }
            6 -> {
                val controller = target as GoCatalogController
                // Same code 9906 as case 3, but sent to a GoCatalogController, so each code is
                // read by its own receiver.
                controller.eventsRelay.accept(9906 to Unit)
            }
            7 -> {
                val controller = target as GoProductCardController
                controller.eventsRelay.accept(8803 to Unit)
            }
            else -> {
                // Every index not listed above, including negatives, lands here.
                val controller = target as CatalogController
                controller.eventsRelay.accept(1022 to Unit)
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        preSwitch(dialog)
    }
}
