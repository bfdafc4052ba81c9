/*
 * Routes clicks through one View.OnClickListener. Each instance pairs an untyped target with an
 * integer action code, and onClick uses the code to cast the target to one concrete type and run
 * one fixed reaction. Most branches push a (code, payload) pair into the target's event relay.
 * Others dismiss a dialog, call a listener, call a method on the target, or press back on the host
 * activity. The caller must pick action and target together, since only the when branch links
 * them.
 */
package app.ui.click2

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import com.selsalix.ui_price_checker.shop_scan.PermissionsDialog
import com.selsalix.ui_price_checker.shop_select.GeoDialog
import com.selsalix.ui_scan_and_go.coupons.ProductBucketCouponsController
import com.selsalix.ui_scan_and_go.preliminarily_product_bucket.ProductBucketScreenController
import com.selsalix.ui_scan_and_go.preliminarily_product_bucket.list.item_view.ItemViewCountProduct
import com.selsalix.ui_scan_and_go.step_two.SecondStepProductBucketController
import com.yandex.div.core.view2.errors.ErrorView
import go.productlist.GoProductListController
import kd.confirm.ConfirmAuthController
import ru.ralvodex.dallavik.ui.card.mvi.card.CardController
import ru.ralvodex.dallavik.ui.card.mvi.cardbarcode.CardBarcodeController
import ru.ralvodex.dallavik.ui.card.mvi.more.MoreController
import ru.ralvodex.dallavik.ui.card.mvi.pager.CardDetailsPagerController
import ru.ralvodex.dallavik.ui.card.mvi.tickets.pages.TicketController
import ru.ralvodex.dallavik.ui.card.mvi.raltalix.RaltalixController
import ru.ralvodex.dallavik.ui.document.mvi.document.DocumentWalletController
import ru.ralvodex.dallavik.ui.history.mvi.filter.FilterController
import ru.ralvodex.dallavik.ui.profile.mvi.account.settings.members.MembersController
import ru.ralvodex.dallavik.ui.profile.mvi.settings.ProfileSettingsController
import ru.ralvodex.dallavik.ui.profile.mvi.settings.deleteaccount.DeleteAccountErrorController
import ru.ralvodex.dallavik.ui.purchases.mvi.main.PurchasesController
import ru.ralvodex.dallavik.ui.shared.accounts.invitation.InvitationController
import ru.ralvodex.dallavik.ui.shared.accounts.views.UpdateRequiredView
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.favorite.FavoritesController
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog.GoCatalogController
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.productcard.GoProductCardController
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.promotion.ShopMenuAction
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.sharedcart.SharedCartController
import ru.ralvodex.dallavik.ui.shop.mvi.replacementoptions.ReplacementOptionsController
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.list.itemview.CouponInputItemView

/**
 * Shared click listener: [action] selects which handler runs on [target].
 */
class ClickRouter(
    val target: Any?,
    val action: Int
) : View.OnClickListener {
    /**
     * The View argument is ignored. Only the fields captured at construction decide the outcome,
     * so one instance reacts the same way on whatever view it is attached to.
     */
    override fun onClick(v: View?) {
        // Each branch uses an `as` cast, so a target whose type does not match the branch for its
        // action throws ClassCastException at click time. For example, action 5 with a
        // PermissionsDialog target fails. Any code above 28 falls to the else branch and expects a
        // CouponInputItemView.
        when (action) {
            // Dismisses the dialog first, then opens the system app-details settings screen for
            // this app's own package.
            0 -> with(target as PermissionsDialog) {
                dismiss()
                startActivity(
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                        // Uri.fromParts("package", name, null) yields a "package:<name>" URI,
                        // which the app-details settings action uses to choose which app to show.
                        data = Uri.fromParts("package", requireActivity().packageName, null)
                    }
                )
            }
            // clickListener is nullable. When it is null, the dialog is only dismissed and no
            // callback runs.
            1 -> with(target as GeoDialog) {
                dismiss()
                clickListener?.invoke(true)
            }
            // Relay branches send a Pair of an integer code and Unit. The meaning of each code is
            // set by the receiving target's own event handling, not here.
            2 -> with(target as ProductBucketCouponsController) { eventsRelay.accept(10038 to Unit) }
            3 -> with(target as ProductBucketScreenController) { eventsRelay.accept(10016 to Unit) }
            // Safe call: nothing happens if productListener is null.
            4 -> with(target as ItemViewCountProduct) { productListener?.onBackScreen() }
            5 -> with(target as SecondStepProductBucketController) { orderStatusDialog?.dismiss() }
            // Calls showDetails on the ErrorView's b member.
            6 -> with(target as ErrorView) { b.showDetails() }
            7 -> with(target as GoProductListController) { eventsRelay.accept(9911 to Unit) }
            8 -> with(target as ConfirmAuthController) { eventsRelay.accept(3 to Unit) }
            9 -> with(target as CardController) { eventsRelay.accept(572546 to Unit) }
            10 -> with(target as CardBarcodeController) { eventsRelay.accept(128554 to Unit) }
            11 -> with(target as MoreController) { eventsRelay.accept(5 to Unit) }
            12 -> with(target as CardDetailsPagerController) { eventsRelay.accept(1 to Unit) }
            13 -> with(target as TicketController) { eventsRelay.accept(17 to Unit) }
            14 -> with(target as RaltalixController) { eventsRelay.accept(6 to Unit) }
            15 -> with(target as DocumentWalletController) { eventsRelay.accept(5 to Unit) }
            16 -> with(target as FilterController) { eventsRelay.accept(1 to Unit) }
            // activity!! throws NullPointerException if the controller has no activity at click
            // time.
            17 -> (target as MembersController).activity!!.onBackPressed()
            18 -> with(target as ProfileSettingsController) { eventsRelay.accept(1 to Unit) }
            19 -> with(target as DeleteAccountErrorController) { eventsRelay.accept(1 to Unit) }
            20 -> with(target as PurchasesController) { eventsRelay.accept(1005 to Unit) }
            21 -> (target as InvitationController).activity!!.onBackPressed()
            // relay is nullable, so the event is silently dropped when it is unset.
            22 -> with(target as UpdateRequiredView) { relay?.accept(2002 to Unit) }
            23 -> with(target as FavoritesController) { eventsRelay.accept(1009 to Unit) }
            24 -> with(target as GoCatalogController) { eventsRelay.accept(9914 to Unit) }
            25 -> with(target as GoProductCardController) { eventsRelay.accept(9902 to Unit) }
            // The target here is a function taking a ShopMenuAction, not a controller. A null
            // target makes this a no-op because of the nullable cast and safe call.
            26 -> (target as ((ShopMenuAction) -> Unit)?)?.invoke(ShopMenuAction.Catalog)
            27 -> (target as SharedCartController).eventsRelay.accept(1003 to Unit)
            // Unlike the other relay branches, the payload here is the Boolean false rather than
            // Unit.
            28 -> with(target as ReplacementOptionsController) { eventsRelay.accept(5 to false) }
            else -> with(target as CouponInputItemView) { submitCoupon() }
        }
    }
}
