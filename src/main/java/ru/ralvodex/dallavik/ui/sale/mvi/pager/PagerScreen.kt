/*
 * Defines the sales pager contract: the ViewState the presenter reduces, the two view intents it
 * subscribes to, and a Renderer that splits a state into per-field render calls.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.pager

import io.reactivex.Observable
import ru.ralvodex.base.ui.mvi.core.MviView
import ru.ralvodex.dallavik.domain.sale.entities.SalePage

/**
 * Passed as the RouteContext scope when the presenter pushes the favourites route.
 */
const val SALE_SCREEN_SCOPE_NAME = "SalesPagerController"

interface PagerScreen {

    /**
     * The page stays null until the first SelectPage action is reduced.
     */
    data class ViewState(
        val page: SalePage? = null,
        val pages: List<SalePage>? = null,
        val allPromoTitle: CharSequence,
        val personalPromoTitle: CharSequence,
        val listIsEmpty: Boolean = true,
        val isLoading: Boolean = true,
        val toolbarHeader: CharSequence,
        val toolbarFavorite: CharSequence
    )

    interface View : MviView<ViewState> {
        fun onChangePageIntent(): Observable<SalePage>
        fun onFavouriteClicked(): Observable<Unit>
    }

    /**
     * Each render method takes only the fields it needs, so the titles are passed together with
     * the pages list.
     */
    interface Renderer {
        fun renderIsLoading(isLoading: Boolean)
        fun renderListIsEmpty(listIsEmpty: Boolean)
        fun renderPage(page: SalePage?)
        fun renderPages(
            pages: List<SalePage>?,
            allPromoTitle: CharSequence,
            personalPromoTitle: CharSequence
        )

        fun renderToolbar(toolbarHeader: CharSequence, toolbarFavorite: CharSequence)
    }
}
