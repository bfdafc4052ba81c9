/*
 * Defines the contract shared by the presenter and the view. ViewState holds the catalog URL, the
 * loading flag and the error details, View exposes back-press events, and Renderer draws each of
 * these three parts separately.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.catalog

import io.reactivex.Observable
import ru.ralvodex.base.ui.mvi.core.MviView

interface PromotionCatalogScreen {

    data class ViewState(
        val url: String?,
        val isLoading: Boolean,
        val errorState: ErrorState
    )

    data class ErrorState(
        val isVisible: Boolean,
        val error: String?
    )

    interface View : MviView<ViewState> {
        fun onBackPressed(): Observable<Unit>
    }

    interface Renderer {
        fun renderUrl(url: String?)
        fun renderLoading(isLoading: Boolean)
        fun renderError(errorState: ErrorState)
    }
}
