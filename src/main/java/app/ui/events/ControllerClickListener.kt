/*
 * Turns a view click into one fixed action on a controller or view, picked by an integer index
 * given when the listener is built. onClick hands the view to preSwitch. That branch casts target
 * and then does one of three things: it pushes a pair of an integer event code and Unit into the
 * target's relay, calls a stored callback, or asks the target's activity to go back. The listener
 * holds only target and caseIndex, so whoever builds it must pass an index and a target that
 * belong together.
 */
package app.ui.events

import android.view.View
import com.selsalix.ui_price_checker.shop_select.ShopSelectController
import com.selsalix.ui_scan_and_go.preliminarily_product_bucket.ProductBucketScreenController
import com.selsalix.ui_scan_and_go.product.ProductScreenController
import com.selsalix.ui_scan_and_go.step_two.SecondStepProductBucketController
import go.favorites.GoFavoritesController
import go.orderdetail.list.GoOrderDetailEpoxyController
import go.ordering.OrderCreationController
import go.ordering.list.OrderCreationEpoxyController
import main.views.SearchItem
import app.lanveTro.ErrorDetailsView
import ru.ralvodex.dallavik.domain.entities.sale.Filter
import ru.ralvodex.dallavik.ui.authorized.mvi.baddeeplink.BadDeeplinkController
import ru.ralvodex.dallavik.ui.card.mvi.cardbarcode.CardBarcodeController
import ru.ralvodex.dallavik.ui.card.mvi.carddetails.CardDetailsEpoxyController
import ru.ralvodex.dallavik.ui.core.tickets.TicketView
import ru.ralvodex.dallavik.ui.history.mvi.ereceipt.EReceiptController
import ru.ralvodex.dallavik.ui.profile.mvi.scannerloyalty.ScannerLoyaltyController
import ru.ralvodex.dallavik.ui.profile.mvi.settings.ProfileSettingsEpoxyController
import ru.ralvodex.dallavik.ui.sale.mvi.list.SaleListController
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.favorite.FavoritesController
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog.GoCatalogController
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.productcard.GoProductCardController
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.search.GoSearchController
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.search.list.controllers.GoSearchEpoxyController
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productcard.ProductCardController
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist.ProductListController
import ru.ralvodex.dallavik.ui.shop.mvi.deliverycontact.DeliveryContactController
import ru.ralvodex.dallavik.ui.shops.mvi.tabs.MapTabsController
import ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.binding.AccountBindingController
import ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.fundingsuccess.FundingSuccessController

