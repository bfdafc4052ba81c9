/*
 * Runs one screen-specific action when a view is clicked, choosing the action by the integer id
 * given at construction and applying it to the object held in view. Most ids cast view to one
 * controller type and then either push an (event code, payload) pair into its eventsRelay or call
 * onBackPressed on its activity. A few ids call a dedicated handler or show a dialog instead. Each
 * id must be paired with an object of the type its branch casts to, and a mismatch only fails when
 * the click happens. Any id outside 0 to 27 is treated as a ShippingController click that sends
 * event 13.
 */
package app.ui.click2

import android.app.AlertDialog
import android.view.View
import com.selsalix.ui_price_checker.shop_scan.ScannerController
import com.selsalix.ui_scan_and_go.product.ProductScreenController
import com.selsalix.ui_scan_and_go.webpay.ScanGoWebPayController
import go.GoPaymentResultController
import go.favorites.GoFavoritesController
import go.orderdetail.list.GoOrderDetailEpoxyController
import go.productlist.GoProductListController
import go.sharedcart.GoSharedCartController
import ru.ralvodex.dallavik.ui.authentication.mvi.otp.OtpConfirmationController
import ru.ralvodex.dallavik.ui.authorized.mvi.appupgrade.UpgradeAppController
import ru.ralvodex.dallavik.ui.card.mvi.carddetails.CardDetailsEpoxyController
import ru.ralvodex.dallavik.ui.card.mvi.info.list.CardInfoEpoxyController
import ru.ralvodex.dallavik.ui.core.items.PeriodPartPicker
import ru.ralvodex.dallavik.ui.core.tickets.BarcodeDialog
import ru.ralvodex.dallavik.ui.help.mvi.sendmessage.SendMessageController
import ru.ralvodex.dallavik.ui.profile.mvi.settings.ProfileSettingsController
import ru.ralvodex.dallavik.ui.profile.mvi.successloyalty.SuccessLoyaltyController
import ru.ralvodex.dallavik.ui.shared.accounts.accept.AcceptInvitationController
import ru.ralvodex.dallavik.ui.shared.accounts.notifications.transactional.TransactionalNotificationController
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog.GoCatalogController
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.search.GoSearchController
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.CatalogController
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productcard.ProductCardController
import ru.ralvodex.dallavik.ui.shop.mvi.delivery.DeliveryController
import ru.ralvodex.dallavik.ui.shop.mvi.help.ShopHelpController
import ru.ralvodex.dallavik.ui.shop.mvi.orders.history.OrdersHistoryController
import ru.ralvodex.dallavik.ui.shop.mvi.replacementoptions.ReplacementOptionsController
import ru.ralvodex.dallavik.ui.shop.mvi.shipping.ShippingController

/**
 * Click listener shared by many screens; [id] selects the action performed on [view].
 */
class ControllerClickListener(val view: Any?, val id: Int) : View.OnClickListener {

    /**
     * v is the clicked view, and only ids 5, 10, 11 and 12 use it.
     */
    override fun onClick(v: View?) {
        // The id is read on every click, so one instance always performs the same action.
        when (id) {
            // @formatter:off
            0 -> (view as ScannerController).let {
                // The dialog object comes from the controller, so repeated clicks reuse it rather
                // than building a new one.
                val dialog = it.productCodeDialog
                // The listener is attached before the dialog is shown, so searches made in it
                // report back to this controller.
                dialog.setSearchListener(ProductCodeSearchListener(it))
                // The tag names the dialog inside the controller's fragment manager.
                dialog.show(it.fragmentManager(), "SAGProductCodeDialog")
            }
            // Each relay event is a pair of a numeric code and a payload, and Unit here means the
            // code carries no data.
            1 -> (view as ProductScreenController).eventsRelay.accept(10022 to Unit)
            2 -> (view as ScanGoWebPayController).eventsRelay.accept(5 to Unit)
            3 -> (view as GoPaymentResultController).eventsRelay.accept(3 to Unit)
            4 -> (view as GoFavoritesController).eventsRelay.accept(8801 to Unit)
            // The handler is called on the class with the controller and the clicked view passed
            // in, instead of as a member call.
            5 -> GoOrderDetailEpoxyController.onFooterClick(view as GoOrderDetailEpoxyController, v)
            6 -> (view as GoProductListController).eventsRelay.accept(1003 to Unit)
            7 -> (view as GoSharedCartController).eventsRelay.accept(1001 to Unit)
            // The !! means a controller without an attached activity throws here instead of
            // silently ignoring the click.
            8 -> (view as OtpConfirmationController).activity!!.onBackPressed()
            9 -> (view as UpgradeAppController).activity!!.onBackPressed()
            10 -> CardDetailsEpoxyController.onCardClick(view as CardDetailsEpoxyController, v)
            11 -> CardInfoEpoxyController.onBannerClick(view as CardInfoEpoxyController, v)
            // The clicked view is handed to the picker, and a null view throws through !!.
            12 -> (view as PeriodPartPicker).showDatePicker(v!!)
            // With no onCloseListener set, the click does nothing.
            13 -> (view as BarcodeDialog).onCloseListener?.invoke()
            14 -> (view as SendMessageController).activity!!.onBackPressed()
            // This sends event 12 with true, while id 18 of SecondaryControllerClickListener sends
            // the same code with false.
            15 -> (view as ProfileSettingsController).eventsRelay.accept(12 to true)
            16 -> (view as SuccessLoyaltyController).activity!!.onBackPressed()
            17 -> (view as AcceptInvitationController).activity!!.onBackPressed()
            18 -> (view as AlertDialog).dismiss()
            19 -> (view as TransactionalNotificationController).activity!!.onBackPressed()
            20 -> (view as GoCatalogController).eventsRelay.accept(1020 to Unit)
            21 -> (view as GoSearchController).eventsRelay.accept(3004 to Unit)
            22 -> (view as CatalogController).eventsRelay.accept(1010 to Unit)
            23 -> (view as ProductCardController).eventsRelay.accept(9911 to Unit)
            24 -> (view as DeliveryController).eventsRelay.accept(14 to Unit)
            25 -> (view as ShopHelpController).let {
                // Navigate back inside the web view first, leave the screen only when it has no history
                val handled = if (it.binding.controllerShopHelpWebview.canGoBack()) {
                    // This moves one page back in the web view's history and keeps the current
                    // screen open.
                    it.binding.controllerShopHelpWebview.goBack()
                    true
                } else false
                // The activity's back handling runs only when the web view had no page to return
                // to, so one click never does both.
                if (!handled) it.activity!!.onBackPressed()
            }
            26 -> (view as OrdersHistoryController).eventsRelay.accept(1 to Unit)
            // This is the last numbered id, and every higher or unlisted id falls to the
            // ShippingController branch below.
            27 -> (view as ReplacementOptionsController).activity!!.onBackPressed()
            else -> (view as ShippingController).eventsRelay.accept(13 to Unit)
            // @formatter:on
        }
    }
}
