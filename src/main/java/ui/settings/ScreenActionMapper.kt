/*
 * An Rx Function that turns an upstream value into a screen action, a state wrapper or extracted
 * content, using the one conversion chosen by the kind given at construction. A branch either
 * builds an action from the input, returns a fixed object and discards the input, or reshapes an
 * LceStateGeneric, as kinds 4, 15 and 22 do. The result is typed Any, so callers get no
 * compile-time check that it fits their stream.
 */
package ui.settings

import io.reactivex.functions.Function
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.catalog.go.Service
import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductFiltersAndSorting
import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductItem
import ru.ralvodex.dallavik.domain.entities.invitations.InvitationModel
import ru.ralvodex.dallavik.ui.profile.mvi.settings.PickTimeClicked
import ru.ralvodex.dallavik.ui.purchases.mvi.main.CancelAdding
import ru.ralvodex.dallavik.ui.sale.mvi.catalog.ScreenAction
import ru.ralvodex.dallavik.ui.sale.mvi.details.ActionClick
import ru.ralvodex.dallavik.ui.sale.mvi.favourite.BackClicked
import ru.ralvodex.dallavik.ui.sale.mvi.favourite.OnAttached
import ru.ralvodex.dallavik.ui.sale.mvi.pager.FavouriteClicked
import ru.ralvodex.dallavik.ui.shared.accounts.invitations.InvitationMarkClick
import ru.ralvodex.dallavik.ui.shared.accounts.notifications.center.OpenInvitationState
import ru.ralvodex.dallavik.ui.shared.accounts.sms.AddDigit
import ru.ralvodex.dallavik.ui.shared.accounts.unread.OpenInvitationIntent
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.favorite.ProductListState
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog.PickAddressDialogDismissed
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog.SyncProducts
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.OpenShoppingCart
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist.LoadPage
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist.ShoppingCartLoadingState
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist.SpecialOffersCategoriesDismissed

class ScreenActionMapper(
    private val kind: Int
) : Function<Any, Any> {

    override fun apply(t: Any): Any {
        return when (kind) {
            // kind is fixed per instance, so one mapper always takes the same branch. The input t
            // is cast to what that branch needs, and a mismatch from an explicit as throws
            // ClassCastException.
            0 -> {
                PickTimeClicked(t as Boolean)
            }
            // Object branches ignore t entirely, so any upstream value works.
            1 -> {
                CancelAdding
            }
            2 -> {
                // asType relies on the caller to pass a value of the type that the action's
                // constructor expects.
                ScreenAction.PromotionCatalogState(t.asType())
            }
            3 -> {
                ActionClick
            }
            // Yields the state's content as a List rather than a screen action; content that is
            // not a List fails the cast.
            4 -> {
                (t as LceStateGeneric<*, *>).asContent() as List<*>
            }
            5 -> {
                BackClicked
            }
            6 -> {
                OnAttached
            }
            7 -> {
                FavouriteClicked
            }
            8 -> {
                InvitationMarkClick(t as InvitationModel)
            }
            9 -> {
                OpenInvitationState(t.asType())
            }
            10 -> {
                AddDigit(t as Char)
            }
            11 -> {
                OpenInvitationIntent(t as InvitationModel)
            }
            12 -> {
                ProductListState(t.asType())
            }
            13 -> {
                SyncProducts
            }
            14 -> {
                PickAddressDialogDismissed
            }
            15 -> {
                val source = t as LceStateGeneric<*, *>
                // keep only the fact that the service arrived, not the service itself
                val content = source.content?.let {
                    // The cast makes non-Service content throw. Null content skips the let block
                    // and stays null, so loading and error states pass through.
                    it as Service
                    Unit
                }
                // Rebuilds the state with Unit in place of the service and carries over isLoading
                // and error; for example, content Service becomes Unit.
                LceStateGeneric(source.isLoading, content, source.error)
            }
            16 -> {
                ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.productcard.ScreenAction.PickAddressDialogDismissed
            }
            17 -> {
                ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.search.ScreenAction.AddressSuggestUpdatedState(t.asType())
            }
            18 -> {
                ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.search.ScreenAction.ProductItemClicked(t as ProductItem)
            }
            19 -> {
                OpenShoppingCart
            }
            20 -> {
                ru.ralvodex.dallavik.ui.shop.catalog.mvi.marketplace.ScreenAction.CatalogState(t.asType())
            }
            21 -> {
                ru.ralvodex.dallavik.ui.shop.catalog.mvi.productcard.ScreenAction.SetFavoriteState(t.asType())
            }
            // Returns the filters object itself; null content throws NullPointerException from the
            // !! operator.
            22 -> {
                (t as LceStateGeneric<*, *>).content!! as ProductFiltersAndSorting
            }
            23 -> {
                LoadPage(t as Int)
            }
            24 -> {
                SpecialOffersCategoriesDismissed
            }
            25 -> {
                ShoppingCartLoadingState(t.asType())
            }
            26 -> {
                // An input of 1 gives SearchResultLoading(true), and any other Int gives
                // NextPageLoading(true); for example, 3 becomes NextPageLoading(true).
                if (t as Int == 1) {
                    ru.ralvodex.dallavik.ui.shop.catalog.mvi.search.ScreenAction.SearchResultLoading(true)
                } else {
                    ru.ralvodex.dallavik.ui.shop.catalog.mvi.search.ScreenAction.NextPageLoading(true)
                }
            }
            27 -> {
                ru.ralvodex.dallavik.ui.shop.catalog.mvi.search.ScreenAction.SearchInput(t as String, true)
            }
            28 -> {
                // The pair arrives as (page, query), but the action takes the query first, so the
                // order is swapped; for example, (2, "milk") becomes SearchNextPage("milk", 2).
                val (page, query) = t as Pair<*, *>
                ru.ralvodex.dallavik.ui.shop.catalog.mvi.search.ScreenAction.SearchNextPage(query as String, page as Int)
            }
            else -> {
                // Every kind outside 0 to 28, negatives included, maps to the age restriction
                // dismissal and ignores the input.
                ru.ralvodex.dallavik.ui.shop.catalog.mvi.search.ScreenAction.AgeRestrictionDialogDismissed
            }
        }
    }

    // Unchecked cast to the type that the action's constructor takes.
    @Suppress("UNCHECKED_CAST")
    private fun <T> Any.asType(): T = this as T
}
