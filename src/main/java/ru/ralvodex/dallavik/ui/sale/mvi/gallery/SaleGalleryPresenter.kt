/*
 * Drives the weekly sale catalog gallery screen in an MVI loop: back presses from the view and the
 * catalog model's state stream become ScreenAction values, which reduceViewState turns into a new
 * ViewState plus an optional side effect. Catalog states become pages of picture number and URL, a
 * loading flag, or a visible error message read from resources. Back presses pop the router.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.gallery

import io.reactivex.Observable

import javax.inject.Inject

import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.core.util.withBootstrap
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.base.ui.mvi.core.BaseDispatchingMviPresenter
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.domain.sale.WeeklyCatalogModel
import ru.ralvodex.dallavik.ui.routing.SparRoute
import ru.ralvodex.dallavik.ui.sale.mvi.R
import ru.ralvodex.dallavik.ui.sale.mvi.gallery.SaleGalleryScreen.ErrorState
import ru.ralvodex.dallavik.ui.sale.mvi.gallery.SaleGalleryScreen.ViewState

class SaleGalleryPresenter @Inject constructor(
        schedulers: AppSchedulers,
        private val router: Router<SparRoute, RouteContext>,
        private val resourceReader: ResourceReader,
        private val weeklyCatalogModel: WeeklyCatalogModel
): BaseDispatchingMviPresenter<SaleGalleryScreen.View, SaleGalleryScreen.ViewState, ScreenAction>(schedulers), ActionReceiver {

    /**
     * Starts with no pages, no loading indicator and the error hidden until the catalog stream
     * reports a state.
     */
    override fun createInitialState() = ViewState(emptyList(), false, ErrorState(false, null))

    override fun createIntents(): List<Observable<out ScreenAction>> {
        val intents = ArrayList<Observable<out ScreenAction>>()
        val weeklyCatalog = weeklyCatalogModel.getWeeklyCatalog()
                .map { ScreenAction.WeeklyCatalogState(it) }
        intents += intent { view -> view.onBackPressed() }.map { ScreenAction.OnBackPressed }
        // Loading of the catalog starts once the stream is subscribed
        intents += weeklyCatalog.withBootstrap { weeklyCatalogModel.fetchWeeklyCatalog() }
        return intents
    }

    /**
     * The state comes back unchanged; the command from pop is invoked only inside the returned
     * lambda, which yields null so no further action follows.
     */
    override fun processOnBackPressed(previousState: ViewState, action: ScreenAction.OnBackPressed): Pair<ViewState, (() -> ScreenAction?)?> {
        val command = router.pop()
        return previousState to {
            command()
            null
        }
    }

    /**
     * Branch order matters: non-empty content wins first, then loading, then empty content, and
     * anything else is treated as a failure. Pictures without a URL are dropped, so content with
     * three pictures, one lacking a URL, gives two pages such as (1, url). Loading only hides the
     * error and keeps the old pages, and both error branches also keep pages from an earlier load.
     * No branch returns a side effect.
     */
    override fun processWeeklyCatalogState(previousState: ViewState, action: ScreenAction.WeeklyCatalogState): Pair<ViewState, (() -> ScreenAction?)?> {
        val state = action.state
        val content = state.content
        return when {
            state.isContent && (content?.pictures?.size ?: 0) > 0 -> previousState.copy(isLoading = false, pages = content?.pictures?.mapNotNull { picture -> picture.url?.let { url -> picture.number to url } }.orEmpty()) to null
            state.isLoading                     -> {
                val newErrorState = previousState.errorState.copy(isVisible = false)
                previousState.copy(isLoading = true, errorState = newErrorState) to null
            }
            state.isContent && (content?.pictures?.size ?: 0) == 0 -> {
                val errorState = ErrorState(isVisible = true, error = resourceReader.getString(R.string.sale_gallery_not_available))
                previousState.copy(isLoading = false, errorState = errorState) to null
            }
            else                                -> {
                val errorState = ErrorState(isVisible = true, error = resourceReader.getString(R.string.sale_gallery_error))
                previousState.copy(isLoading = false, errorState = errorState) to null
            }
        }
    }

    /**
     * Built with this presenter as its receiver, so reduceViewState sends every action to it.
     */
    private val actionsReducer =  ActionsReducer.Builder()
            .receiver(this)
            .build()

    override fun reduceViewState(previousState: ViewState, action: ScreenAction): Pair<ViewState, (() -> ScreenAction?)?> {
        return actionsReducer.reduce(previousState, action)
    }
}
