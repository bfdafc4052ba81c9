/*
 * Runs one of thirty fixed click actions, picked by the integer kind and applied to target.
 * onClick switches on kind, casts target to the type that branch expects and acts on it. Most
 * branches push an Int-keyed pair into the target's eventsRelay. The others dismiss or show a
 * dialog, go back through the host activity, or call a listener the target holds. Each kind must
 * be paired with a target of the matching type: the `as` casts are checked only when the click
 * happens, and a mismatch throws ClassCastException.
 */
package app.ui.click2

import android.view.View

import com.selsalix.ui_price_checker.shop_scan.ProductDialog
import com.selsalix.ui_scan_and_go.payment_result.success.SuccessPayController
import com.selsalix.ui_scan_and_go.preliminarily_product_bucket.ProductBucketScreenController
import com.selsalix.ui_scan_and_go.preliminarily_product_bucket.list.item_view.ItemViewProduct
import com.selsalix.ui_scan_and_go.step_one.FirstStepProductBucketController

import details.ShopDetailsController

import go.favorites.GoFavoritesController
import go.orderdetail.GoOrderDetailController
import go.ordering.OrderCreationController
import go.shoppingcart.GoShoppingCartController
import go.shoppingcart.list.itemview.GoUnavailableItemView

import ru.ralvodex.dallavik.ui.card.mvi.tickets.showcase.ShowcaseController
import ru.ralvodex.dallavik.ui.core.items.GenderPickerView
import ru.ralvodex.dallavik.ui.history.mvi.banner.AnniversaryBanner
import ru.ralvodex.dallavik.ui.history.mvi.rating.ProductRatingController
import ru.ralvodex.dallavik.ui.payment.mvi.sbp.error.SbpErrorController
import ru.ralvodex.dallavik.ui.profile.mvi.account.more.AccountMoreController
import ru.ralvodex.dallavik.ui.profile.mvi.settings.ProfileSettingsController
import ru.ralvodex.dallavik.ui.purchases.mvi.main.PurchasesController
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.category.CategoryController
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.common.list.model.product.KeyedProductItemListener
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog.list.GoCatalogEpoxyController
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.productcard.GoProductCardController
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.promotion.ShopMenuAction
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.sharedcart.SharedCartController
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.list.OrdersDetailEpoxyController
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.list.itemview.CouponItemView
import ru.ralvodex.dallavik.ui.shops.mvi.rating.ShopRatingController
import ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.binding.AccountBindingController
import ru.ralvodex.dallavik.ui.wallet.mvi.kd.upread.UpReadController

/** Shared click listener; [kind] selects which action runs on [target]. */
class EventsClickListener(val target: Any?, val kind: Int) : View.OnClickListener {

    /**
     * kind is read on each click, not at construction. Any value outside 0 to 28, such as 29 or
     * -1, falls through to the else branch.
     */
    override fun onClick(v: View) { when (kind) {
        // The dialog is dismissed first, then homeClickListener runs. When that listener is null,
        // the click only dismisses.
        0 -> {
            val tar = target as ProductDialog
            tar.dismiss()
            tar.homeClickListener?.invoke()
        }
        1 -> {
            val tar = target as SuccessPayController
            tar.eventsRelay.accept(2 to Unit)
        }
        // The event is sent before clearBucketDialog is dismissed. A null dialog skips only the
        // dismissal, not the event.
        2 -> {
            val tar = target as ProductBucketScreenController
            tar.eventsRelay.accept(10020 to Unit)
            tar.clearBucketDialog?.dismiss()
        }
        3 -> {
            val tar = target as ItemViewProduct.Holder
            tar.listener?.onDeleteClick()
        }
        4 -> {
            val tar = target as FirstStepProductBucketController
            tar.eventsRelay.accept(10021 to Unit)
            tar.errorDialog?.dismiss()
        }
        5 -> {
            val tar = target as ShopDetailsController
            tar.eventsRelay.accept(1005 to Unit)
        }
        6 -> {
            val tar = target as GoFavoritesController
            tar.eventsRelay.accept(8802 to Unit)
        }
        7 -> {
            val tar = target as GoOrderDetailController
            tar.eventsRelay.accept(1 to Unit)
        }
        8 -> {
            val tar = target as OrderCreationController
            tar.eventsRelay.accept(1015 to Unit)
        }
        // Branches that call activity!! throw if the controller has no activity when the click
        // arrives.
        9 -> {
            val tar = target as GoShoppingCartController
            tar.activity!!.onBackPressed()
        }
        10 -> {
            val tar = target as GoUnavailableItemView
            tar.unavailableItemListener?.onDeleteClick()
        }
        11 -> {
            val tar = target as ShowcaseController
            tar.eventsRelay.accept(6 to Unit)
        }
        // clickListener runs with Unit before genderDialog is shown. Each step is skipped on its
        // own when its field is null.
        12 -> {
            val tar = target as GenderPickerView
            tar.clickListener?.invoke(Unit)
            tar.genderDialog?.show()
        }
        // The clicked view v is passed on unchanged, so the banner's listener gets the same view
        // that was tapped.
        13 -> {
            val tar = target as AnniversaryBanner
            tar.moreClickListener?.onClick(v)
        }
        14 -> {
            val tar = target as ProductRatingController
            tar.eventsRelay.accept(2 to Unit)
        }
        15 -> {
            val tar = target as SbpErrorController
            tar.eventsRelay.accept(1 to Unit)
        }
        16 -> {
            val tar = target as AccountMoreController
            tar.activity!!.onBackPressed()
        }
        17 -> {
            val tar = target as ProfileSettingsController
            tar.eventsRelay.accept(15 to Unit)
        }
        18 -> {
            val tar = target as PurchasesController
            tar.activity!!.onBackPressed()
        }
        19 -> {
            val tar = target as CategoryController
            tar.eventsRelay.accept(1005 to Unit)
        }
        // The work is done by a function called on the GoCatalogEpoxyController type, which takes
        // the instance and the clicked view.
        20 -> {
            val tar = target as GoCatalogEpoxyController
            GoCatalogEpoxyController.onInfoClick(tar, v)
        }
        21 -> {
            val tar = target as KeyedProductItemListener
            tar.onIncrementClick()
        }
        22 -> {
            val tar = target as GoProductCardController
            tar.eventsRelay.accept(9903 to Unit)
        }
        // The cast is to a nullable function type, so a null target does nothing here. In other
        // branches a null target makes the cast throw.
        23 -> {
            val tar = target as ((ShopMenuAction) -> Unit)?
            tar?.invoke(ShopMenuAction.Favorite)
        }
        24 -> {
            val tar = target as SharedCartController
            tar.eventsRelay.accept(1010 to Unit)
        }
        25 -> {
            val tar = target as OrdersDetailEpoxyController
            OrdersDetailEpoxyController.onRepeatOrderClicked(tar, v)
        }
        // The coupon text is read at click time: null becomes "", then it is trimmed. For example,
        // " SALE10 " is passed as "SALE10", and an empty field passes "".
        26 -> {
            val tar = target as CouponItemView
            tar.deleteListener?.invoke((tar.binding.itemCouponText.text?.toString() ?: "").trim())
        }
        27 -> {
            val tar = target as ShopRatingController
            tar.eventsRelay.accept(1001 to Unit)
        }
        28 -> {
            val tar = target as AccountBindingController
            tar.eventsRelay.accept(1013 to Unit)
        }
        else -> {
            val tar = target as UpReadController
            tar.eventsRelay.accept(1011 to Unit)
        }
    } }
}
