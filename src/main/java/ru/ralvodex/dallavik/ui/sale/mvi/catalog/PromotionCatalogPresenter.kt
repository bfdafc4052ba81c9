/*
 * Drives the promotion catalog screen by turning view back presses and the sale model's catalog
 * load states into ScreenAction values and folding each into a ViewState. Each action goes to
 * actionsReducer, which is built with this presenter as its receiver and calls the matching
 * process method. Each process method returns the new state paired with an optional deferred step,
 * or null when there is nothing to run. Loading the catalog starts only when its stream is
 * subscribed.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.catalog

import io.reactivex.Observable
import javax.inject.Inject
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.core.util.withBootstrap
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.base.ui.mvi.core.BaseDispatchingMviPresenter
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.domain.sale.SaleModel
import ru.ralvodex.dallavik.ui.routing.SparRoute
import ru.ralvodex.dallavik.ui.sale.mvi.R

class PromotionCatalogPresenter @Inject constructor(
    schedulers: AppSchedulers,
    private val router: Router<SparRoute, RouteContext>,
    private val resourceReader: ResourceReader,
    private val saleModel: SaleModel
) : BaseDispatchingMviPresenter<
        PromotionCatalogScreen.View, PromotionCatalogScreen.ViewState, ScreenAction
        >(schedulers),
    ActionReceiver {
    private val actionsReducer: ActionsReducer = ActionsReducer.Builder().receiver(this).build()

    // The screen opens in the loading state with no URL and a hidden error, so it shows progress
    // until the first catalog state arrives.
    override fun createInitialState(): PromotionCatalogScreen.ViewState {
        return PromotionCatalogScreen.ViewState(
            url = null,
            isLoading = true,
            errorState = PromotionCatalogScreen.ErrorState(false, null))
    }

    override fun createIntents(): List<Observable<out ScreenAction>> {
        return listOf(
            intent { it.onBackPressed() }
                .map { ScreenAction.OnBackPressed },
            saleModel.promotionCatalog
                .map { ScreenAction.PromotionCatalogState(it) }
                // starts loading the catalog once the stream is subscribed
                .withBootstrap { saleModel.fetchPromotionCatalog() }
        )
    }

    override fun reduceViewState(
        previousState: PromotionCatalogScreen.ViewState,
        action: ScreenAction
    ): Pair<PromotionCatalogScreen.ViewState, (() -> ScreenAction?)?> {
        return actionsReducer.reduce(previousState, action)
    }

    override fun processPromotionCatalogState(
        previousState: PromotionCatalogScreen.ViewState,
        action: ScreenAction.PromotionCatalogState): Pair<PromotionCatalogScreen.ViewState, (() -> ScreenAction?)?> {
        // Content with a URL shows that URL, content without one shows the not-available message,
        // loading hides the error, and any other state shows the generic error. The previous URL
        // is left unchanged in every case except content with a URL.
        val newState = when {
            action.state.isContent -> {
                if (action.state.asContent().url != null) {
                    previousState.copy(
                        url = action.state.content?.url,
                        isLoading = false
                    )
                } else {
                    previousState.copy(
                        isLoading = false,
                        errorState = PromotionCatalogScreen.ErrorState(
                            isVisible = true,
                            error = resourceReader.getString(R.string.sale_gallery_not_available)
                        )
                    )
                }
            }
            // Only visibility is reset here, so the last error text is kept in errorState while it
            // is hidden.
            action.state.isLoading -> {
                previousState.copy(
                    isLoading = true,
                    errorState = previousState.errorState.copy(isVisible = false)
                )
            }
            else -> {
                previousState.copy(
                    isLoading = false,
                    errorState = PromotionCatalogScreen.ErrorState(
                        isVisible = true,
                        error = resourceReader.getString(R.string.sale_gallery_error)
                    )
                )
            }
        }
        // The null second value means no deferred step follows a catalog state.
        return newState to null
    }

    override fun processOnBackPressed(
        previousState: PromotionCatalogScreen.ViewState,
        action: ScreenAction.OnBackPressed): Pair<PromotionCatalogScreen.ViewState, (() -> ScreenAction?)?> {
        // The route transition is built while reducing, but it runs only when the returned step is
        // invoked. The state itself stays the same, and the step returns null so no further action
        // is dispatched.
        val backTransition = router.popTo(SparRoute.AuthorizedTabs)
        return previousState to { backTransition(); null }
    }
}
