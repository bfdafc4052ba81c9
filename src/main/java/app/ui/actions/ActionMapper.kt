/*
 * Turns upstream values into screen actions inside RxJava streams. Each instance is built with a
 * fixed index, and apply picks its branch from that index alone, never from the item's runtime
 * type. A branch casts and wraps the item, reshapes it, or ignores it and returns a fixed value.
 * The index and the emitted type must therefore agree, or the cast throws ClassCastException
 * inside the stream.
 */
package app.ui.actions

import io.reactivex.functions.Function
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductItem
import ru.ralvodex.dallavik.domain.entities.profile.Profile
import ru.ralvodex.dallavik.domain.entities.shoppingcart.Customer
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCart
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCartLive
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.UpdateTitleWelcomeLoader
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productcard.ScreenAction
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productfilter.FilterSliderValueChanged
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productfilter.entities.FilterSliderValue
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist.ShoppingCartItemsUpdateState
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.subcategory.BarcodeSearchClicked
import ru.ralvodex.dallavik.ui.shop.mvi.delivery.AddAddress
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.CancelOrderClicked
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.UpdateEvaluationState
import ru.ralvodex.dallavik.ui.shop.mvi.orders.history.CancelDialogDismissed
import ru.ralvodex.dallavik.ui.shop.mvi.shipping.ShippingScreen
import ru.ralvodex.dallavik.ui.shop.mvi.shipping.TimeDialogSelected
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.ShareCartState
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.UnavailableProductsDismissed
import ru.ralvodex.dallavik.ui.shops.mvi.list.UpdateShops
import ru.ralvodex.dallavik.ui.shops.mvi.map.SaveSelectedShop
import ru.ralvodex.dallavik.ui.wallet.mvi.information.ScreenActions
import ru.ralvodex.dallavik.ui.wallet.mvi.kd.auth.AuthScreenAction
import ru.ralvodex.dallavik.ui.wallet.mvi.kd.confirm.ConfirmAuthAction
import ru.ralvodex.dallavik.domain.entities.orders.OrderEvaluation
import ru.ralvodex.dallavik.domain.entities.shops.Shop

/**
 * Implements RxJava's Function so an instance can be passed straight to operators such as map.
 */
internal class ActionMapper(private val index: Int) : Function<Any, Any> {
    override fun apply(item: Any): Any = when (index) {
        // Only firstName is read from the profile, and a non-Profile item throws instead of
        // yielding an action.
        0 -> item.let {
            val profile: Profile = it as Profile
            UpdateTitleWelcomeLoader(profile.firstName)
        }
        // The item is discarded here, so any emission yields the same action whatever its value or
        // type.
        1 -> ScreenAction.SyncProducts
        2 -> ScreenAction.AgeRestrictionDialogPositiveButton
        3 -> FilterSliderValueChanged(item as FilterSliderValue)
        // Generics are erased at run time, so this cast checks only that the item is an
        // LceStateGeneric, not its type arguments.
        4 -> ShoppingCartItemsUpdateState(item as LceStateGeneric<Unit, String>)
        5 -> ru.ralvodex.dallavik.ui.shop.catalog.mvi.search.ScreenAction.ShoppingCartLiveUpdated(item as ShoppingCartLive)
        6 -> ru.ralvodex.dallavik.ui.shop.catalog.mvi.search.ScreenAction.ProductItemClicked(item as ProductItem)
        7 -> ru.ralvodex.dallavik.ui.shop.catalog.mvi.sharedcart.ScreenAction.SyncProducts
        8 -> ru.ralvodex.dallavik.ui.shop.catalog.mvi.sharedcart.ScreenAction.SelectAllCheckboxChanged(
            item as Boolean
        )
        9 -> BarcodeSearchClicked
        10 -> AddAddress
        // Returns the result of asContent on the customer state directly, without wrapping it in
        // an action class.
        11 -> (item as LceStateGeneric<Customer, Throwable>)
            .asContent()
        12 -> CancelOrderClicked
        13 -> UpdateEvaluationState((item as LceStateGeneric<OrderEvaluation, Throwable>))
        14 -> CancelDialogDismissed
        15 -> TimeDialogSelected(item as ShippingScreen.ShippingTimeUi)
        // Keeps isLoading and error but swaps the content for Unit: content?.let {} is Unit when a
        // cart is present and null otherwise, so the cart itself is dropped.
        16 -> (item as LceStateGeneric<ShoppingCart, Throwable>).run {
            LceStateGeneric(
                isLoading,
                content?.let {}, error
            )
        }
        17 -> ShareCartState(item as LceStateGeneric<Int, String>)
        // The Unit cast makes any non-Unit item throw before UnavailableProductsDismissed is
        // returned.
        18 -> (item as Unit)
            .let { UnavailableProductsDismissed }
        19 -> UpdateShops(item as List<Shop>)
        20 -> SaveSelectedShop
        21 -> ru.ralvodex.dallavik.ui.shops.mvi.rating.ScreenAction.ImageSelectionDialogCancel
        22 -> ru.ralvodex.dallavik.ui.shops.mvi.rating.ScreenAction.EmailInput(item as String)
        23 -> ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.funding.ScreenAction.ErrorBackButton
        24 -> ScreenActions.Support
        25 -> AuthScreenAction.PhoneUpdatedAction(item as String)
        26 -> ru.ralvodex.dallavik.ui.wallet.mvi.kd.auth_new_flow.ScreenActions.ClearError
        27 -> ConfirmAuthAction.ResendCode
        28 -> ConfirmAuthAction.WalletState(item as LceStateGeneric<Unit, Throwable>)
        else -> (item as Triple<*, *, *>).run {
            ru.ralvodex.dallavik.ui.wallet.mvi.kd.upread.ScreenAction.FocusChanged(
                first as Int,
                second as Boolean,
                third as Boolean
            )
        }
    }
}
