/*
 * Declares the contract for the favourite sales screen. The View exposes each user event as an
 * RxJava Observable and receives a ViewState to show. The Renderer splits drawing into three
 * calls: the favourites list, the empty state and the refresh indicator. ViewState carries both
 * the data and the texts those calls display.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.favourite

import io.reactivex.Observable
import ru.ralvodex.base.ui.mvi.core.MviView
import ru.ralvodex.dallavik.domain.entities.sale.PromotionItem

interface FavouriteSalesScreen {

    interface View : MviView<ViewState> {

        fun onBackClicked(): Observable<Unit>
        fun onAttached(): Observable<Unit>
        fun onLoginClick(): Observable<Unit>
        fun onRefresh(): Observable<Unit>
        fun onClearRefresh(): Observable<Unit>
        fun onOpenDetails(): Observable<Int>
        fun onFavouriteClicked(): Observable<PromotionItem>
        fun onAnalyticsScroll(): Observable<Unit>
    }

    interface Renderer {
        fun renderFavourites(
            sales: List<PromotionItem>?,
            defaultCategoryName: CharSequence,
            favouritesButtonText: CharSequence
        )

        fun renderIsEmpty(
            isEmpty: Boolean,
            isLoggedIn: Boolean?,
            noFavouritesTitle: CharSequence,
            noFavouritesDescription: CharSequence
        )

        fun renderIsRefreshing(isRefreshing: Boolean?)
    }

    /**
     * The sales, login and refreshing fields default to null, and isEmpty defaults to false. The
     * four text fields have no defaults, so every construction of ViewState must supply them.
     */
    data class ViewState(
        val sales: List<PromotionItem>? = null,
        val isLoggedIn: Boolean? = null,
        val isRefreshing: Boolean? = null,
        val isEmpty: Boolean = false,
        val defaultCategoryName: CharSequence,
        val favouritesButtonText: CharSequence,
        val noFavouritesTitle: CharSequence,
        val noFavouritesDescription: CharSequence
    )
}
