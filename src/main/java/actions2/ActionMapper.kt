/*
 * Converts one upstream value into a screen action or event object for one of many MVI screens.
 * The kind set in the constructor is fixed for the instance's lifetime, so each instance always
 * performs the same conversion. apply matches kind against 0 to 28 and casts the incoming value to
 * the type that branch expects. Any other kind, negative ones included, falls to the partner-set
 * branch. A value of the wrong runtime class makes the cast throw ClassCastException inside apply,
 * which surfaces as an error in the RxJava stream using this function.
 */
package actions2

import io.reactivex.functions.Function
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.catalog.categories.simple.SimpleCategory
import ru.ralvodex.dallavik.domain.entities.shoppingcart.AddressSuggestDetails
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCart
import ru.ralvodex.dallavik.domain.entities.shops.Shop
import ru.ralvodex.dallavik.domain.shop.shoppingcart.CouponOperation
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.category.OpenCategory
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.search.ScreenAction
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.ReferralCodeClicked
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.UpdateProfileState
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productfilter.Submit
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist.DeliveryChangeNegativeButton
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist.ShoppingCartUpdated
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.subcategory.CameraPermissionDialogDismissed
import ru.ralvodex.dallavik.ui.shop.mvi.deliverycontact.ContactDialogClosed
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.RatingDialogDismiss
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.UnbindCard
import ru.ralvodex.dallavik.ui.shop.mvi.orders.history.Reload
import ru.ralvodex.dallavik.ui.shop.mvi.shipping.GoToShoppingCartClicked
import ru.ralvodex.dallavik.ui.shop.mvi.shipping.HistoryAddressesDialogDismissed
import ru.ralvodex.dallavik.ui.shop.mvi.shipping.OpenDateChooser
import ru.ralvodex.dallavik.ui.shop.mvi.shipping.ShippingMethodsUpdated
import ru.ralvodex.dallavik.ui.shop.mvi.shipping.dialog.ShippingMethodUi
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.CouponState
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.DeleteProductAccept
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.ShareCartLinkCreated
import ru.ralvodex.dallavik.ui.shops.mvi.details.BackPressed
import ru.ralvodex.dallavik.ui.shops.mvi.filter.UpdatePartners
import search.entities.SearchResponseListUiState

// Maps a stream value to a screen action; kind selects which mapping applies.
class ActionMapper(private val kind: Int): Function<Any, Any> {
    /**
     * Generic casts such as Pair<Int, String> or List<ShippingMethodUi> check only the raw class
     * at runtime, because type arguments are erased. Mismatched element types pass here and fail
     * later, where the elements are used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(t: Any): Any =
        when(kind) {
             0 -> OpenCategory(t as SimpleCategory)
             // The first component, bound to it, is passed second, so Pair(2, "milk") becomes
             // SearchNextPage("milk", 2).
             1 -> { val (it, query) = t as Pair<Int, String>
                        ScreenAction.SearchNextPage(query, it)   }
             2 -> ScreenAction.AddressSearchItemSelected(t as AddressSuggestDetails)
             // Unlike kind 0, which wraps the whole category, this builds the home screen's
             // OpenCategory from only the category's id, context and isAlcohol fields.
             3 -> { val it = t as SimpleCategory
                        ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.OpenCategory(it.id, it.context, it.isAlcohol)   }
             4 -> UpdateProfileState(t as LceStateGeneric<Unit, String>)
             5 -> ReferralCodeClicked(t as String)
             // true selects SwitchedToCount and false selects SwitchedToWeight; a non-Boolean
             // value throws on the cast.
             6 -> {
                        if (t as Boolean) ru.ralvodex.dallavik.ui.shop.catalog.mvi.productcard.ScreenAction.SwitchedToCount
                        else ru.ralvodex.dallavik.ui.shop.catalog.mvi.productcard.ScreenAction.SwitchedToWeight       }
             // Kinds like this one return a fixed object and ignore t entirely, so the upstream
             // value only acts as a trigger.
             7 -> ru.ralvodex.dallavik.ui.shop.catalog.mvi.productcard.ScreenAction.AgeRestrictionDialogDismissed
             8 -> Submit
             9 -> ShoppingCartUpdated(t as ShoppingCart)
            10 -> DeliveryChangeNegativeButton
            11 -> ru.ralvodex.dallavik.ui.shop.catalog.mvi.search.ScreenAction.SearchResultContent(t as SearchResponseListUiState)
            12 -> ru.ralvodex.dallavik.ui.shop.catalog.mvi.search.ScreenAction.DeliveryChangePositiveButton
            13 -> ru.ralvodex.dallavik.ui.shop.catalog.mvi.sharedcart.ScreenAction.CartItemsUpdateState(t as LceStateGeneric<Unit, String>)
            14 -> ru.ralvodex.dallavik.ui.shop.catalog.mvi.sharedcart.ScreenAction.AgeRestrictionDialogNegativeButton
            15 -> ru.ralvodex.dallavik.ui.shop.catalog.mvi.sharedcart.ScreenAction.OverloadItemsState(t as List<Nothing>)
            16 -> CameraPermissionDialogDismissed
            17 -> ContactDialogClosed
            18 -> UnbindCard(t as LceStateGeneric<String, String>)
            19 -> RatingDialogDismiss
            20 -> Reload
            21 -> ShippingMethodsUpdated(t as List<ShippingMethodUi>)
            22 -> OpenDateChooser
            23 -> HistoryAddressesDialogDismissed
            24 -> GoToShoppingCartClicked
            25 -> ShareCartLinkCreated(t as String)
            26 -> DeleteProductAccept
            // The pair is split and rebuilt as CouponState, with the status first and the coupon
            // operation second.
            27 -> { val (status, operation) = t as Pair<LceStateGeneric<String, String>, CouponOperation>
                        CouponState(status, operation)          }
            28 -> BackPressed
            else -> UpdatePartners((t as LceStateGeneric<Set<Shop.Partner>, *>).asContent())
        }
}
