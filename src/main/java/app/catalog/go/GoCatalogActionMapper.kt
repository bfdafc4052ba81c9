/*
 * Turns values from reactive streams into screen actions for several MVI screens, with one mapper
 * per stream selected by kind. apply casts the value to the type its kind expects and wraps it in
 * an action, while kinds without a payload return a fixed object. A value of the wrong type throws
 * ClassCastException inside the stream.
 */
package app.catalog.go

import io.reactivex.functions.Function
import ru.ralvodex.dallavik.domain.entities.catalog.go.PromotionCategory
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCart
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCartLive
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog.BannerClicked
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog.OpenCategory
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.category.CameraPermissionGranted
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.productcard.ScreenAction
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.BannersState
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.NewsErrorClear
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.ShoppingCartUpdated
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productfilter.MultiSelectDialogSubmitted
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productfilter.ProductFilterScreen
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist.OpenShoppingCart
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist.ShoppingCartLiveUpdated
import ru.ralvodex.dallavik.ui.shop.mvi.delivery.AddressHistoryUpdated
import ru.ralvodex.dallavik.ui.shop.mvi.deliverycontact.PhoneChanged
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.CancelDialogDismissed
import ru.ralvodex.dallavik.ui.shop.mvi.shipping.AddAddress
import ru.ralvodex.dallavik.ui.shop.mvi.shipping.ProgressFormUpdated
import ru.ralvodex.dallavik.ui.shop.mvi.shipping.ShippingMethodDialogDismissed
import ru.ralvodex.dallavik.ui.shop.mvi.shipping.UnavailableProductsDeleted
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.ClearMyCart
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.UnavailableProductsDelete
import ru.ralvodex.dallavik.ui.shops.mvi.list.ApplyShopsFilter
import ru.ralvodex.dallavik.ui.shops.mvi.map.MyLocationOnMapChanged
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.banners.WestpowerBanner
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShippingAddress

// kind selects which stream value is mapped to which screen action
class GoCatalogActionMapper(val kind: Int) : Function<Any, Any> {
    /**
     * Kinds 0, 1, 5, 7 to 9, 11, 13, 15 to 18, 20, 24 and 25 read the value, and all others ignore
     * it.
     */
    override fun apply(value: Any): Any {
        return when (kind) {
            0 -> {
                // Only the category's id and context reach OpenCategory.
                val category = value as PromotionCategory
                OpenCategory(category.id, category.context)
            }
            // The value must be a boxed Long, and an Int fails the cast instead of widening.
            1 -> BannerClicked(value as Long)
            2 -> CameraPermissionGranted
            3 -> ScreenAction.FavoriteButton
            4 -> ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.search.ScreenAction.IncorrectAddressDialogDismiss
            5 -> {
                // Expects a Pair such as cart to true. Each element is cast on its own, so a wrong
                // type in either one fails here.
                val pair = value as Pair<*, *>
                ShoppingCartUpdated(pair.first as ShoppingCart, pair.second as Boolean)
            }
            6 -> NewsErrorClear
            7 -> ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.BannerClicked(value as Long)
            // Generic arguments are erased, so this cast only checks the LceStateGeneric class,
            // and a wrong content type is not caught here.
            8 -> BannersState(value as LceStateGeneric<List<WestpowerBanner>, String>)
            9 -> ru.ralvodex.dallavik.ui.shop.catalog.mvi.productcard.ScreenAction.ShoppingCartLiveUpdated(value as ShoppingCartLive)
            10 -> ru.ralvodex.dallavik.ui.shop.catalog.mvi.productcard.ScreenAction.ProductQuantityDecremented
            11 -> MultiSelectDialogSubmitted(value as ProductFilterScreen.MultiSelectDialogResult)
            12 -> OpenShoppingCart
            13 -> ShoppingCartLiveUpdated(value as ShoppingCartLive)
            14 -> ru.ralvodex.dallavik.ui.shop.catalog.mvi.sharedcart.ScreenAction.DeliveryRestrictionDialogNegativeButton
            // Returns a trimmed String, not an action, so "  abc " becomes "abc".
            15 -> (value as String).trim()
            // Like kind 8, this cast only checks the LceStateGeneric class.
            16 -> AddressHistoryUpdated(value as LceStateGeneric<List<ShippingAddress>, String>)
            17 -> PhoneChanged(value as String)
            18 -> {
                // keeps only whether a customer is present
                val state = value as LceStateGeneric<*, *>
                // Any non-null content becomes Unit and null stays null, while isLoading and error
                // pass through, so the payload is dropped.
                LceStateGeneric(
                    isLoading = state.isLoading,
                    content = if (state.content != null) Unit else null,
                    error = state.error
                )
            }
            19 -> CancelDialogDismissed
            20 -> ProgressFormUpdated(value as LceStateGeneric<Unit, String>)
            21 -> AddAddress
            22 -> ShippingMethodDialogDismissed
            23 -> ru.ralvodex.dallavik.ui.shop.mvi.shipping.NewsErrorClear
            24 -> UnavailableProductsDeleted(value as ShoppingCart)
            25 -> UnavailableProductsDelete(value as ShoppingCart)
            26 -> ClearMyCart
            27 -> ApplyShopsFilter
            // Kind 28 is the last explicit case, and every other number, negatives included, falls
            // to the rating screen's CloseDialogDismiss.
            28 -> MyLocationOnMapChanged
            else -> ru.ralvodex.dallavik.ui.shops.mvi.rating.ScreenAction.CloseDialogDismiss
        }
    }
}
