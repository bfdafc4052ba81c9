/*
 * Routes a View click to the handler of one of many screens, choosing the branch by an integer
 * code fixed when the listener is built. The target is stored as Any and cast only inside the
 * chosen branch, so a mismatched code and target throws ClassCastException when the view is
 * clicked. Besides pushing (number, Unit) pairs into controllers' eventsRelay, some branches run a
 * bare lambda, dismiss an AlertDialog, or forward an id or model from a list item to its callback.
 * Those forwarding branches skip the call when the value is null.
 */
package app.ui.click2

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.selsalix.ui_price_checker.shop_scan.ScannerController
import com.selsalix.ui_price_checker.shop_select.ShopSelectController
import com.selsalix.ui_scan_and_go.preliminarily_product_bucket.list.item_view.ItemViewWeightProductTest
import com.selsalix.ui_scan_and_go.step_one.FirstStepProductBucketController
import go.favorites.GoFavoritesController
import go.orderdetail.GoOrderDetailController
import go.sharedcart.GoSharedCartController
import go.shoppingcart.GoShoppingCartController
import main.views.PurchaseItem
import ru.ralvodex.dallavik.ui.card.mvi.carddetails.CardDetailsController
import ru.ralvodex.dallavik.ui.card.mvi.info.list.CardInfoEpoxyController
import ru.ralvodex.dallavik.ui.card.mvi.tickets.pages.TicketController
import ru.ralvodex.dallavik.ui.card.mvi.tickets.success.ApplyTicketSuccessController
import ru.ralvodex.dallavik.ui.core.popup.PopupDialog
import ru.ralvodex.dallavik.ui.help.mvi.main.HelpController
import ru.ralvodex.dallavik.ui.payment.mvi.sbppaymentstatus.SbpPaymentStatusController
import ru.ralvodex.dallavik.ui.payment.mvi.webpay.WebPayController
import ru.ralvodex.dallavik.ui.sale.mvi.items.SaleItem
import ru.ralvodex.dallavik.ui.sale.mvi.list.list.SalesEpoxyController
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.search.GoSearchController
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.CatalogController
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productcard.ProductCardController
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist.ProductListController
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.search.SearchController
import ru.ralvodex.dallavik.ui.shop.mvi.delivery.DeliveryController
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.OrderDetailController
import ru.ralvodex.dallavik.ui.shop.mvi.orders.history.list.OrdersHistoryItemView
import ru.ralvodex.dallavik.ui.shop.mvi.shipping.ShippingController

/** Shared click listener; [methodCode] selects which screen's click handling runs on [targetView]. */
class SecondClickDispatcher(val targetView: Any, val methodCode: Int) : View.OnClickListener {
    /**
     * The clicked view is used only by the branches that call a static helper on an Epoxy
     * controller; every other branch acts on targetView alone.
     */
    override fun onClick(view: View) {
        // Codes 0 through 28 map to their own branches; any other value falls to the else branch
        // and is cast to ShippingController.
        when (methodCode) {
            0 -> (targetView as ScannerController).eventsRelay.accept(11 to Unit)
            // The event is sent before the dialog is dismissed; a null dialog skips only the
            // dismiss.
            1 -> {
                val controller = targetView as ShopSelectController
                controller.eventsRelay.accept(13 to Unit)
                controller.dialog?.dismiss()
            }
            // productWeight.close(false) runs before the listener check, so it happens even when
            // listener is null and onDeleteClick is never called.
            2 -> {
                val itemView = targetView as ItemViewWeightProductTest
                itemView.binding.productWeight.close(false)
                itemView.listener?.onDeleteClick()
            }
            3 -> (targetView as FirstStepProductBucketController).eventsRelay.accept(10024 to Unit)
            4 -> (targetView as GoFavoritesController).eventsRelay.accept(1001 to Unit)
            5 -> (targetView as GoOrderDetailController).eventsRelay.accept(5 to Unit)
            6 -> (targetView as GoSharedCartController).eventsRelay.accept(1003 to Unit)
            7 -> (targetView as GoShoppingCartController).eventsRelay.accept(15 to Unit)
            8 -> {
                val item = targetView as PurchaseItem
                item.checkClickListener?.invoke(item.model)
            }
            9 -> (targetView as CardDetailsController).eventsRelay.accept(1003 to Unit)
            10 -> CardInfoEpoxyController.emitExpandedClicked(targetView as CardInfoEpoxyController, view)
            11 -> (targetView as TicketController).eventsRelay.accept(1 to Unit)
            12 -> (targetView as ApplyTicketSuccessController).eventsRelay.accept(1 to Unit)
            // At runtime this cast checks only that the target is a no-argument function; the call
            // then runs that lambda directly.
            13 -> (targetView as () -> Unit).invoke()
            14 -> (targetView as PopupDialog).actionClickListener?.invoke()
            // This makes the click act like pressing Back on the help screen's activity; a null
            // activity throws NullPointerException.
            15 -> (targetView as HelpController).activity!!.onBackPressed()
            // This sends the same event, 1, that FirstClickDispatcher sends to this controller
            // type for its code 18.
            16 -> (targetView as SbpPaymentStatusController).eventsRelay.accept(1 to Unit)
            17 -> (targetView as WebPayController).eventsRelay.accept(4 to Unit)
            // When the item's model has no sale the click is ignored, so saleClickListener is only
            // ever called with a non-null sale.
            18 -> {
                val item = targetView as SaleItem
                val sale = item.model.sale
                if (sale != null) {
                    item.saleClickListener?.invoke(sale)
                }
            }
            19 -> SalesEpoxyController.onCarouselHeaderClick(targetView as SalesEpoxyController, view)
            // Here the dialog itself is the target, so the click dismisses it and does nothing
            // else.
            20 -> (targetView as AlertDialog).dismiss()
            21 -> (targetView as GoSearchController).eventsRelay.accept(9915 to Unit)
            22 -> (targetView as CatalogController).eventsRelay.accept(1007 to Unit)
            23 -> (targetView as ProductCardController).eventsRelay.accept(9914 to Unit)
            24 -> (targetView as ProductListController).eventsRelay.accept(3013 to Unit)
            25 -> (targetView as SearchController).eventsRelay.accept(3011 to Unit)
            26 -> (targetView as DeliveryController).eventsRelay.accept(1 to Unit)
            27 -> (targetView as OrderDetailController).eventsRelay.accept(19 to Unit)
            // orderId is read once into a local, and that same value is both null-checked and
            // converted with toInt() before being passed on; with no orderId the click does
            // nothing.
            28 -> {
                val itemView = targetView as OrdersHistoryItemView
                val orderId = itemView.orderId
                if (orderId != null) {
                    itemView.clickListener?.invoke(orderId.toInt())
                }
            }
            else -> (targetView as ShippingController).eventsRelay.accept(9 to Unit)
        }
    }
}
