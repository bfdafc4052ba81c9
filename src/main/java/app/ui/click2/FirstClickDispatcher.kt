/*
 * Routes one View click to the handler of one of many screen controllers or list items, choosing
 * the branch by an integer code fixed when the listener is built. Each instance holds one target
 * object and one code, so a single class serves as the click listener for many unrelated screens.
 * The caller must pair each code with a target of the type that its branch casts to. Most branches
 * push a (number, Unit) pair into the target's eventsRelay, while others call a static helper on
 * the target's class, invoke a nullable callback, or act on an Activity directly.
 */
package app.ui.click2

import android.view.View
import com.selsalix.ui_price_checker.shop_scan.ScannerController
import com.selsalix.ui_price_checker.shop_select.ShopSelectController
import com.selsalix.ui_scan_and_go.onboarding.ScanGoOnboardingController
import com.selsalix.ui_scan_and_go.preliminarily_product_bucket.list.item_view.ItemViewWeightProductTest
import com.selsalix.ui_scan_and_go.step_one.FirstStepProductBucketController
import com.selsalix.ui_scan_and_go.step_two.SecondStepProductBucketController
import go.favorites.GoFavoritesController
import go.order.GoOrderHistoryController
import go.sharedcart.GoSharedCartController
import go.shoppingcart.GoShoppingCartController
import main.views.PurchaseItem
import ru.ralvodex.dallavik.ui.card.mvi.card.list.CardEpoxyController
import ru.ralvodex.dallavik.ui.card.mvi.cardbarcode.list.CardBarcodeEpoxyController
import ru.ralvodex.dallavik.ui.card.mvi.coupon.CouponController
import ru.ralvodex.dallavik.ui.card.mvi.info.list.CardInfoEpoxyController
import ru.ralvodex.dallavik.ui.card.mvi.tickets.list.ShowcaseShortEpoxyController
import ru.ralvodex.dallavik.ui.core.utils.openWebView
import ru.ralvodex.dallavik.ui.help.mvi.success.SuccessController
import ru.ralvodex.dallavik.ui.history.mvi.cheque.ChequeEpoxyController
import ru.ralvodex.dallavik.ui.payment.mvi.sbppaymentstatus.SbpPaymentStatusController
import ru.ralvodex.dallavik.ui.payment.mvi.success.PaymentSuccessController
import ru.ralvodex.dallavik.ui.profile.mvi.addloyaltycard.AddLoyaltyCardController
import ru.ralvodex.dallavik.ui.sale.mvi.list.list.SalesEpoxyController
import ru.ralvodex.dallavik.ui.shared.accounts.success.SuccessController as AccountsSuccessController
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.barcodesearch.BarcodeSearchController
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.productcard.GoProductCardController
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.CatalogController
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.CatalogEpoxyController
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productcard.ProductCardController
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist.ProductListController
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.search.SearchController

/** Shared click listener; [methodCode] selects which screen's click handling runs on [targetView]. */
class FirstClickDispatcher(val targetView: Any, val methodCode: Int) : View.OnClickListener {
    /**
     * The target is cast only inside the chosen branch, so a target of the wrong type throws
     * ClassCastException when the view is clicked, not when the listener is created.
     */
    override fun onClick(view: View) {
        // Codes 0 through 28 each have their own branch; any other value, negative ones included,
        // falls to the else branch and is cast to SearchController.
        when (methodCode) {
            // The scanner view is paused before event 10 is pushed, so the pause has already
            // happened by the time any relay subscriber receives the event.
            0 -> {
                val controller = targetView as ScannerController
                controller.binding.barcodeScannerView.pause()
                controller.eventsRelay.accept(10 to Unit)
            }
            // Event 14 is sent first, then the dialog is dismissed; when dialog is null only the
            // dismiss is skipped and the event still goes out.
            1 -> {
                val controller = targetView as ShopSelectController
                controller.eventsRelay.accept(14 to Unit)
                controller.dialog?.dismiss()
            }
            2 -> (targetView as ScanGoOnboardingController).eventsRelay.accept(100001 to Unit)
            // With a null listener this click does nothing.
            3 -> (targetView as ItemViewWeightProductTest).listener?.onBackScreen()
            // The timer is cancelled before event 10025 is sent, so the cancel happens before the
            // relay delivers the event; a null timer is skipped.
            4 -> {
                val controller = targetView as FirstStepProductBucketController
                controller.timer?.cancel()
                controller.eventsRelay.accept(10025 to Unit)
            }
            5 -> (targetView as SecondStepProductBucketController).eventsRelay.accept(10035 to Unit)
            6 -> (targetView as GoFavoritesController).eventsRelay.accept(1003 to Unit)
            // The number 3 is also sent by code 9, to a different controller's relay, so a number
            // only has meaning for the controller that receives it.
            7 -> (targetView as GoOrderHistoryController).eventsRelay.accept(3 to Unit)
            8 -> (targetView as GoSharedCartController).eventsRelay.accept(1002 to Unit)
            9 -> (targetView as GoShoppingCartController).eventsRelay.accept(3 to Unit)
            // The item's current model is passed to deleteClickListener; when that listener is
            // null the click has no effect.
            10 -> {
                val item = targetView as PurchaseItem
                item.deleteClickListener?.invoke(item.model)
            }
            // Unlike the relay branches, these static helpers receive both the controller and the
            // clicked view.
            11 -> CardEpoxyController.onPurchaseHistoryClick(targetView as CardEpoxyController, view)
            12 -> CardBarcodeEpoxyController.emitPlayClick(targetView as CardBarcodeEpoxyController, view)
            13 -> (targetView as CouponController).eventsRelay.accept(1 to Unit)
            14 -> CardInfoEpoxyController.emitCardDetailsClicked(targetView as CardInfoEpoxyController, view)
            15 -> ShowcaseShortEpoxyController.onShowcaseClick(targetView as ShowcaseShortEpoxyController, view)
            16 -> {
                // The !! throws NullPointerException when the controller's activity is null;
                // otherwise that activity is handed to openWebView together with a fixed address.
                val activity = (targetView as SuccessController).activity!!
                openWebView(activity, "https://loyalty.example/about-program")
            }
            17 -> ChequeEpoxyController.sendBannerEvaluationClick(targetView as ChequeEpoxyController, view)
            18 -> (targetView as SbpPaymentStatusController).eventsRelay.accept(1 to Unit)
            19 -> (targetView as PaymentSuccessController).eventsRelay.accept(2 to Unit)
            20 -> (targetView as AddLoyaltyCardController).eventsRelay.accept(5 to Unit)
            21 -> SalesEpoxyController.onCategoriesClick(targetView as SalesEpoxyController, view)
            // This makes the click act like pressing Back on the controller's activity; a null
            // activity throws NullPointerException.
            22 -> (targetView as AccountsSuccessController).activity!!.onBackPressed()
            23 -> (targetView as BarcodeSearchController).eventsRelay.accept(1001 to Unit)
            24 -> (targetView as GoProductCardController).eventsRelay.accept(5012 to Unit)
            25 -> (targetView as CatalogController).eventsRelay.accept(1027 to Unit)
            26 -> CatalogEpoxyController.onPromotionExpandClicked(targetView as CatalogEpoxyController, view)
            27 -> (targetView as ProductCardController).eventsRelay.accept(9913 to Unit)
            28 -> (targetView as ProductListController).eventsRelay.accept(1012 to Unit)
            else -> (targetView as SearchController).eventsRelay.accept(3010 to Unit)
        }
    }
}
