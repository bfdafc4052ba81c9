/*
 * Defines the contract of a product rating screen in an MVI setup. View exposes user clicks as
 * RxJava Observables and is an MviView of ViewState, Renderer takes that state in groups of
 * fields, and ViewState holds the loading flags, the nullable purchase list, error data and all
 * display texts.
 */
package ru.ralvodex.dallavik.ui.history.mvi.rating

import io.reactivex.Observable
import ru.ralvodex.base.ui.mvi.core.MviView
import ru.ralvodex.dallavik.domain.entities.history.Purchase

const val PRODUCT_RATING_SCOPE = "ProductRatingScreenScope"

interface ProductRatingScreen {

    interface View : MviView<ViewState> {

        fun onRefreshClicked(): Observable<Unit>

        fun onBackClicked(): Observable<Unit>

        /**
         * Each click emits a String, unlike the Unit streams for refresh and back.
         */
        fun onEvaluationClickListener(): Observable<String>

        fun onItemClickListener(): Observable<String>
    }

    interface Renderer {

        fun renderIsLoading(isLoading: Boolean)

        fun renderUpdatingData(updatingData: Boolean)

        fun renderError(error: String?)

        /**
         * The list may be null, as in ViewState, and arrives with its button and empty-list texts.
         */
        fun renderList(
            list: List<Purchase>?,
            evaluationButtonText: CharSequence,
            ratingProductViewText: CharSequence,
            emptyListTitle: CharSequence,
            emptyListDescription: CharSequence
        )

        fun renderTitles(
            toolbarTitle: CharSequence,
            ratingTitle: CharSequence,
            loaderText: CharSequence
        )

        fun renderErrorView(errorItem: ErrorItem)
    }

    /**
     * errorItem can never be null, while error is a separate nullable String.
     */
    data class ViewState(
        val isLoading: Boolean,
        val error: String?,
        val list: List<Purchase>?,
        val updatingData: Boolean,
        val errorItem: ErrorItem,
        val toolbarTitle: CharSequence,
        val ratingTitle: CharSequence,
        val evaluationButtonText: CharSequence,
        val ratingProductViewText: CharSequence,
        val loaderText: CharSequence,
        val emptyListTitle: CharSequence,
        val emptyListDescription: CharSequence
    )

    data class ErrorItem(
        val errorTitle: CharSequence,
        val errorDescription: CharSequence,
        val errorButtonText: CharSequence
    )
}