// Runs the click action chosen by caseIndex on the target.
class ControllerClickListener(
        val target: Any?,
        val caseIndex: Int
)  : View.OnClickListener {
    /**
     * caseIndex picks both the type target must have and the action to run. A target of another
     * type makes the cast throw on click, and only case 18 accepts null. Only the handler
     * in case 16 receives the clicked view.
     */
    private fun preSwitch(v: View){

        // Most branches send a pair made of an integer code and Unit, so the receiving controller
        // tells clicks apart by the code alone. For example, caseIndex 11 pushes 2001 to Unit into
        // CardBarcodeController's eventsRelay.
        when (caseIndex) {
            0 -> {
                val ds = target as ShopSelectController
                val event = 12 to Unit
                ds.eventsRelay.accept(event)
            }
            1 -> {
                val ds = target as ProductBucketScreenController
                val event = 10015 to Unit
                ds.eventsRelay.accept(event)
            }
            2 -> {
                val ds = target as ProductScreenController
                val event = 10002 to Unit
                ds.eventsRelay.accept(event)
            }
            3 -> {
                val ds = target as SecondStepProductBucketController
                val event = 10033 to Unit
                ds.eventsRelay.accept(event)
            }
            // Calls the view's close action directly, and no event reaches a relay.
            4 -> {
                val ds = target as ErrorDetailsView
                ds.closeAction.invoke()
            }
            5 -> {
                val ds = target as GoFavoritesController
                val event = 9915 to Unit
                ds.eventsRelay.accept(event)
            }
            6 -> {
                val ds = target as GoOrderDetailEpoxyController
                // Sends the repeat button's code, as the controller's own listener does.
                ds.eventRelay.accept(3 to Unit)
            }
            7 -> {
                val ds = target as OrderCreationController
                val event = 1021 to Unit
                ds.eventsRelay.accept(event)
            }
            // Like case 6 and case 23, this epoxy controller is reached through eventRelay, not
            // eventsRelay. Case 12's CardDetailsEpoxyController uses eventsRelay instead.
            8 -> {
                val ds = target as OrderCreationEpoxyController
                ds.eventRelay.accept(1003 to Unit)
            }
            9 -> {
                // Passes the item's own model to its selection callback. With no callback set, the
                // click does nothing.
                val ds = target as SearchItem
                ds.selectedCallback?.invoke(ds.model)
            }
            10 -> {
                // Cases 10, 15 and 27 skip the relay and trigger the activity's back handling. The
                // !! throws NullPointerException if the controller has no activity at click time.
                val ds = target as BadDeeplinkController
                ds.activity!!.onBackPressed()
            }
            11 -> {
                val ds = target as CardBarcodeController
                val event = 2001 to Unit
                ds.eventsRelay.accept(event)
            }
            12 -> {
                val ds = target as CardDetailsEpoxyController
                // 1 is the epoxy controller's EVENT_SHARED_ACCOUNT_CLICKED.
                ds.eventsRelay.accept(1 to Unit)
            }
            13 -> {
                val ds = target as TicketView
                // Because of the safe call, checkNotNull runs only when a click listener is set.
                // In that case a null model throws IllegalStateException instead of reaching the
                // listener.
                ds.clickListener?.invoke(checkNotNull(ds.model))
            }
            14 -> {
                val ds = target as EReceiptController
                val event = 6 to Unit
                ds.eventsRelay.accept(event)
            }
            15 -> {
                val ds = target as ScannerLoyaltyController
                ds.activity!!.onBackPressed()
            }
            16 -> {
                // Here the controller's own method handles the click, not an event code sent
                // through a relay.
                val ds = target as ProfileSettingsEpoxyController
                ds.onNotificationsScheduleClicked(v)
            }
            17 -> {
                val ds = target as SaleListController
                val event = 100 to Unit
                ds.eventsRelay.accept(event)
            }
            18 -> {
                // The target is the filter callback itself, and a click reports Filter.PARTNER to
                // it.
                val preUnset = target as ((Filter) -> Unit)?
                preUnset?.invoke(Filter.PARTNER)
            }
            19 -> {
                val ds = target as FavoritesController
                val event = 1001 to Unit
                ds.eventsRelay.accept(event)
            }
            20 -> {
                val ds = target as GoCatalogController
                // Case 20 and the fallback branch both send code 1000, but to different controller
                // types, so a code only has meaning together with its receiver.
                val event = 1000 to Unit
                ds.eventsRelay.accept(event)
            }
            21 -> {
                val ds = target as GoProductCardController
                val event = 9903 to Unit
                ds.eventsRelay.accept(event)
            }
            22 -> {
                val ds = target as GoSearchController
                val event = 9914 to Unit
                ds.eventsRelay.accept(event)
            }
            23 -> {
                val ds = target as GoSearchEpoxyController
                // 1006 is the epoxy controller's EVENT_EXPAND_CATEGORIES.
                ds.eventRelay.accept(1006 to Unit)
            }
            24 -> {
                val ds = target as ProductCardController
                val event = 9908 to Unit
                ds.eventsRelay.accept(event)
            }
            25 -> {
                val ds = target as ProductListController
                val event = 1002 to Unit
                ds.eventsRelay.accept(event)
            }
            26 -> {
                val ds = target as DeliveryContactController
                val event = 5 to Unit
                ds.eventsRelay.accept(event)
            }
            27 -> {
                val ds = target as MapTabsController
                ds.activity!!.onBackPressed()
            }
            28 -> {
                val ds = target as AccountBindingController
                val event = 1012 to Unit
                ds.eventsRelay.accept(event)
            }
            else -> {
                // Any caseIndex not matched above, such as 29 or -1, ends here. An out-of-range
                // index therefore sends 1000 to a FundingSuccessController instead of failing on
                // the index itself.
                val ds = target as FundingSuccessController
                val event = 1000 to Unit
                ds.eventsRelay.accept(event)

            }
        }
    }
    
    /**
     * Each click runs preSwitch once. The listener keeps no state between clicks, so every click
     * sends its event again.
     */
    override fun onClick(v: View) {
        preSwitch(v)
    }
}
