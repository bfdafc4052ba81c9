/*
 * Maps an integer kind to one of thirty back, close or relay actions and runs it on target when a
 * view is clicked. Each branch casts target to its expected type, then sends an Int-keyed pair to
 * eventsRelay, dismisses something, goes back through the activity, or calls a helper with the
 * clicked view. target is declared non-null, so no branch needs a null path for it, but a target
 * of the wrong type throws on the cast. The kind values are numbered separately from
 * EventsClickListener: kind 0 here only dismisses ProductDialog, while there it also runs
 * homeClickListener.
 */
package app.ui.click2

import android.view.View

import com.selsalix.ui_price_checker.shop_scan.ProductDialog
import com.selsalix.ui_price_checker.shop_select.ShopSelectController
import com.selsalix.ui_scan_and_go.coupons.list.item_view.ItemViewCoupon
import com.selsalix.ui_scan_and_go.payment_result.success.SuccessPayController
import com.selsalix.ui_scan_and_go.preliminarily_product_bucket.list.item_view.ItemViewProduct
import com.selsalix.ui_scan_and_go.step_one.FirstStepProductBucketController
import com.selsalix.ui_scan_and_go.step_two.SecondStepProductBucketController

import go.order.GoOrderHistoryController
import go.orderdetail.GoOrderDetailController
import go.ordering.OrderCreationController
import go.productlist.GoProductListController
import go.shoppingcart.GoShoppingCartController
import go.web.ShopInfoController

import kd.auth.AuthController

import ru.ralvodex.dallavik.ui.card.mvi.bonuses.dialogs.BonusTransferBottomSheetDialog
import ru.ralvodex.dallavik.ui.card.mvi.card.list.CardEpoxyController
import ru.ralvodex.dallavik.ui.card.mvi.cardbarcode.list.CardBarcodeEpoxyController
import ru.ralvodex.dallavik.ui.card.mvi.tickets.list.CardBarcodeTicketsController
import ru.ralvodex.dallavik.ui.core.items.IconText2Model
import ru.ralvodex.dallavik.ui.gaming.mvi.home.GamingController
import ru.ralvodex.dallavik.ui.history.mvi.bonuses.BonusesHistoryController
import ru.ralvodex.dallavik.ui.history.mvi.cheque.ChequeController
import ru.ralvodex.dallavik.ui.payment.mvi.sbp.error.SbpErrorController
import ru.ralvodex.dallavik.ui.purchases.mvi.main.PurchasesController
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog.GoCatalogController
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog.list.GoCatalogEpoxyController
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.onboarding.SparGoOnboardingController
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.productcard.GoProductCardController
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productfilter.ProductFilterController
import ru.ralvodex.dallavik.ui.shop.mvi.delivery.DeliveryController

/** Shared click listener; [kind] selects which action runs on [target]. */
class NavigationClickListener(val target: Any, val kind: Int) : View.OnClickListener {

    /**
     * Every kind not in 0 to 28, such as 29 or a negative value, goes to the else branch.
     */
    override fun onClick(v: View) { when (kind) {
        0 -> {
            val tar = target as ProductDialog
            tar.dismiss()
        }
        // The event is sent first, then differentShopDialog is dismissed if it exists.
        1 -> {
            val tar = target as ShopSelectController
            tar.eventsRelay.accept(9 to Unit)
            tar.differentShopDialog?.dismiss()
        }
        2 -> {
            val tar = target as ItemViewCoupon.Holder
            tar.couponItemListener?.onCouponButtonClick()
        }
        3 -> {
            val tar = target as SuccessPayController
            tar.eventsRelay.accept(3 to Unit)
        }
        4 -> {
            val tar = target as ItemViewProduct.Holder
            tar.listener?.onBackScreen()
        }
        5 -> {
            val tar = target as FirstStepProductBucketController
            tar.eventsRelay.accept(10019 to Unit)
            tar.clearBucketDialog?.dismiss()
        }
        // endTimer is cancelled before the event is sent. A null timer skips only the cancel.
        6 -> {
            val tar = target as SecondStepProductBucketController
            tar.endTimer?.cancel()
            tar.eventsRelay.accept(10027 to Unit)
        }
        // This is the only branch in this file whose relay payload is false instead of Unit.
        7 -> {
            val tar = target as GoOrderHistoryController
            tar.eventsRelay.accept(4 to false)
        }
        8 -> {
            val tar = target as GoOrderDetailController
            tar.eventsRelay.accept(1 to Unit)
        }
        9 -> {
            val tar = target as OrderCreationController
            tar.eventsRelay.accept(1006 to Unit)
        }
        10 -> {
            val tar = target as GoProductListController
            tar.eventsRelay.accept(9906 to Unit)
        }
        11 -> {
            val tar = target as GoShoppingCartController
            tar.activity!!.onBackPressed()
        }
        // Back steps through the web view's own history first. Only when there is no page to
        // return to does it leave the screen, so repeated clicks walk back through pages before
        // closing.
        12 -> {
            val tar = target as ShopInfoController
            if (tar.binding.webview.canGoBack()) tar.binding.webview.goBack()
            else tar.activity!!.onBackPressed()
        }
        13 -> {
            val tar = target as AuthController
            tar.activity!!.onBackPressed()
        }
        14 -> {
            val tar = target as BonusTransferBottomSheetDialog
            tar.eventsRelay.accept(2007 to Unit)
        }
        // The epoxy-controller branches call a function on the controller type, passing the
        // instance and the clicked view.
        15 -> {
            val tar = target as CardEpoxyController
            CardEpoxyController.onCardClick(tar, v)
        }
        16 -> {
            val tar = target as CardBarcodeEpoxyController
            CardBarcodeEpoxyController.emitWalletBannerClick(tar, v)
        }
        17 -> {
            val tar = target as CardBarcodeTicketsController
            CardBarcodeTicketsController.onItemClick(tar, v)
        }
        // When actionEnabled is false the click is taken but nothing happens.
        18 -> {
            val tar = target as IconText2Model
            if (tar.actionEnabled) tar.actionListener()
        }
        19 -> {
            val tar = target as GamingController
            tar.eventsRelay.accept(5547 to Unit)
        }
        20 -> {
            val tar = target as BonusesHistoryController
            tar.eventsRelay.accept(0 to Unit)
        }
        21 -> {
            val tar = target as ChequeController
            tar.eventsRelay.accept(2 to Unit)
        }
        // kind 22 sends the same pair to SbpErrorController as kind 15 does in
        // EventsClickListener.
        22 -> {
            val tar = target as SbpErrorController
            tar.eventsRelay.accept(1 to Unit)
        }
        23 -> {
            val tar = target as PurchasesController
            tar.eventsRelay.accept(1006 to Unit)
        }
        24 -> {
            val tar = target as GoCatalogController
            tar.eventsRelay.accept(9906 to Unit)
        }
        25 -> {
            val tar = target as GoCatalogEpoxyController
            GoCatalogEpoxyController.onFooterClick(tar, v)
        }
        26 -> {
            val tar = target as SparGoOnboardingController
            tar.eventsRelay.accept(1 to Unit)
        }
        27 -> {
            val tar = target as GoProductCardController
            tar.eventsRelay.accept(5011 to Unit)
        }
        28 -> {
            val tar = target as ProductFilterController
            tar.eventsRelay.accept(1001 to Unit)
        }
        else -> {
            val tar = target as DeliveryController
            tar.activity!!.onBackPressed()
        }
    } }
}
