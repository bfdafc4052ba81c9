/*
 * Routes taps from many screens through a single View.OnClickListener class: the integer action
 * fixed at construction chooses a branch, and that branch decides which type target must be. Most
 * branches cast target to a controller and push a pair of an integer event code and Unit onto its
 * eventsRelay. Other branches press back on the controller's activity, pass the controller and the
 * tapped view to a companion-style handler, or invoke a stored function. Each action must be
 * created with a matching target, because every branch casts target without checking it, and a
 * mismatch throws ClassCastException when the view is tapped rather than when the listener is
 * built.
 */
package app.ui.click2

import android.view.View

import com.selsalix.ui_price_checker.shop_scan.ScannerController

import go.ordering.OrderCreationController
import go.shoppingcart.GoShoppingCartController

import ru.ralvodex.dallavik.ui.card.mvi.carddetails.CardDetailsController
import ru.ralvodex.dallavik.ui.card.mvi.info.list.CardInfoEpoxyController
import ru.ralvodex.dallavik.ui.card.mvi.tickets.list.ShowcaseShortEpoxyController
import ru.ralvodex.dallavik.ui.card.mvi.tickets.pages.TicketController
import ru.ralvodex.dallavik.ui.card.mvi.tickets.success.ApplyTicketSuccessController
import ru.ralvodex.dallavik.ui.core.items.PeriodPartPicker
import ru.ralvodex.dallavik.ui.core.popup.PopupDialog
import ru.ralvodex.dallavik.ui.payment.mvi.sbppaymentstatus.SbpPaymentStatusController
import ru.ralvodex.dallavik.ui.payment.mvi.webpay.WebPayController
import ru.ralvodex.dallavik.ui.profile.mvi.settings.ProfileSettingsController
import ru.ralvodex.dallavik.ui.sale.mvi.list.list.SalesEpoxyController
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.common.widgets.SortAndFilterBarAction
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.category.GoCategoryController
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.CatalogController
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productcard.ProductCardController
import ru.ralvodex.dallavik.ui.shop.mvi.deliverycontact.DeliveryContactController
import ru.ralvodex.dallavik.ui.shop.mvi.orders.history.list.OrdersHistoryItemView
import ru.ralvodex.dallavik.ui.shop.mvi.shipping.ShippingController
import ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.funding.FundingController
import ru.ralvodex.dallavik.ui.wallet.mvi.kd.upread.list.UpReadEpoxyController
import ru.ralvodex.dallavik.ui.wallet.mvi.main.WalletController
import ru.ralvodex.dallavik.ui.wallet.mvi.qrcode.QrCodeController
import ru.ralvodex.dallavik.ui.wallet.mvi.useraction.WalletActionsController

/**
 * Shared click listener: [action] selects which screen handler runs for [target].
 */
class ControllerClickDispatcher(
    val target: Any,
    val action: Int
) : View.OnClickListener {
    /**
     * Needed for the Function1 cast in action 15. Generic types are erased, so the cast only
     * checks that target is some Function1, and a wrong parameter type would fail only when the
     * function is invoked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onClick(view: View) {
        // Actions 0 to 25 are listed explicitly, and any other value, including a negative one,
        // falls through to the WalletActionsController branch.
        when (action) {
            0 -> (target as ScannerController).eventsRelay.accept(9 to Unit)
            1 -> (target as Function0<*>).invoke()
            2 -> (target as OrderCreationController).eventsRelay.accept(1013 to Unit)
            // The !! makes the tap throw NullPointerException if the controller has no activity at
            // that moment.
            3 -> (target as GoShoppingCartController).activity!!.onBackPressed()
            4 -> (target as CardDetailsController).eventsRelay.accept(1001 to Unit)
            // The tapped view is handed on together with the controller, so the handler receives
            // the exact view that was clicked and not just its owner.
            5 -> CardInfoEpoxyController.onItemClick(target as CardInfoEpoxyController, view)
            6 -> ShowcaseShortEpoxyController.onViewClick(target as ShowcaseShortEpoxyController, view)
            7 -> (target as TicketController).eventsRelay.accept(2 to Unit)
            8 -> (target as ApplyTicketSuccessController).eventsRelay.accept(1 to Unit)
            9 -> PeriodPartPicker.onViewClick(target as PeriodPartPicker, view)
            // clickListener is nullable, and when it is unset the tap does nothing here.
            10 -> (target as PopupDialog).clickListener?.invoke()
            11 -> (target as SbpPaymentStatusController).eventsRelay.accept(2 to Unit)
            12 -> (target as WebPayController).activity!!.onBackPressed()
            13 -> (target as ProfileSettingsController).eventsRelay.accept(20 to Unit)
            14 -> SalesEpoxyController.onItemClick(target as SalesEpoxyController, view)
            // This has the same callback shape as MenuClickDispatcher action 16, which passes SORT
            // instead of FILTER.
            15 -> (target as Function1<SortAndFilterBarAction, Unit>).invoke(SortAndFilterBarAction.FILTER)
            16 -> (target as GoCategoryController).eventsRelay.accept(1001 to Unit)
            17 -> (target as CatalogController).eventsRelay.accept(1003 to Unit)
            18 -> (target as ProductCardController).eventsRelay.accept(9903 to Unit)
            19 -> (target as DeliveryContactController).activity!!.onBackPressed()
            20 -> {
                val itemView = target as OrdersHistoryItemView
                // If itemId is null the callback is skipped, and a null clickListener is also
                // skipped, so a row without an id or a listener ignores taps.
                val id = itemView.itemId
                if (id != null) {
                    itemView.clickListener?.invoke(id.toInt())
                }
            }
            21 -> (target as ShippingController).eventsRelay.accept(11 to Unit)
            22 -> (target as FundingController).eventsRelay.accept(5004 to Unit)
            23 -> UpReadEpoxyController.onItemClick(target as UpReadEpoxyController, view)
            24 -> (target as WalletController).eventsRelay.accept(1021 to Unit)
            25 -> (target as QrCodeController).eventsRelay.accept(2009 to Unit)
            else -> (target as WalletActionsController).eventsRelay.accept(1 to Unit)
        }
    }
}
