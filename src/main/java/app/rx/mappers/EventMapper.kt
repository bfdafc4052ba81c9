/*
 * Turns values from an RxJava stream into events for several screens, with the mapping chosen by
 * an integer type given at construction. Most cases wrap the value in an event or ignore it and
 * return a fixed object. Cases 0 and 20 instead return plain data pulled out of the value. A value
 * of the wrong type throws ClassCastException at the cast for its case.
 */
package app.rx.mappers

import io.reactivex.functions.Function
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.Deeplink
import ru.ralvodex.dallavik.domain.entities.DeeplinkData
import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductItem
import ru.ralvodex.dallavik.domain.entities.profile.Profile
import ru.ralvodex.dallavik.domain.entities.sale.PromotionItem
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCartLive
import ru.ralvodex.dallavik.ui.sale.mvi.favourite.UpdateIsLoggedIn
import ru.ralvodex.dallavik.ui.sale.mvi.list.UpdatePromoCollections
import ru.ralvodex.dallavik.ui.sale.mvi.preferred.UpdatePersonalPromotion
import ru.ralvodex.dallavik.ui.shared.accounts.notifications.center.DeeplinkEvent
import ru.ralvodex.dallavik.ui.shared.accounts.success.CompleteRegistration
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.favorite.DeliveryChangePositiveButton
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.favorite.Refresh
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog.PickAddressBackButton
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog.ToMuchProductsDialogDismissed
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog.UpdateTitleWelcomeLoader
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.productcard.ScreenAction
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.ProductIncrementEvent
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productfilter.FilterTextCleared
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.subcategory.OpenShoppingCart
import ru.ralvodex.dallavik.ui.shop.mvi.addresssearch.UpdateAddressSuggest
import ru.ralvodex.dallavik.ui.shop.mvi.delivery.ChangeFloor
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.RefreshState

/** Maps stream values to screen events; [type] selects the mapping. */
class EventMapper(@JvmField val type: Int) : Function<Any, Any> {

    // Unchecked cast whose target type is inferred from the call site.
    @Suppress("UNCHECKED_CAST")
    private fun <T> Any.uncheckedCast(): T = this as T

    override fun apply(value: Any): Any {
        return when (type) {
            // Case 0 returns the unwrapped content itself rather than an event, then hard-casts
            // it. A content value that is not a PromotionItem throws here.
            0 -> (value as LceStateGeneric<*, *>).asContent() as PromotionItem
            // Same unwrapping as case 0, with the Boolean content becoming the logged-in flag.
            1 -> UpdateIsLoggedIn((value as LceStateGeneric<*, *>).asContent() as Boolean)
            2 -> UpdatePromoCollections(value.uncheckedCast())
            3 -> UpdatePersonalPromotion(value.uncheckedCast())
            4 -> DeeplinkEvent(value as DeeplinkData)
            5 -> CompleteRegistration
            6 -> Refresh
            7 -> DeliveryChangePositiveButton
            // Only the profile's first name reaches the loader title; the rest of the Profile is
            // dropped.
            8 -> UpdateTitleWelcomeLoader((value as Profile).firstName)
            9 -> ToMuchProductsDialogDismissed
            10 -> PickAddressBackButton
            11 -> ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.category.Refresh
            // A true value yields SwitchedToCount and a false value SwitchedToWeight.
            12 -> if (value as Boolean) ScreenAction.SwitchedToCount else ScreenAction.SwitchedToWeight
            13 -> ScreenAction.ProductDetailsState(value.uncheckedCast())
            14 -> ScreenAction.PickAddressBackButton
            15 -> ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.search.ScreenAction.ShoppingCartLiveUpdated(
                value as ShoppingCartLive
            )
            // Every emission is wrapped with the same constant true as the second argument,
            // whatever the text.
            16 -> ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.search.ScreenAction.SearchInput(value as String, true)
            17 -> ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.search.ScreenAction.UserScroll
            18 -> ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.DeeplinkEvent(value as Deeplink.OnlineShop)
            19 -> ProductIncrementEvent(value as ProductItem)
            // Like case 0, this returns plain data, the deeplink held in the DeeplinkData, not an
            // event object.
            20 -> (value as DeeplinkData).deeplink
            21 -> ru.ralvodex.dallavik.ui.shop.catalog.mvi.productcard.ScreenAction.DeliveryChangePositiveButton
            22 -> FilterTextCleared(value as String)
            23 -> ru.ralvodex.dallavik.ui.shop.catalog.mvi.search.ScreenAction.SyncProducts
            24 -> ru.ralvodex.dallavik.ui.shop.catalog.mvi.sharedcart.ScreenAction.ShoppingCartLiveUpdated(
                value as ShoppingCartLive
            )
            25 -> OpenShoppingCart
            // Only the Promo subtype of OnlineShop is accepted here, whereas case 18 takes any
            // OnlineShop deeplink.
            26 -> ru.ralvodex.dallavik.ui.shop.catalog.mvi.subcategory.DeeplinkEvent(
                value as Deeplink.OnlineShop.Promo
            )
            27 -> UpdateAddressSuggest(value.uncheckedCast())
            // Case 28 wraps the floor text. Every other type, including negatives and numbers
            // above 28, falls through to RefreshState without reading the value.
            28 -> ChangeFloor(value as String)
            else -> RefreshState
        }
    }
}
