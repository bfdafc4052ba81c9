/*
 * Turns each value passed through an RxJava Function into the object for one screen, chosen by the
 * integer type fixed at construction. Most branches ignore the value and return a fixed action.
 * The rest cast the value to the type that branch expects and wrap or unwrap it. Type 11 is the
 * exception: it yields a Profile rather than an action. A value of the wrong type for the
 * configured branch fails with a cast exception inside apply.
 */
package actionmapping

import io.reactivex.functions.Function
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.profile.Profile
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCart
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCartLive
import ru.ralvodex.dallavik.ui.shared.accounts.notifications.message.ClipboardCopied
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.barcodesearch.ScreenAction
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.category.AgeVerificationDialogNegativeButton
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.category.Refresh
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.favorite.ShoppingCartUpdated
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog.BarcodeSearchClicked
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog.ShippingAddressUpdatedState
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.search.entities.GoSearchResponseListUiState
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.AdsDialogDismissed
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.CategoryViewTypeChange
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productfilter.Close
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist.Back
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist.SearchClicked
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist.SpecialOffersCategoriesSelected
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist.SyncProducts
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.subcategory.SubCategoryListState
import ru.ralvodex.dallavik.ui.shop.mvi.addresssearch.SaveAddress
import ru.ralvodex.dallavik.ui.shop.mvi.delivery.ShopChooserClicked
import ru.ralvodex.dallavik.ui.shop.mvi.deliverycontact.NextClicked
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.CloneToCartResult
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.ShippingMethodErrorDialogDismissed
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.WalletPay

/**
 * Maps view events to screen actions; [type] selects the mapping that is applied.
 */
class FunctionActionMapper(@JvmField val type: Int) : Function<Any, Any?> {

    /**
     * Each type from 0 to 28 has its own branch. Any other number, negative ones included, reaches
     * the else branch and must be given a Pair of two Strings.
     */
    override fun apply(value: Any): Any? =
        when (type) {
            0 -> ClipboardCopied
            1 -> ScreenAction.BackPressed
            2 -> AgeVerificationDialogNegativeButton
            3 -> Refresh
            // The value must be a ShoppingCart here, otherwise the cast throws.
            4 -> ShoppingCartUpdated(value as ShoppingCart)
            5 -> ShippingAddressUpdatedState(value.castTo())
            6 -> BarcodeSearchClicked
            7 -> ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.productcard.ScreenAction.ShoppingCartLiveUpdated(value as ShoppingCartLive)
            8 -> {
                // Expects a Pair whose first element is the page number, possibly null, and whose
                // second is an LCE state carrying the error.
                val (page, state) = value as Pair<*, *>
                val pageNumber = page as Int?
                val result = state as LceStateGeneric<*, *>
                // Only an error on the first page is reported as a search error
                if (pageNumber != 1) {
                    // A null page also lands here: (2, state) and (null, state) give
                    // NextPageError, while (1, state) gives SearchResultError. In both branches a
                    // null error makes the String cast fail.
                    ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.search.ScreenAction.NextPageError(result.error as String)
                } else {
                    ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.search.ScreenAction.SearchResultError(result.error as String)
                }
            }
            9 -> ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.search.ScreenAction.PickAddressDialogDismissed
            10 -> ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.search.ScreenAction.SearchResultContent(value as GoSearchResponseListUiState)
            // Returns the profile content itself, cast to a nullable Profile, so this mapping
            // produces data rather than a screen action.
            11 -> (value as LceStateGeneric<*, *>).content as Profile?
            12 -> CategoryViewTypeChange
            13 -> AdsDialogDismissed
            14 -> ru.ralvodex.dallavik.ui.shop.catalog.mvi.marketplace.ScreenAction.Refresh
            15 -> Close
            16 -> Back
            17 -> SearchClicked
            18 -> SpecialOffersCategoriesSelected(value.castTo())
            19 -> SyncProducts
            20 -> ru.ralvodex.dallavik.ui.shop.catalog.mvi.search.ScreenAction.ShoppingCartUpdated(value as ShoppingCart)
            21 -> ru.ralvodex.dallavik.ui.shop.catalog.mvi.search.ScreenAction.AgeVerificationDialogNegativeButton
            22 -> ru.ralvodex.dallavik.ui.shop.catalog.mvi.sharedcart.ScreenAction.InformationDialogDismissed
            23 -> SubCategoryListState(value.castTo())
            24 -> SaveAddress
            25 -> ShopChooserClicked
            26 -> NextClicked
            27 -> CloneToCartResult(value.castTo())
            28 -> ShippingMethodErrorDialogDismissed
            else -> {
                // The first element becomes WalletPay's first argument and the second its second,
                // and both must be Strings.
                val pair = value as Pair<*, *>
                WalletPay(pair.first as String, pair.second as String)
            }
        }

    /**
     * castTo lets the expected constructor parameter type choose T, so calls such as the one for
     * SpecialOffersCategoriesSelected need no written type. The cast is unchecked, hence the
     * suppression.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> Any.castTo(): T = this as T
}
