/*
 * Converts values from an Rx stream into screen actions or derived values, with the mapping chosen
 * once per instance by caseIndex. Each instance serves as a map function, and apply handles the
 * incoming value in one of four ways for its case: it casts the value to the type that case
 * expects and wraps it in an action, returns a fixed action object and ignores the input, extracts
 * a field, or returns a constant. Any caseIndex outside 0..28 falls through to the onboarding
 * e-receipt action, which expects a Boolean.
 */
package app.event.mapper

import com.selsalix.ui_price_checker.GoToScanWithExistProductBucket
import com.selsalix.ui_price_checker.RequestShops
import com.selsalix.ui_price_checker.shop_scan.ReturnToGeolocation
import com.selsalix.ui_scan_and_go.product.CheckIsProductBucketCreated
import com.selsalix.ui_scan_and_go.step_one.IncrementProductQuantity
import com.selsalix.ui_scan_and_go.step_two.OnFetchCardBalance
import com.selsalix.ui_scan_and_go.step_two.PaymentMethodApproved
import com.selsalix.ui_scan_and_go.step_two.SaveNewEmail
import com.selsalix.ui_scan_and_go.webpay.GoBack

import common.entities.ShippingAddressUi

import go.common.PaymentMethodUi
import go.favorites.AddressSelected
import go.favorites.ProductItemSelectedEvent
import go.favorites.ShoppingCartLoadingState
import go.order.ScreenAction
import go.productlist.AddressSuggestUpdatedState
import go.shoppingcart.ClearMyCart
import go.shoppingcart.DecrementProductQuantity
import go.shoppingcart.PickAddressBackButton
import go.shoppingcart.ShoppingCartLoadingUpdated
import go.web.PageStarted

import io.reactivex.functions.Function

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.data.network.models.purchaselist.PurchaseListSuggestionsNM
import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductItem
import ru.ralvodex.dallavik.domain.entities.profile.Card
import ru.ralvodex.dallavik.domain.history.HistoryModelImpl
import ru.ralvodex.dallavik.domain.onboardings.ModelOnboardingsImpl
import ru.ralvodex.dallavik.domain.entities.calsalio.ManzanaBalance
import ru.ralvodex.dallavik.domain.entities.shoppingcart.AddressSuggest
import ru.ralvodex.dallavik.domain.entities.calsalio.ProductBucket

/** Maps a stream value to a screen action; [caseIndex] selects which mapping is applied. */
class ActionMapper2(
    val caseIndex: Int
) : Function<Any, Any?> {
    /**
     * A branch's cast throws ClassCastException when the stream value is not the expected type.
     * Type arguments of LceStateGeneric are erased at runtime, so only the outer class is checked
     * at the cast.
     */
    override fun apply(t: Any): Any? = when (caseIndex) {
        0 -> RequestShops((t as Boolean))
        // Object cases like this one never read t, so any upstream value only triggers the action.
        1 -> GoToScanWithExistProductBucket
        2 -> ReturnToGeolocation
        3 -> CheckIsProductBucketCreated(
            (t as LceStateGeneric<List<ProductBucket>, Throwable>))
        4 -> IncrementProductQuantity((t as Long))
        5 -> PaymentMethodApproved
        6 -> OnFetchCardBalance(
            (t as LceStateGeneric<ManzanaBalance, Throwable>))
        7 -> SaveNewEmail
        8 -> GoBack
        9 -> ProductItemSelectedEvent(
            (t as ProductItem))
        10 -> AddressSelected(
            (t as ShippingAddressUi))
        11 -> ShoppingCartLoadingState(
            (t as LceStateGeneric<Unit, String>))
        12 -> ScreenAction.Reload
        // Both pair components are cast to String and passed to WalletPay in order: first, then
        // second.
        13 -> (t as Pair<*, *>).let {
            go.orderdetail.ScreenAction.WalletPay(
                it.first as String, it.second as String)
        }
        14 -> go.orderdetail.ScreenAction.PaymentMethodDialogDismissed
        15 -> go.ordering.ScreenAction.ShoppingCartLoadingUpdated(
            (t as LceStateGeneric<Unit, String>))
        // Unlike the action cases, this returns a plain value, the card's fullNumber.
        16 -> (t as Card).fullNumber
        17 -> go.ordering.ScreenAction.PaymentMethodDelete(
            (t as PaymentMethodUi))
        18 -> go.ordering.ScreenAction.UpdateMinimalPackageValue
        19 -> AddressSuggestUpdatedState(
            (t as LceStateGeneric<AddressSuggest, String>))
        20 -> PickAddressBackButton
        21 -> ClearMyCart
        22 -> DecrementProductQuantity((t as Int))
        23 -> ShoppingCartLoadingUpdated(
            (t as LceStateGeneric<Unit, String>))
        24 -> PageStarted((t as String))
        25 -> 2
        // Returns the pair's second component untyped, and the first component is dropped.
        26 -> (t as Pair<*, *>).second
        27 -> (t as PurchaseListSuggestionsNM).data.suggestions
        // The !! throws NullPointerException when filterState is null, so upstream states reaching
        // this case need a filter set.
        28 -> (t as HistoryModelImpl.State).filterState!!.second
        else -> ModelOnboardingsImpl.Action.SetEReceiptNeverShowAgainState((t as Boolean))
    }

}
