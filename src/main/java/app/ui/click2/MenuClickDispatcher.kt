/*
 * Routes taps through a second View.OnClickListener class with the same shape as
 * ControllerClickDispatcher: actions 0 to 27 are listed, and any other value goes to
 * WalletActionsController. Most branches send an integer event code paired with Unit into a
 * controller's eventsRelay or press back on its activity. Other branches forward the tap to a
 * companion-style handler with the view, invoke stored callbacks, open an external link from the
 * upgrade screen, or build and show a popup menu. Each target must match its action, because every
 * branch casts it unconditionally, and a wrong pairing throws ClassCastException when the view is
 * tapped.
 */
package app.ui.click2

import android.view.View

import androidx.appcompat.widget.PopupMenu

import com.selsalix.ui_price_checker.shop_scan.ScannerController
import com.selsalix.ui_scan_and_go.product.ProductScreenController
import com.selsalix.ui_scan_and_go.webpay.ScanGoWebPayController
import com.yandex.div.view.menu.OverflowMenuWrapper

import go.GoPaymentResultController
import go.favorites.GoFavoritesController
import go.orderdetail.list.GoOrderDetailEpoxyController
import go.productlist.GoProductListController
import go.shoppingcart.GoShoppingCartController

import ru.ralvodex.dallavik.ui.authorized.mvi.appupgrade.UpgradeAppController
import ru.ralvodex.dallavik.ui.card.mvi.card.CardController
import ru.ralvodex.dallavik.ui.card.mvi.info.list.CardInfoEpoxyController
import ru.ralvodex.dallavik.ui.card.mvi.tickets.pages.TicketController
import ru.ralvodex.dallavik.ui.core.items.PeriodPartPicker
import ru.ralvodex.dallavik.ui.core.utils.openWebViewExternally
import ru.ralvodex.dallavik.ui.shared.accounts.invitations.InvitationsController
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.common.widgets.SortAndFilterBarAction
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog.GoCatalogController
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.category.GoCategoryController
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.search.GoSearchController
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.CatalogController
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productcard.ProductCardController
import ru.ralvodex.dallavik.ui.shop.mvi.delivery.DeliveryController
import ru.ralvodex.dallavik.ui.shop.mvi.deliverycontact.DeliveryContactController
import ru.ralvodex.dallavik.ui.shop.mvi.deliverycontact.dialog.HistoryContactModel
import ru.ralvodex.dallavik.ui.shop.mvi.orders.history.OrdersHistoryController
import ru.ralvodex.dallavik.ui.shop.mvi.orders.history.list.OrdersHistoryItemView
import ru.ralvodex.dallavik.ui.shop.mvi.shipping.ShippingController
import ru.ralvodex.dallavik.ui.wallet.mvi.useraction.WalletActionsController

/**
 * Shared click listener: [action] selects which screen handler runs for [target].
 */
class MenuClickDispatcher(
    val target: Any,
    val action: Int
) : View.OnClickListener {
    /**
     * Covers the Function1 cast in action 16, which type erasure cannot check beyond confirming
     * that target is some Function1.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onClick(view: View) {
        when (action) {
            0 -> (target as ScannerController).activity!!.onBackPressed()
            1 -> (target as ProductScreenController).eventsRelay.accept(10005 to Unit)
            2 -> (target as ScanGoWebPayController).eventsRelay.accept(4 to Unit)
            3 -> {
                val wrapper = target as OverflowMenuWrapper
                // A new PopupMenu is built on every tap, using the tapped view's context and
                // anchored to that view.
                val menu = PopupMenu(view.context, view, wrapper.f)
                // Both callbacks are optional. onMenuCreated runs before show while the menu is
                // not yet visible, and onPopupShown runs only after show returns.
                wrapper.h?.onMenuCreated(menu)
                menu.show()
                wrapper.h?.onPopupShown()
                // The menu is stored on the wrapper only after it is shown, replacing any menu
                // kept from an earlier tap.
                wrapper.p = menu
            }
            4 -> (target as GoPaymentResultController).eventsRelay.accept(1 to Unit)
            5 -> (target as GoFavoritesController).eventsRelay.accept(9911 to Unit)
            6 -> GoOrderDetailEpoxyController.onViewClick(target as GoOrderDetailEpoxyController, view)
            7 -> (target as GoProductListController).eventsRelay.accept(1002 to Unit)
            8 -> (target as GoShoppingCartController).activity!!.onBackPressed()
            // This needs an attached activity, and the !! throws if the upgrade controller has
            // none.
            9 -> openWebViewExternally(
                (target as UpgradeAppController).activity!!,
                "https://play.google.com/store/apps/details?id=APP_ID_PLACEHOLDER"
            )
            10 -> (target as CardController).eventsRelay.accept(572538 to Unit)
            11 -> CardInfoEpoxyController.onViewClick(target as CardInfoEpoxyController, view)
            12 -> (target as TicketController).eventsRelay.accept(4 to Unit)
            13 -> PeriodPartPicker.onViewClick(target as PeriodPartPicker, view)
            14 -> (target as InvitationsController).activity!!.onBackPressed()
            15 -> (target as Function0<*>).invoke()
            // This mirrors ControllerClickDispatcher action 15 but passes SORT instead of FILTER.
            16 -> (target as Function1<SortAndFilterBarAction, Unit>).invoke(SortAndFilterBarAction.SORT)
            17 -> (target as GoCatalogController).eventsRelay.accept(1022 to Unit)
            18 -> (target as GoCategoryController).eventsRelay.accept(1003 to Unit)
            19 -> (target as GoSearchController).eventsRelay.accept(3003 to Unit)
            20 -> (target as CatalogController).eventsRelay.accept(2003 to Unit)
            21 -> (target as ProductCardController).eventsRelay.accept(9910 to Unit)
            22 -> (target as DeliveryController).eventsRelay.accept(12 to Unit)
            23 -> (target as DeliveryContactController).eventsRelay.accept(8 to Unit)
            24 -> {
                // The check reads the checked image's visibility from the binding, so INVISIBLE
                // and GONE both count as unchecked, and the on-screen state decides the outcome
                // rather than a field on the model.
                val model = target as HistoryContactModel
                // Only react when the contact is not already checked
                if (model.binding.itemDeliveryContactCheckedImg.visibility != View.VISIBLE) {
                    // clickListener is nullable, so an unchecked contact with no listener still
                    // ignores the tap.
                    model.clickListener?.invoke()
                }
            }
            25 -> (target as OrdersHistoryController).activity!!.onBackPressed()
            26 -> {
                val itemView = target as OrdersHistoryItemView
                // Unlike ControllerClickDispatcher action 20, this branch calls
                // secondaryClickListener rather than clickListener. A null itemId or a null
                // listener means nothing happens.
                val id = itemView.itemId
                if (id != null) {
                    itemView.secondaryClickListener?.invoke(id.toInt())
                }
            }
            27 -> (target as ShippingController).eventsRelay.accept(12 to Unit)
            else -> (target as WalletActionsController).eventsRelay.accept(1016 to Unit)
        }
    }
}
