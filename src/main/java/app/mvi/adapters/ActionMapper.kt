/*
 * Maps an upstream RxJava item to a screen action, state or value, with the branch fixed by the
 * kind code given to the constructor. Kinds 0, 3, 4, 5, 7, 9, 11, 14, 18, 23, 24, 25 and 28 ignore
 * the item and return a fixed object. Any kind above 28 or below 0 also ignores the item and falls
 * to AgeVerificationDialogDismissed. The other kinds cast the item to the type they expect and
 * wrap or unpack it, so an item of the wrong type throws ClassCastException inside the stream.
 */
package app.mvi.adapters

import io.reactivex.functions.Function
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.catalog.categories.sub.SubCategory
import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductItem
import ru.ralvodex.dallavik.domain.entities.sale.PromotionCollection
import ru.ralvodex.dallavik.domain.entities.shoppingcart.AddressSuggestDetails
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCart
import ru.ralvodex.dallavik.ui.profile.mvi.account.settings.CreateSharedAccount
import ru.ralvodex.dallavik.ui.profile.mvi.settings.ConfirmDeleteAccount
import ru.ralvodex.dallavik.ui.profile.mvi.settings.OpenNotificationsDialog
import ru.ralvodex.dallavik.ui.profile.mvi.settings.SnackbarErrorShown
import ru.ralvodex.dallavik.ui.profile.mvi.settings.TextChanged
import ru.ralvodex.dallavik.ui.profile.mvi.settings.deleteaccount.RetryDeleteAccount
import ru.ralvodex.dallavik.ui.sale.mvi.favourite.ClearRefresh
import ru.ralvodex.dallavik.ui.sale.mvi.gallery.ScreenAction
import ru.ralvodex.dallavik.ui.sale.mvi.list.CategorySelected
import ru.ralvodex.dallavik.ui.shared.accounts.invitation.OnNextIntent
import ru.ralvodex.dallavik.ui.shared.accounts.notifications.center.MarkNotificationRead
import ru.ralvodex.dallavik.ui.shared.accounts.sms.UpdateSmsState
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.category.BarcodeSearchClicked
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.category.ShoppingCartUpdated
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.favorite.AgeVerificationDialogNegativeButton
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.favorite.NextPageLoadingState
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.favorite.ProductItemSelectedEvent
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog.OpenCategory
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.subcategory.AgeVerificationDialogDismissed
import ru.ralvodex.dallavik.domain.entities.sale.WeeklyCatalog
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShippingAddress

/**
 * kind never changes after construction, so every item passed through one mapper instance takes
 * the same branch.
 */
class ActionMapper(private val kind: Int) : Function<Any, Any> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(source: Any): Any {
        return when (kind) {
            0 -> CreateSharedAccount
            1 -> OpenNotificationsDialog(source as Boolean)
            2 -> {
                // Triple's type arguments are erased, so this cast checks only that the item is a
                // Triple; a wrong element type fails later, where the values are used.
                val (first, second, third) = source as Triple<Int, Int?, String>
                TextChanged(first, second, third)
            }
            3 -> ConfirmDeleteAccount
            4 -> SnackbarErrorShown
            5 -> RetryDeleteAccount
            // Returns a one-element list holding the state's content, not an action object as most
            // other branches do.
            6 -> listOf((source as LceStateGeneric<WeeklyCatalog, Throwable>).asContent())
            7 -> ClearRefresh
            8 -> ScreenAction.WeeklyCatalogState((source as LceStateGeneric<WeeklyCatalog, Throwable>))
            9 -> CategorySelected
            // The star-projected cast accepts a state with any content type, and the second cast
            // then throws unless that content is a PromotionCollection.
            10 -> (source as LceStateGeneric<*, *>).asContent() as PromotionCollection
            11 -> OnNextIntent
            12 -> MarkNotificationRead(source as String)
            13 -> UpdateSmsState(source as LceStateGeneric<Unit, String>)
            14 -> BarcodeSearchClicked
            15 -> ShoppingCartUpdated(source as ShoppingCart)
            16 -> NextPageLoadingState(source as LceStateGeneric<Unit, String>)
            17 -> ProductItemSelectedEvent(source as ProductItem)
            18 -> AgeVerificationDialogNegativeButton
            // Only the id and context of the subcategory reach OpenCategory.
            19 -> (source as SubCategory)
                    .let { subcat ->
                        OpenCategory(subcat.id, subcat.context)
                    }
            // Fully qualified because the imported ScreenAction is the gallery one, and writing
            // ScreenAction alone here would resolve to that type.
            20 -> ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.productcard.ScreenAction.ShippingAddressUpdatedState(source as LceStateGeneric<ShippingAddress, String>)
            21 -> ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.productcard.ScreenAction.AddressSearchItemSelected(source as AddressSuggestDetails)
            22 -> ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.productcard.ScreenAction.ShareButton(source as String)
            23 -> ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.search.ScreenAction.SearchResultNothingFound
            24 -> ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.search.ScreenAction.MyAddressesClicked
            25 -> ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.AgeVerificationDialogNegativeButton
            26 -> {
                // page may be null, and only exactly 1 counts as the first page: (1, state) gives
                // SearchResultError, while (2, state) or (null, state) gives NextPageError, each
                // carrying the state's error.
                val (page, listState) = source as Pair<Int?, LceStateGeneric<*, String>>
                // An error on the first page fails the whole search result
                if (page == 1) {
                    ru.ralvodex.dallavik.ui.shop.catalog.mvi.search.ScreenAction.SearchResultError(listState.error)
                } else {
                    ru.ralvodex.dallavik.ui.shop.catalog.mvi.search.ScreenAction.NextPageError(listState.error)
                }
            }
            // The pair is ordered (page, query) but SearchNextPage takes the query first, so (3,
            // "milk") becomes SearchNextPage("milk", 3).
            27 -> (source as Pair<Int, String>)
                    .let { (page, query) ->
                        ru.ralvodex.dallavik.ui.shop.catalog.mvi.search.ScreenAction.SearchNextPage(query, page)
                    }
            28 -> ru.ralvodex.dallavik.ui.shop.catalog.mvi.search.ScreenAction.DoNothing
            else -> AgeVerificationDialogDismissed
        }
    }
}
