/*
 * Maps an incoming value to a screen action chosen by an integer kind, for use as an RxJava
 * Function in operators such as map. Some kinds ignore the input and return a fixed action, others
 * wrap the input after a cast, and kinds 12 and 27 unwrap content from an LceStateGeneric instead.
 * Any kind outside 0 to 28 yields the home Refresh action.
 */
package ui

import io.reactivex.functions.Function
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductItem
import ru.ralvodex.dallavik.domain.entities.catalog.search.CatalogSearchResponse
import ru.ralvodex.dallavik.domain.entities.profile.Profile
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCart
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCartLive
import ru.ralvodex.dallavik.ui.history.mvi.rating.RefreshClicked
import ru.ralvodex.dallavik.ui.profile.mvi.account.settings.ExitScreen
import ru.ralvodex.dallavik.ui.profile.mvi.addloyaltycard.CameraPermissionGranted
import ru.ralvodex.dallavik.ui.profile.mvi.main.ShowWriteEmail
import ru.ralvodex.dallavik.ui.profile.mvi.settings.UpdateForm
import ru.ralvodex.dallavik.ui.profile.mvi.settings.UpdateProfile
import ru.ralvodex.dallavik.ui.purchases.mvi.main.ClosePurchased
import ru.ralvodex.dallavik.ui.purchases.mvi.main.KeyboardToggled
import ru.ralvodex.dallavik.ui.purchases.mvi.main.PurchasesScreen
import ru.ralvodex.dallavik.ui.purchases.mvi.main.RefreshList
import ru.ralvodex.dallavik.ui.sale.mvi.favourite.ShowDetails
import ru.ralvodex.dallavik.ui.sale.mvi.list.CategoryClick
import ru.ralvodex.dallavik.ui.sale.mvi.sets.ClearFav
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.alcohol.transformers.UserAgeValidationState
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.favorite.LoadPage
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.favorite.ShoppingCartLiveUpdated
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.favorite.UserAgeValidationStateChanged
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog.AddressSearchDialogDismissed
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog.Refresh
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog.RefreshShippingCart
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.category.ShoppingCartUpdated
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.productcard.ScreenAction
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.CouponAddState

/**
 * The kind is fixed per instance, so one mapper always yields the same action type. An input of
 * the wrong type for its kind fails with ClassCastException inside apply.
 */
class ActionMapper(private val kind: Int) : Function<Any, Any> {

    override fun apply(o: Any): Any = when (kind) {
        0 -> RefreshClicked
        1 -> ExitScreen
        2 -> CameraPermissionGranted
        3 -> ShowWriteEmail
        4 -> UpdateForm(o.cast())
        5 -> UpdateProfile(o.cast())
        // RefreshList and ClosePurchased are constructed anew on every call, unlike the bare
        // object actions returned by the other input-free kinds.
        6 -> RefreshList()
        7 -> ClosePurchased()
        8 -> KeyboardToggled(o as PurchasesScreen.KeyboardToggleData)
        9 -> ShowDetails(o as Int)
        10 -> CategoryClick
        11 -> ClearFav
        // Returns the Profile itself rather than an action, read from the content property; a null
        // or non-Profile content throws here.
        12 -> (o as LceStateGeneric<*, *>).content as Profile
        13 -> UserAgeValidationStateChanged(o as UserAgeValidationState)
        14 -> LoadPage(o as Int)
        15 -> ShoppingCartLiveUpdated(o as ShoppingCartLive)
        16 -> Refresh
        17 -> RefreshShippingCart
        18 -> AddressSearchDialogDismissed
        19 -> ShoppingCartUpdated(o as ShoppingCart)
        20 -> ScreenAction.AddressSuggestUpdatedState(o.cast())
        21 -> ScreenAction.IncorrectAddressDialogDismiss
        22 -> ScreenAction.AddressSearchDialogDismissed
        23 -> ScreenAction.SetFavoriteState(o.cast())
        // Kinds 24 to 26 use the search screen's ScreenAction, which has the same simple name as
        // the imported product card ScreenAction, so the full name is needed.
        24 -> ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.search.ScreenAction.NavigateToShoppingCart
        25 -> ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.search.ScreenAction.ProductDecrementEvent(o as ProductItem)
        26 -> ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.search.ScreenAction.CategoryState(o.cast())
        // Like kind 12, but reads through asContent() and returns the CatalogSearchResponse
        // unwrapped rather than wrapped in an action.
        27 -> (o as LceStateGeneric<*, *>).asContent() as CatalogSearchResponse
        28 -> CouponAddState(o.cast())
        else -> ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.Refresh
    }

    // Unchecked cast; the target type is taken from the call site.
    @Suppress("UNCHECKED_CAST")
    private fun <T> Any.cast(): T = this as T
}
