/*
 * Turns values emitted by an RxJava stream into screen action objects for many screens, one
 * mapping per integer type fixed at construction. Many cases return a fixed object and never read
 * the value, so for them the stream is only a trigger. The other cases cast the value to the type
 * the action wraps, so each mapper must sit on a stream of matching element type or it throws
 * ClassCastException on the first emission.
 */
package app.rx.mappers

import io.reactivex.functions.Function
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCart
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCartLive
import ru.ralvodex.dallavik.ui.sale.mvi.details.UpdateHavePurchase
import ru.ralvodex.dallavik.ui.sale.mvi.details.pager.UpdateSales
import ru.ralvodex.dallavik.ui.sale.mvi.favourite.AnalyticsScroll
import ru.ralvodex.dallavik.ui.shared.accounts.notifications.center.CancelRemoval
import ru.ralvodex.dallavik.ui.shared.accounts.success.CheckChange
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.favorite.LastPageRetryClicked
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.favorite.OpenShoppingCart
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog.PickAddressDialogButton
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog.ShoppingCartLiveUpdated
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.productcard.ScreenAction
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.OpenDelivery
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.SyncProducts
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productfilter.FilterColorValueChanged
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productfilter.entities.FilterColorValue
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.subcategory.CameraPermissionGranted
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.subcategory.ShoppingCartUpdated
import ru.ralvodex.dallavik.ui.shop.mvi.delivery.ChangeFlat
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.Back
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.ShoppingCartChangeClicked
import ru.ralvodex.dallavik.ui.shop.mvi.orders.history.LoadPage
import ru.ralvodex.dallavik.ui.shop.mvi.shipping.ProgressFormUpdated
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.ProductSwipeMenuStateChange
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.ShareClicked
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.list.ProductSwipeMenuState
import ru.ralvodex.dallavik.ui.shops.mvi.list.UpdateLceState

/** Maps stream values to screen actions; [type] selects the mapping. */
class ActionMapper(@JvmField val type: Int) : Function<Any, Any> {

    // Unchecked cast whose target type is inferred from the call site.
    @Suppress("UNCHECKED_CAST")
    private fun <T> Any.uncheckedCast(): T = this as T

    @Suppress("UNCHECKED_CAST")
    override fun apply(value: Any): Any {
        return when (type) {
            0 -> UpdateHavePurchase(value as Boolean)
            // uncheckedCast lets the constructor's parameter type choose the cast target. For a
            // generic parameter only the raw class can be checked at runtime, so a wrong element
            // type fails later, where the elements are read, rather than here.
            1 -> UpdateSales(value.uncheckedCast())
            2 -> AnalyticsScroll
            // Cases 2 and 3 return two different AnalyticsScroll objects from different packages.
            // Cases 10, 16 and 19 likewise pick same-named actions from other screens' packages,
            // so the full package is what tells them apart.
            3 -> ru.ralvodex.dallavik.ui.sale.mvi.sets.AnalyticsScroll
            4 -> CancelRemoval
            5 -> CheckChange(value as Boolean)
            6 -> OpenShoppingCart
            7 -> LastPageRetryClicked
            8 -> ShoppingCartLiveUpdated(value as ShoppingCartLive)
            9 -> PickAddressDialogButton
            10 -> ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.category.OpenShoppingCart
            11 -> ScreenAction.BackPressed
            12 -> ScreenAction.PickAddressDialogButton
            13 -> {
                // The pair carries the page first and the query second, but SearchNextPage takes
                // them the other way round: Pair(2, "milk") yields SearchNextPage("milk", 2).
                val (page, query) = value as Pair<Int, String>
                ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.search.ScreenAction.SearchNextPage(query, page)
            }
            14 -> SyncProducts
            15 -> OpenDelivery
            16 -> ru.ralvodex.dallavik.ui.shop.catalog.mvi.productcard.ScreenAction.BackPressed
            17 -> ru.ralvodex.dallavik.ui.shop.catalog.mvi.productcard.ScreenAction.ImageFocused(value as Int)
            18 -> FilterColorValueChanged(value as FilterColorValue)
            19 -> ru.ralvodex.dallavik.ui.shop.catalog.mvi.sharedcart.ScreenAction.AgeRestrictionDialogPositiveButton
            20 -> CameraPermissionGranted
            21 -> ShoppingCartUpdated(value as ShoppingCart)
            22 -> ChangeFlat(value as String)
            23 -> ShoppingCartChangeClicked
            24 -> Back
            25 -> LoadPage(value as Int)
            26 -> ProgressFormUpdated(value.uncheckedCast())
            27 -> ProductSwipeMenuStateChange(value as ProductSwipeMenuState)
            // After case 28 the else branch catches every remaining type, including negatives and
            // anything above 28. A mistyped index is therefore not rejected: it becomes
            // UpdateLceState, or fails on that cast.
            28 -> ShareClicked
            else -> UpdateLceState(value.uncheckedCast())
        }
    }
}
