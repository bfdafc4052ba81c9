/*
 * Routes one View click to one of many screen controllers or custom views, with the integer mode
 * fixed at construction deciding both how target is cast and what the click does. Most branches
 * push a fixed event code into the target's relay, so the target's own event stream handles the
 * click as if its own listener had fired. The other branches call a listener, callback or activity
 * method directly. The router holds no state beyond target and mode, and the caller must pair each
 * mode with a target of the matching type, since every branch casts without checking.
 */
package app.ui.click2

import android.Manifest
import android.content.pm.PackageManager
import android.view.View

import androidx.core.content.ContextCompat

import com.selsalix.ui_price_checker.shop_scan.ScannerController
import com.selsalix.ui_price_checker.shop_select.ShopSelectController
import com.selsalix.ui_scan_and_go.payment_result.error.ErrorPayController
import com.selsalix.ui_scan_and_go.preliminarily_product_bucket.ProductBucketScreenController
import com.selsalix.ui_scan_and_go.preliminarily_product_bucket.list.item_view.ItemButtonScanMore
import com.selsalix.ui_scan_and_go.product.ProductScreenController

import app.lanveTro.ErrorDetailsView

import go.ordering.list.OrderCreationEpoxyController
import go.productlist.GoProductListController

import main.views.SearchItem

import ru.ralvodex.dallavik.ui.authorized.mvi.baddeeplink.BadDeeplinkController
import ru.ralvodex.dallavik.ui.card.mvi.carddetails.CardDetailsEpoxyController
import ru.ralvodex.dallavik.ui.card.mvi.raltalix.RaltalixController
import ru.ralvodex.dallavik.ui.core.items.SilentSwitchView
import ru.ralvodex.dallavik.ui.core.utils.openWebViewExternally
import ru.ralvodex.dallavik.ui.core.views.CounterView
import ru.ralvodex.dallavik.ui.help.mvi.sendmessage.EVENT_PICTURE_SELECT_CLICKED
import ru.ralvodex.dallavik.ui.help.mvi.sendmessage.SendMessageEpoxyController
import ru.ralvodex.dallavik.ui.history.mvi.ereceipt.EReceiptController
import ru.ralvodex.dallavik.ui.history.mvi.purchases.PurchaseHistoryController
import ru.ralvodex.dallavik.ui.payment.mvi.error.PaymentErrorController
import ru.ralvodex.dallavik.ui.profile.mvi.scannerloyalty.ScannerLoyaltyController
import ru.ralvodex.dallavik.ui.profile.mvi.settings.ProfileSettingsController
import ru.ralvodex.dallavik.ui.profile.mvi.settings.ProfileSettingsEpoxyController
import ru.ralvodex.dallavik.ui.sale.mvi.list.SaleListController
import ru.ralvodex.dallavik.ui.sale.mvi.pager.PagerController
import ru.ralvodex.dallavik.ui.shared.accounts.notifications.center.NotificationCenterController
import ru.ralvodex.dallavik.ui.shared.accounts.unread.UnreadController
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog.GoCatalogController
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.productcard.GoProductCardController
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productcard.ProductCardController
import ru.ralvodex.dallavik.ui.shop.mvi.addresssearch.AddressSearchController

/**
 * Shared click listener: [mode] selects which handler runs for [target].
 * Controller events are sent as (event code, Unit) pairs.
 */
class ClickRouter2(val target: Any, val mode: Int) : View.OnClickListener {

