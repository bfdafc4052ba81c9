/*
 * An RxJava Function that turns each value from a stream into a screen action. The fixed
 * actionType given at construction picks which action. For many codes the input is ignored and the
 * same object is always returned. For the rest, the input is cast to the expected type and wrapped
 * or tested. An input of the wrong type throws ClassCastException, which ends an RxJava stream
 * with an error. Several action classes share a simple name, so those from other packages are
 * written fully qualified.
 */
package app.shop.actions

import io.reactivex.functions.Function
import java.math.BigDecimal
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.DeeplinkData
import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductItem
import ru.ralvodex.dallavik.domain.entities.shoppingcart.Address
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCartLive
import ru.ralvodex.dallavik.domain.entities.shops.Shop
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.common.widgets.SortAndFilterBarAction
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.onboarding.ScreenAction
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.SectionUnavailablePositiveButton
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.ShoppingCartLiveUpdated
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist.SortAndFilterOpen
import ru.ralvodex.dallavik.ui.shop.mvi.addresssearch.RefreshAddressSuggest
import ru.ralvodex.dallavik.ui.shop.mvi.delivery.HistoryAddressesDialogSelected
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.PayResult
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.PaymentMethodChooserClicked
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.WalletDialogDismissed
import ru.ralvodex.dallavik.ui.shop.mvi.replacementoptions.ShowInfoDialog
import ru.ralvodex.dallavik.ui.shop.mvi.shipping.ChangeFloor
import ru.ralvodex.dallavik.ui.shop.mvi.shipping.ShippingDateTimeLoading
import ru.ralvodex.dallavik.ui.shop.mvi.shipping.UnavailableProductsNeedDelete
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.ChangeProductUntil
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.Checkout
import ru.ralvodex.dallavik.ui.shops.mvi.details.BuildRoute
import ru.ralvodex.dallavik.ui.shops.mvi.filter.SelectPartner
import ru.ralvodex.dallavik.ui.shops.mvi.list.RefreshShopList
import ru.ralvodex.dallavik.ui.stub.mvi.stub.DeeplinkEvent
import ru.ralvodex.dallavik.ui.wallet.mvi.kd.auth.AuthScreenAction
import ru.ralvodex.dallavik.domain.entities.orders.OrderPaymentState

/**
 * actionType is fixed per instance, so one mapper yields only one kind of result.
 */
class ShopScreenActionMapper(val actionType: Int):Function<Any, Any> {
    override fun apply(t: Any): Any {
        // Any actionType outside 0 to 28 reaches the final branch and returns
        // AuthScreenAction.ClearError.
        return when (actionType){
            // This ScreenAction is the imported onboarding one. The input t is not read.
            0 -> ScreenAction.OnConfirm
            1 -> ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.productcard.ScreenAction.RecommendedProduct(t as ProductItem)
            // An input of 1 gives SearchResultLoading(true). Any other Int, such as 0 or 2, gives
            // NextPageLoading(true).
            2 -> if (t as Int == 1) ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.search.ScreenAction.SearchResultLoading(true) else ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.search.ScreenAction.NextPageLoading(true)
            3 -> ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.search.ScreenAction.SpecifyAddressDialogDismiss
            4 -> SectionUnavailablePositiveButton
            5 -> ShoppingCartLiveUpdated(t as ShoppingCartLive)
            // Erasure means only the LceStateGeneric type is checked, not its type arguments. The
            // same holds for codes 9, 15, 19 and 27.
            6 -> ru.ralvodex.dallavik.ui.shop.catalog.mvi.productcard.ScreenAction.ShoppingCartLoading(t as LceStateGeneric<Unit, String>)
            // This code returns a Boolean, not an action. 5.00 gives true, while 0 or -1 gives
            // false. The comparison ignores scale, so 0.00 also gives false.
            7 -> t as BigDecimal > BigDecimal.ZERO
            8 -> SortAndFilterOpen(t as SortAndFilterBarAction)
            9 -> ru.ralvodex.dallavik.ui.shop.catalog.mvi.search.ScreenAction.ShoppingCartLoadingState(t as LceStateGeneric<Unit, String>)
            10 -> ru.ralvodex.dallavik.ui.shop.catalog.mvi.search.ScreenAction.DoNothing
            11 -> ru.ralvodex.dallavik.ui.shop.catalog.mvi.sharedcart.ScreenAction.SharedCartOptionDialogNegativeButton
            // This class has the same simple name as the code 5 result but comes from the
            // subcategory package.
            12 -> ru.ralvodex.dallavik.ui.shop.catalog.mvi.subcategory.ShoppingCartLiveUpdated(t as ShoppingCartLive)
            13 -> RefreshAddressSuggest
            14 -> HistoryAddressesDialogSelected(t as Address)
            15 -> PayResult(t as LceStateGeneric<OrderPaymentState, Throwable>)
            16 -> PaymentMethodChooserClicked
            17 -> WalletDialogDismissed
            18 -> ShowInfoDialog(t as Boolean)
            19 -> ShippingDateTimeLoading(t as LceStateGeneric<Unit, String>)
            20 -> ChangeFloor(t as String)
            21 -> UnavailableProductsNeedDelete
            22 -> Checkout
            // t must be a boxed Int. A Long of the same value fails the cast.
            23 -> ChangeProductUntil(t as Int)
            24 -> BuildRoute
            25 -> SelectPartner(t as Shop.Partner)
            26 -> RefreshShopList(t as Boolean)
            27 -> ru.ralvodex.dallavik.ui.shops.mvi.rating.ScreenAction.SendMessageState(t as LceStateGeneric<Unit, String>)
            28 -> DeeplinkEvent(t as DeeplinkData)
            else -> AuthScreenAction.ClearError
        }
    }

}
