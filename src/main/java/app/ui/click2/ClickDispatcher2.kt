/*
 * Routes a view click to one of 30 branches, cases 0 to 28 plus a fallback, chosen by the integer
 * caseId given at construction, so one OnClickListener class serves many screens. Each branch
 * casts target to the type it expects. Most branches then push a Pair of an event code and a
 * payload into that controller's eventsRelay. A few instead call a static helper, toggle a
 * checkbox, notify a counter listener or dismiss a dialog. Target and caseId must match: a target
 * of another type throws ClassCastException when the click arrives, not when the listener is
 * built.
 */
package app.ui.click2

import android.view.View
import com.jakewharton.rxrelay2.PublishRelay
import com.selsalix.ui_price_checker.shop_scan.ScannerController
import com.selsalix.ui_scan_and_go.payment_result.error.ErrorPayController
import com.selsalix.ui_scan_and_go.preliminarily_product_bucket.ProductBucketScreenController
import com.selsalix.ui_scan_and_go.product.ProductScreenController
import go.favorites.GoFavoritesController
import go.ordering.list.OrderCreationEpoxyController
import go.productlist.GoProductListController
import ru.ralvodex.dallavik.ui.biometric.mvi.passwordinput.BiometricInputController
import ru.ralvodex.dallavik.ui.card.mvi.carddetails.CardDetailsEpoxyController
import ru.ralvodex.dallavik.ui.card.mvi.loyaltyinfo.LoyaltyInfoScreenController
import ru.ralvodex.dallavik.ui.card.mvi.raltalix.RaltalixController
import ru.ralvodex.dallavik.ui.core.databinding.CheckboxButtonBinding
import ru.ralvodex.dallavik.ui.core.items.CheckBox
import ru.ralvodex.dallavik.ui.core.views.CounterListener
import ru.ralvodex.dallavik.ui.core.views.CounterView
import ru.ralvodex.dallavik.ui.history.mvi.ereceipt.EReceiptController
import ru.ralvodex.dallavik.ui.history.mvi.rating.details.ProductRatingDetailsController
import ru.ralvodex.dallavik.ui.payment.mvi.error.PaymentErrorController
import ru.ralvodex.dallavik.ui.purchases.mvi.main.PurchasesController
import ru.ralvodex.dallavik.ui.sale.mvi.catalog.PromotionCatalogController
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.favorite.FavoritesController
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog.GoCatalogController
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.productcard.GoProductCardController
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.search.GoSearchController
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productcard.ProductCardController
import ru.ralvodex.dallavik.ui.shop.mvi.addresssearch.AddressSearchController
import ru.ralvodex.dallavik.ui.shop.mvi.databinding.LayoutReplacementOptionsPackageBinding
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.OrderDetailController
import ru.ralvodex.dallavik.ui.shop.mvi.replacementoptions.ReplacementOptionsController
import ru.ralvodex.dallavik.ui.shops.mvi.list.ShopsListController
import ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.fundingsuccess.FundingSuccessController
import ru.ralvodex.dallavik.ui.wallet.mvi.information.InformationController

/**
 * Both fields are fixed at construction, so one instance performs the same action on every click:
 * caseId picks the branch and target is the object that branch acts on.
 */
