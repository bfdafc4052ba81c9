/*
 * Sends one dismiss event per dialog dismissal to an MVI controller, picking the event and the
 * controller subtype by an integer index set at construction. The constructor accepts any
 * ScopedMviController. Only the downcast in preSwitch at dismiss time checks that the controller
 * matches the index, and a mismatch throws ClassCastException. Each branch pushes a pair of an
 * integer code and Unit into eventsRelay.
 */
package app.ui.events

import android.content.DialogInterface
import com.selsalix.ui_price_checker.shop_select.ShopSelectController
import go.productlist.GoProductListController
import go.sharedcart.GoSharedCartController
import ru.ralvodex.base.ui.mvi.core.ScopedMviController
import ru.ralvodex.dallavik.ui.help.mvi.sendmessage.SendMessageController
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.search.GoSearchController
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.subcategory.SubCategoryController
import ru.ralvodex.dallavik.ui.shop.mvi.orders.history.OrdersHistoryController
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.ShoppingCartController

// Sends the dismiss event chosen by caseIndex to the controller.
class ScopedDismissListener(
    val controller: ScopedMviController<*, *, *>,
    val caseIndex: Int
) : DialogInterface.OnDismissListener {
    private fun preSwitch(dialog: DialogInterface) {
        // Unlike ControllerDismissListener, the controller cannot be null here, because its
        // parameter type is non-null.
        when (caseIndex) {
            0 -> {
                val ds = controller as ShopSelectController
                val event = 15 to Unit
                ds.eventsRelay.accept(event)
            }
            1 -> {
                val ds = controller as GoProductListController
                val event = 1010 to Unit
                ds.eventsRelay.accept(event)
            }
            2 -> {
                val ds = controller as GoSharedCartController
                val event = 1004 to Unit
                ds.eventsRelay.accept(event)

            }
            3 -> {
                val ds = controller as SendMessageController
                val event = 7 to Unit
                ds.eventsRelay.accept(event)

            }
            4 -> {
                val ds = controller as GoSearchController
                val event = 9910 to Unit
                ds.eventsRelay.accept(event)

            }
            5 -> {
                val ds = controller as SubCategoryController
                val event = 1009 to Unit
                ds.eventsRelay.accept(event)

            }
            6 -> {
                val ds = controller as OrdersHistoryController
                val event = 4 to Unit
                ds.eventsRelay.accept(event)

            }
            else -> {
                // Any index other than 0 to 6 ends here and sends 12 to a ShoppingCartController.
                // Case 0 also uses 12, but for ShopSelectController.
                val ds = controller as ShoppingCartController
                val event = 12 to Unit
                ds.eventsRelay.accept(event)

            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        preSwitch(dialog)
    }
}
