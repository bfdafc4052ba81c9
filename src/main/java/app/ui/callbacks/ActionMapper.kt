/*
 * Converts one upstream RxJava emission into a screen action object for an MVI flow, with the
 * branch fixed by the kind passed to the constructor. Most kinds expect a Unit click-style signal
 * and return a fixed action. The others wrap the payload in an action carrying it: a loading
 * state, filter, boolean, int, string or amount. No state is kept between calls, so one instance
 * can map every item of the stream it is attached to.
 */
package app.ui.callbacks

import io.reactivex.functions.Function
import java.math.BigDecimal
import history.filter.actions.RefreshPartners
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.sale.Filter
import ru.ralvodex.dallavik.ui.card.mvi.tickets.pages.BuyTicketDialogDismissed
import ru.ralvodex.dallavik.ui.card.mvi.tickets.pages.TicketPromoDialogButton
import ru.ralvodex.dallavik.ui.card.mvi.raltalix.CloseClicked
import ru.ralvodex.dallavik.ui.help.mvi.sendmessage.DismissTakePhotoDialog
import ru.ralvodex.dallavik.ui.help.mvi.sendmessage.ShowCloseScreenDialog
import ru.ralvodex.dallavik.ui.history.mvi.cheque.BannerClick
import ru.ralvodex.dallavik.ui.history.mvi.purchases.ErrorButtonClicked
import ru.ralvodex.dallavik.ui.history.mvi.rating.details.UpdateList
import ru.ralvodex.dallavik.ui.profile.mvi.addloyaltycard.AddLoyaltyCard
import ru.ralvodex.dallavik.ui.profile.mvi.main.DismissExitDialog
import ru.ralvodex.dallavik.ui.profile.mvi.main.ShowPurchaseHistory
import ru.ralvodex.dallavik.ui.profile.mvi.scannerloyalty.UpdateLceState
import ru.ralvodex.dallavik.ui.profile.mvi.settings.EReceiptAlertDialogDismissed
import ru.ralvodex.dallavik.ui.purchases.mvi.main.HidePurchased
import ru.ralvodex.dallavik.ui.purchases.mvi.main.Save
import ru.ralvodex.dallavik.ui.sale.mvi.gallery.ScreenAction
import ru.ralvodex.dallavik.ui.sale.mvi.list.FilterAction
import ru.ralvodex.dallavik.ui.sale.mvi.list.ShowCatalog
import ru.ralvodex.dallavik.ui.sale.mvi.list.UpdateIsLogged
import ru.ralvodex.dallavik.ui.sale.mvi.pager.UpdateHavePreferredSales
import ru.ralvodex.dallavik.ui.sale.mvi.preferred.PromotionBackdropClicked
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.category.CategoryState
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog.AddressSearchInput
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog.AdsDialogRetry
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog.OpenOrdersHistory
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.search.ScreenAction as SearchScreenAction
import ru.ralvodex.dallavik.domain.entities.catalog.categories.main.MainCategoryList
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShippingAddress
import ru.ralvodex.dallavik.domain.entities.history.Cheque

/**
 * kind is read on every apply call but never changes. Each instance therefore maps exactly one
 * kind of stream, and a stream must be paired with the matching index.
 */
class ActionMapper(
    private val kind: Int
) : Function<Any?, Any?> {
    override fun apply(value: Any): Any? {
        return when (kind) {
            0 -> {
                // The Unit cast produces no value. It only checks that the emission is Unit and
                // throws ClassCastException otherwise, so wiring a data-carrying stream to a click
                // kind fails at the first item.
                value as Unit
                BuyTicketDialogDismissed
            }
            1 -> {
                value as Unit
                TicketPromoDialogButton
            }
            2 -> {
                value as Unit
                CloseClicked
            }
            3 -> {
                value as Unit
                '2'
            }
            4 -> {
                value as Unit
                DismissTakePhotoDialog
            }
            5 -> {
                value as Unit
                ShowCloseScreenDialog
            }
            6 -> {
                value as Unit
                BannerClick
            }
            7 -> {
                value as Unit
                // RefreshPartners and HidePurchased are built with a constructor call, so each
                // emission yields a fresh instance. The neighbouring Unit branches hand back the
                // same referenced object every time.
                RefreshPartners()
            }
            8 -> {
                value as Unit
                ErrorButtonClicked
            }
            9 -> {
                // Only the LceStateGeneric class is checked at runtime. The Cheque and Throwable
                // type arguments are erased, so a state with other contents passes here and fails
                // only where its content is read.
                value as LceStateGeneric<Cheque, Throwable>
                UpdateList(value)
            }
            10 -> {
                value as Unit
                AddLoyaltyCard
            }
            11 -> {
                value as Unit
                DismissExitDialog
            }
            12 -> {
                value as Unit
                ShowPurchaseHistory
            }
            13 -> {
                value as LceStateGeneric<Unit, Throwable>
                UpdateLceState(value)
            }
            14 -> {
                value as Unit
                EReceiptAlertDialogDismissed
            }
            15 -> {
                value as Unit
                HidePurchased()
            }
            16 -> {
                value as Unit
                Save
            }
            17 -> {
                value as Unit
                ScreenAction.OnBackPressed
            }
            // This branch has no Unit check; the Filter payload itself is the emission and is
            // passed straight into the action.
            18 -> FilterAction(value as Filter)
            19 -> {
                // The state's content is cast to Boolean. For example, a state whose content is
                // true becomes UpdateIsLogged(true), and a non-Boolean content throws
                // ClassCastException.
                val boolean = (value as LceStateGeneric<*, *>)
                UpdateIsLogged(boolean.asContent() as Boolean)
            }
            20 -> {
                value as Unit
                ShowCatalog
            }
            21 -> UpdateHavePreferredSales(value as Boolean)
            22 -> PromotionBackdropClicked(value as Int)
            // Unlike kinds 9 and 13, this state's error type is String, not Throwable. The cast is
            // unchecked in the same way.
            23 -> CategoryState((value as LceStateGeneric<MainCategoryList, String>))
            24 -> {
                value as Unit
                OpenOrdersHistory
            }
            25 -> {
                value as Unit
                AdsDialogRetry
            }
            26 -> AddressSearchInput(value as String)
            27 -> {
                // The comparison uses BigDecimal.compareTo, so scale does not matter. An amount of
                // 0.00 gives false, 0.01 gives true and -5 gives false.
                val amount = value as BigDecimal
                amount > BigDecimal.ZERO
            }
            // The list of shipping addresses is wrapped as-is. The generic arguments are erased,
            // so only the LceStateGeneric type is verified.
            28 -> SearchScreenAction.ShippingAddressesState((value as LceStateGeneric<List<ShippingAddress>, String>))
            else -> {
                // Every kind outside 0 to 28, such as 29 or -1, falls through here and still
                // requires a Unit emission.
                value as Unit
                SearchScreenAction.ExpandCategoriesClicked
            }
        }
    }
}
