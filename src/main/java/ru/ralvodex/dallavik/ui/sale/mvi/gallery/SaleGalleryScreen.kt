/*
 * Defines the contract between the gallery presenter and its view. The view emits back presses and
 * receives ViewState, whose pages pair a picture number with its URL. Renderer splits drawing into
 * pages, loading and error.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.gallery

import io.reactivex.Observable

import ru.ralvodex.base.ui.mvi.core.MviView

interface SaleGalleryScreen {
    interface Renderer {
        fun renderPages(pages: List<Pair<Int, String>>)

        fun renderLoading(isLoading: Boolean)

        fun renderError(errorState: ErrorState)
    }

    interface View : MviView<ViewState> {
        fun onBackPressed(): Observable<Unit>
    }

    data class ViewState(val pages: List<Pair<Int, String>>, val isLoading: Boolean, val errorState: ErrorState)

    data class ErrorState(val isVisible: Boolean, val error: String?)
}
