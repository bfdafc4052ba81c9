/*
 * A single View.OnClickListener class routes clicks for many screens. The constructor stores an
 * untyped target and an integer kind, and onClick uses the kind to cast the target to one concrete
 * type and run that type's action. Most branches push a code-and-payload pair into the target's
 * eventsRelay. Others call a stored nullable callback, call the target as a function, or trigger
 * back navigation on its activity. The kind must match the target's real type, because each cast
 * is checked only when the click happens.
 */
package app.ui.clicks

import android.app.Dialog
import android.view.View
import android.widget.Button
import app.ui.click2.SecondClickDispatcher
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.selsalix.ui_scan_and_go.onboarding.ScanGoOnboardingController
import com.selsalix.ui_scan_and_go.preliminarily_product_bucket.list.item_view.ItemViewWeightProduct
import com.selsalix.ui_scan_and_go.step_two.SecondStepProductBucketController
import com.selsalix.ui_scan_and_go.step_two.payment_methods.PaymentMethodModelUi
import com.selsalix.ui_scan_and_go.step_two.payment_methods.PaymentMethodsChooserDialog
import go.favorites.GoFavoritesController
import go.order.GoOrderHistoryController
import go.orderdetail.GoOrderDetailController
import go.shoppingcart.GoShoppingCartController
import main.views.PurchaseHiddenHeaderItem
import ru.ralvodex.dallavik.ui.authentication.mvi.passwordinput.PasswordInputController
import ru.ralvodex.dallavik.ui.authentication.mvi.profileinput.ProfileInputController
import ru.ralvodex.dallavik.ui.card.mvi.bonuses.dialogs.BonusTransferBottomSheetDialog
import ru.ralvodex.dallavik.ui.card.mvi.cardbarcode.list.CardBarcodeEpoxyController
import ru.ralvodex.dallavik.ui.card.mvi.coupon.CouponController
import ru.ralvodex.dallavik.ui.card.mvi.tickets.showcase.ShowcaseController
import ru.ralvodex.dallavik.ui.help.mvi.success.SuccessController
import ru.ralvodex.dallavik.ui.history.mvi.cheque.ChequeController
import ru.ralvodex.dallavik.ui.payment.mvi.success.PaymentSuccessController
import ru.ralvodex.dallavik.ui.profile.mvi.account.settings.AccountSettingsController
import ru.ralvodex.dallavik.ui.profile.mvi.addloyaltycard.AddLoyaltyCardController
import ru.ralvodex.dallavik.ui.sale.mvi.details.pager.DetailPagerController
import ru.ralvodex.dallavik.ui.sale.mvi.sets.SetsController
import ru.ralvodex.dallavik.ui.shared.accounts.mvi.R
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.common.widgets.SearchBarView
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog.GoCatalogController
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.search.GoSearchController
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productcard.ProductCardController
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productfilter.ProductFilterController
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productfilter.list.models.FilterTextModelView

// Shared click listener; `kind` selects which target type and action handle the click.
class DispatchingClickListener(val target: Any, val kind: Int) : View.OnClickListener {

    /**
     * Nothing is checked at construction, so a mismatched kind and target pair throws
     * ClassCastException on every click rather than when the listener is created.
     */
    override fun onClick(view: View) {
        // Kinds 0 to 28 have their own branches. Any other value, for example 29 or -1, falls to
        // the final branch, which treats the target as a FilterTextModelView.
        when (kind) {
            0 -> (target as ScanGoOnboardingController).eventsRelay.accept(100001 to Unit)
            // If the holder's listener is null, the safe call skips the action and the click does
            // nothing.
            1 -> (target as ItemViewWeightProduct.Holder).listener?.onBackScreen()
            // This is the only relay branch whose payload is an object,
            // PaymentMethodModelUi.Empty, rather than Unit or a Boolean.
            2 -> (target as SecondStepProductBucketController).eventsRelay.accept(10028 to PaymentMethodModelUi.Empty)
            3 -> {
                val dialog = target as PaymentMethodsChooserDialog
                dialog.onPaymentMethodApprovedListener?.invoke()
            }
            4 -> (target as GoFavoritesController).eventsRelay.accept(1001 to Unit)
            5 -> (target as GoOrderHistoryController).eventsRelay.accept(2 to Unit)
            6 -> (target as GoOrderDetailController).eventsRelay.accept(4 to Unit)
            7 -> (target as GoShoppingCartController).eventsRelay.accept(1 to Unit)
            8 -> {
                val item = target as PurchaseHiddenHeaderItem
                item.onCloseCallback?.invoke(item.model)
            }
            // The non-null assertion throws NullPointerException if the controller has no activity
            // when the click arrives. Kinds 16, 19, 21 and 23 share this precondition.
            9 -> (target as PasswordInputController).activity!!.onBackPressed()
            10 -> (target as ProfileInputController).eventsRelay.accept(1 to true)
            11 -> (target as BonusTransferBottomSheetDialog).eventsRelay.accept(2009 to Unit)
            // This is one of only two branches that pass the clicked view on. Here the view goes
            // to a handler on CardBarcodeEpoxyController, together with the target.
            12 -> CardBarcodeEpoxyController.handleClick(target as CardBarcodeEpoxyController, view)
            13 -> (target as CouponController).eventsRelay.accept(2 to Unit)
            14 -> (target as ShowcaseController).eventsRelay.accept(4 to Unit)
            // The target must itself be a zero-argument function, and it is called directly with
            // no other object involved.
            15 -> (target as () -> Unit).invoke()
            16 -> (target as SuccessController).activity!!.onBackPressed()
            17 -> (target as ChequeController).handleBack()
            18 -> (target as PaymentSuccessController).eventsRelay.accept(1 to Unit)
            19 -> (target as AccountSettingsController).activity!!.onBackPressed()
            20 -> (target as AddLoyaltyCardController).eventsRelay.accept(3 to Unit)
            21 -> (target as DetailPagerController).activity!!.onBackPressed()
            22 -> (target as SetsController).eventsRelay.accept(7 to Unit)
            23 -> {
                // The fully qualified name keeps this class apart from the imported
                // SuccessController that kind 16 uses.
                val controller = target as ru.ralvodex.dallavik.ui.shared.accounts.success.SuccessController
                // Each click of this kind builds a new dialog around the same dialogView.
                val dialog: Dialog = MaterialAlertDialogBuilder(controller.activity!!).setView(controller.dialogView).create()
                // The button's click is handed to a second dispatcher with this dialog and kind
                // 20. Each kind 23 click replaces that listener, so the button always refers to
                // the newest dialog.
                controller.dialogView?.findViewById<Button>(R.id.dialog_success_button)?.setOnClickListener(SecondClickDispatcher(dialog, 20))
                // The dialog is shown only after the button is wired, so the first tap on the
                // button already reaches the new listener.
                dialog.show()
            }
            24 -> (target as SearchBarView).barcodeSearchListener?.invoke()
            25 -> (target as GoCatalogController).eventsRelay.accept(8801 to Unit)
            // This sends the same event code, 8801, as the catalog branch above, but to the search
            // controller's own relay.
            26 -> (target as GoSearchController).eventsRelay.accept(8801 to Unit)
            27 -> (target as ProductCardController).eventsRelay.accept(9906 to Unit)
            28 -> (target as ProductFilterController).eventsRelay.accept(1003 to Unit)
            else -> (target as FilterTextModelView).itemClickListener?.onClick(view)
        }
    }
}