    /**
     * Runs on every click and performs exactly one cast per branch. An as cast throws
     * ClassCastException when target is not the type that mode expects. The clicked view v is
     * passed on only in mode 21; every other branch acts on target alone.
     */
    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                // Mode 0 sends event 7 first and then dismisses the dialog if one exists; a null
                // scanGoDialog only skips the dismiss.
                val controller = target as ScannerController
                controller.eventsRelay.accept(7 to Unit)
                controller.scanGoDialog?.dismiss()
            }

            1 -> {
                val controller = target as ShopSelectController
                // Permission is checked at click time rather than cached, so a grant or revocation
                // made since binding is seen. activity must be attached here, because !! throws on
                // null.
                val isPermissionGranted = ContextCompat.checkSelfPermission(
                    controller.activity!!,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
                // When the check fails, this branch only asks for the permission and sends
                // nothing; event 6 goes out only on a click where the check passes.
                if (!isPermissionGranted) {
                    controller.requestLocationPermission()
                } else {
                    controller.eventsRelay.accept(6 to Unit)
                }
            }

            2 -> {
                val controller = target as ErrorPayController
                controller.eventsRelay.accept(2 to Unit)
            }

            3 -> {
                val controller = target as ProductBucketScreenController
                controller.eventsRelay.accept(10017 to Unit)
            }

            4 -> {
                // Modes 4, 9, 13 and 14 target views rather than controllers and forward to a
                // nullable listener or callback, so with none set the click does nothing.
                val view = target as ItemButtonScanMore
                view.clickListener?.onScanClick()
            }

            5 -> {
                val controller = target as ProductScreenController
                controller.eventsRelay.accept(10003 to Unit)
            }

            6 -> {
                val view = target as ErrorDetailsView
                // Mode 6 calls the view's copy action directly, with no relay and no null check.
                view.copyAction()
            }

            7 -> {
                val controller = target as OrderCreationEpoxyController
                // Sends what the controller's own click handler sends; modes 11, 15 and 21 do the
                // same for theirs.
                controller.eventRelay.accept(1033 to Unit)
            }

            8 -> {
                val controller = target as GoProductListController
                controller.eventsRelay.accept(8801 to Unit)
            }

            9 -> {
                val view = target as SearchItem
                // The callback receives the model the view holds at the moment of the click, so
                // rebinding the item to another model changes what is reported.
                val callback = view.selectedCallback
                callback?.invoke(view.model)
            }

            10 -> {
                val controller = target as BadDeeplinkController
                // Opens a fixed external web address outside the app instead of sending an event;
                // the controller's activity must be attached or !! throws.
                controller.activity!!.openWebViewExternally("https://play.google.com/store/apps/details?id=com.example.app")
            }

            11 -> {
                val controller = target as CardDetailsEpoxyController
                // 2 is the epoxy controller's EVENT_SHARED_ACCOUNT_MORE_CLICKED.
                controller.eventsRelay.accept(2 to Unit)
            }

            12 -> {
                val controller = target as RaltalixController
                // Event codes only mean something to the controller that receives them. For
                // example, 6 goes to two different controllers in modes 1 and 12, and 2 does the
                // same in modes 2 and 11.
                controller.eventsRelay.accept(6 to Unit)
            }

            13 -> {
                val view = target as SilentSwitchView
                val listener = view.changeListener
                // The listener gets whatever isChecked reads when the click arrives; nothing about
                // the switch state is stored here.
                listener?.invoke(view.binding.switchItemSwitch.isChecked)
            }

            14 -> {
                val view = target as CounterView
                view.counterListener?.onIncClick()
            }

            15 -> {
                val controller = target as SendMessageEpoxyController
                // This is the only relay branch that sends a named constant rather than a literal
                // code.
                controller.eventRelay.accept(EVENT_PICTURE_SELECT_CLICKED to Unit)
            }

            16 -> {
                val controller = target as EReceiptController
                controller.eventsRelay.accept(5 to Unit)
            }

            17 -> {
                val controller = target as PurchaseHistoryController
                controller.eventsRelay.accept(0 to Unit)
            }

            18 -> {
                val controller = target as PaymentErrorController
                controller.eventsRelay.accept(1 to Unit)
            }

            19 -> {
                val controller = target as ScannerLoyaltyController
                // Modes 19 and 25 send no event and act as a back press on the host activity,
                // which must be attached.
                controller.activity!!.onBackPressed()
            }

            20 -> {
                val controller = target as ProfileSettingsController
                controller.eventsRelay.accept(19 to Unit)
            }

            21 -> {
                val controller = target as ProfileSettingsEpoxyController
                // Mode 21 hands the clicked view itself to the controller instead of emitting a
                // code.
                controller.onDeleteAccountClicked(v)
            }

            22 -> {
                val controller = target as SaleListController
                controller.eventsRelay.accept(4 to Unit)
            }

            23 -> {
                val controller = target as PagerController
                controller.eventsRelay.accept(100 to Unit)
            }

            24 -> {
                val controller = target as NotificationCenterController
                controller.eventsRelay.accept(3000 to Unit)
            }

            25 -> {
                val controller = target as UnreadController
                controller.activity!!.onBackPressed()
            }

            26 -> {
                val controller = target as GoCatalogController
                controller.eventsRelay.accept(1001 to Unit)
            }

            27 -> {
                val controller = target as GoProductCardController
                controller.eventsRelay.accept(9910 to Unit)
            }

            28 -> {
                val controller = target as ProductCardController
                controller.eventsRelay.accept(9909 to Unit)
            }

            else -> {
                // Any mode outside 0 to 28, negatives included, lands here. A wrong mode therefore
                // surfaces as a ClassCastException unless target happens to be an
                // AddressSearchController, in which case event 1 is sent to it.
                val controller = target as AddressSearchController
                controller.eventsRelay.accept(1 to Unit)
            }
        }
    }

}