class ClickDispatcher2(val target: Any, val caseId: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        // Any caseId outside 0..28, negatives included, falls to the else branch and is treated as
        // an InformationController target.
        when(caseId) {
            0 -> {
                val controller: ScannerController = target as ScannerController
                controller.eventsRelay.accept(Pair(8, kotlin.Unit))
                // The event is emitted before the dialog is dismissed, and if scanGoDialog is null
                // only the event is sent. DismissDispatcher case 0 pushes the same pair to a
                // ScannerController.
                controller.scanGoDialog?.dismiss()
            }
            1 -> {
                val controller: ErrorPayController = target as ErrorPayController
                controller.eventsRelay.accept(Pair(2, kotlin.Unit))
            }
            2 -> {
                val controller: ProductBucketScreenController = target as ProductBucketScreenController
                controller.eventsRelay.accept(Pair(10021, kotlin.Unit))
                // Same order as case 0: the event goes out first, and the dismiss is skipped when
                // errorDialog is null.
                controller.errorDialog?.dismiss()
            }
            3 -> {
                val controller: ProductScreenController = target as ProductScreenController
                controller.eventsRelay.accept(Pair(10004, kotlin.Unit))
            }
            4 -> {
                val controller: GoFavoritesController = target as GoFavoritesController
                controller.eventsRelay.accept(Pair(9906, kotlin.Unit))
            }
            5 -> {
                val controller: OrderCreationEpoxyController = target as OrderCreationEpoxyController
                // Delegates to a static helper on the controller class and hands it the clicked
                // view, so what gets emitted is decided there.
                OrderCreationEpoxyController.relayEvent1034(controller, v)
            }
            6 -> {
                val controller: GoProductListController = target as GoProductListController
                // DismissDispatcher case 1 sends the same 8802 pair to this controller type, so a
                // click and a dialog dismissal can produce the same event.
                controller.eventsRelay.accept(Pair(8802, kotlin.Unit))
            }
            7 -> {
                // Here target is the relay itself rather than a controller. The generic cast is
                // unchecked, so only a target that is not a PublishRelay fails at this point.
                val relay: PublishRelay<Any> = target as PublishRelay<Any>
                relay.accept(Pair(999904, kotlin.Unit))
            }
            8 -> {
                val controller: BiometricInputController = target as BiometricInputController
                controller.eventsRelay.accept(Pair(1007, kotlin.Unit))
            }
            9 -> {
                val controller: CardDetailsEpoxyController = target as CardDetailsEpoxyController
                // Like case 5, this passes the controller and the clicked view to a static helper
                // instead of using the relay directly.
                CardDetailsEpoxyController.onGamesClick(controller, v)
            }
            10 -> {
                val controller: LoyaltyInfoScreenController = target as LoyaltyInfoScreenController
                controller.eventsRelay.accept(Pair(1, kotlin.Unit))
            }
            11 -> {
                val controller: RaltalixController = target as RaltalixController
                controller.eventsRelay.accept(Pair(5, kotlin.Unit))
            }
            12 -> {
                val checkBox: CheckBox = target as CheckBox
                // The visibility of the check mark view doubles as the checkbox state, with
                // VISIBLE meaning checked.
                val binding: CheckboxButtonBinding = checkBox.binding
                // toggles the check mark between VISIBLE (0) and GONE (8)
                binding.checkboxChecked.visibility = if (binding.checkboxChecked.visibility != 0) 0 else 8
                // The listener is read after the toggle, so it receives the new state. A hidden
                // mark (8) becomes 0 and the listener gets true, while a visible one becomes 8 and
                // it gets false. With no listener set, only the view changes.
                val listener: Function1<Boolean, Unit>? = checkBox.changeListener
                if (listener != null) {
                    listener.invoke(binding.checkboxChecked.visibility == 0)
                }
            }
            13 -> {
                val view: CounterView = target as CounterView
                // Only the decrement callback fires here, and if the view has no counterListener
                // the click does nothing.
                val counterListener: CounterListener? = view.counterListener
                if (counterListener != null) {
                    counterListener.onDecClick()
                }
            }
            14 -> {
                val controller: EReceiptController = target as EReceiptController
                controller.eventsRelay.accept(Pair(6, kotlin.Unit))
            }
            15 -> {
                val controller: ProductRatingDetailsController = target as ProductRatingDetailsController
                controller.eventsRelay.accept(Pair(2, kotlin.Unit))
            }
            16 -> {
                val controller: PaymentErrorController = target as PaymentErrorController
                controller.eventsRelay.accept(Pair(2, kotlin.Unit))
            }
            17 -> {
                val controller: PurchasesController = target as PurchasesController
                controller.eventsRelay.accept(Pair(1004, kotlin.Unit))
            }
            18 -> {
                val controller: PromotionCatalogController = target as PromotionCatalogController
                controller.eventsRelay.accept(Pair(1001, kotlin.Unit))
            }
            19 -> {
                val controller: FavoritesController = target as FavoritesController
                controller.eventsRelay.accept(Pair(1006, kotlin.Unit))
            }
            20 -> {
                val controller: GoCatalogController = target as GoCatalogController
                controller.eventsRelay.accept(Pair(1002, kotlin.Unit))
            }
            21 -> {
                val controller: GoProductCardController = target as GoProductCardController
                controller.eventsRelay.accept(Pair(9911, kotlin.Unit))
            }
            22 -> {
                val controller: GoSearchController = target as GoSearchController
                controller.eventsRelay.accept(Pair(8801, kotlin.Unit))
            }
            23 -> {
                val controller: ProductCardController = target as ProductCardController
                controller.eventsRelay.accept(Pair(9903, kotlin.Unit))
            }
            24 -> {
                val controller: AddressSearchController = target as AddressSearchController
                controller.eventsRelay.accept(Pair(4, kotlin.Unit))
            }
            25 -> {
                val controller: OrderDetailController = target as OrderDetailController
                controller.eventsRelay.accept(Pair(2, kotlin.Unit))
            }
            26 -> {
                val controller: ReplacementOptionsController = target as ReplacementOptionsController
                val eventsRelay: PublishRelay<Pair<Int, Any>> = controller.eventsRelay
                val switch: LayoutReplacementOptionsPackageBinding? = controller.packageBinding
                // Unlike most cases, the payload is the switch's checked state at click time
                // rather than Unit. packageBinding must be non-null by then, or the !! throws
                // NullPointerException.
                eventsRelay.accept(Pair(4, switch!!.layoutReplacementOptionsPackageSwitch.isChecked))
            }
            27 -> {
                val controller: ShopsListController = target as ShopsListController
                // This case sends false as the payload, where most other cases send Unit.
                controller.eventsRelay.accept(Pair(0, false))
            }
            28 -> {
                val controller: FundingSuccessController = target as FundingSuccessController
                controller.eventsRelay.accept(Pair(1002, kotlin.Unit))
            }
            else -> {
                // This is the fallback for every unmatched caseId. It still casts, so a target of
                // another type throws ClassCastException.
                val controller: InformationController = target as InformationController
                controller.eventsRelay.accept(Pair(2, kotlin.Unit))
            }
        }
    }
}
