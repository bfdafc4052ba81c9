/*
 * Shows the products of one promotion set in an Epoxy-backed list and turns user input into typed
 * event streams for SetsPresenter. Attach, scroll, back and clear events are pushed into
 * eventsRelay as pairs of an event id and a payload, and each onX method filters the relay by id
 * into the stream the presenter subscribes to. Each new view state is passed, together with the
 * previous one, to a dispatcher that targets this controller. The Epoxy controller exists only
 * between initializeView and onDestroyView, so renderSales does nothing outside that window.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.sets

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import io.reactivex.Observable
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.base.ui.mvi.core.ScopedMviController
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.ui.routing.SparRoute
import ru.ralvodex.base.ui.mvi.core.util.debounceEvents
import ru.ralvodex.base.ui.mvi.core.util.filterDebounced
import ru.ralvodex.base.ui.mvi.core.util.filterEvents
import ru.ralvodex.base.ui.mvi.core.util.key
import ru.ralvodex.dallavik.domain.entities.sale.PromotionCollection
import ru.ralvodex.dallavik.domain.entities.sale.PromotionItem
import ru.ralvodex.dallavik.domain.sale.SaleModel
import ru.ralvodex.dallavik.domain.sale.di.DomainSaleModule
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService
import ru.ralvodex.dallavik.ui.core.utils.showSnackbar
import ru.ralvodex.dallavik.ui.sale.mvi.R
import ru.ralvodex.dallavik.ui.sale.mvi.common.FavAction
import ru.ralvodex.dallavik.ui.sale.mvi.databinding.SetsControllerBinding
import ru.ralvodex.dallavik.ui.sale.mvi.list.list.model.SaleListEpoxy
import ru.ralvodex.dallavik.ui.sale.mvi.sets.list.SetsEpoxyController
import toothpick.config.Module

class SetsController : ScopedMviController<SetsScreen.ViewState, SetsScreen.View, SetsPresenter>(),
    SetsScreen.View,
    SetsScreen.Renderer {

    /**
     * Built once per controller with this instance as its target, so it outlives view destruction
     * and re-creation.
     */
    private val dispatcher = ViewStateDiffDispatcher.Builder().target(this).build()
    /**
     * Nullable because it belongs to the current view; it is set in initializeView and dropped in
     * onDestroyView so no reference to a destroyed list is kept.
     */
    private var epoxyController: SetsEpoxyController? = null

    override fun createScopedConfig(): ScopedMviController.ScopedConfig {
        return object : ScopedMviController.ScopedConfig {
            override val presenterClass: Class<SetsPresenter> = SetsPresenter::class.java

            /**
             * Modules returned here extend the screen scope that createPresenter resolves its
             * dependencies from.
             */
            override fun screenModules(): List<Module> {
                return listOf(DomainSaleModule())
            }
        }
    }

    override fun renderViewState(viewState: SetsScreen.ViewState) {
        dispatcher.dispatch(viewState, previousViewState)
    }

    /**
     * The Router cast to its generic type cannot be checked at runtime, hence the suppression;
     * key() must be a SetsKey or its cast throws.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createPresenter(): SetsPresenter {
        return SetsPresenter(
            screenScope.getInstance(AppSchedulers::class.java),
            SetsScreen.Params((key() as SetsKey).setId),
            screenScope.getInstance(Router::class.java) as Router<SparRoute, RouteContext>,
            screenScope.getInstance(ResourceReader::class.java),
            screenScope.getInstance(DynamicResourceReader::class.java),
            screenScope.getInstance(AnalyticsService::class.java),
            screenScope.getInstance(SaleModel::class.java)
        )
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup): ViewBinding? {
        return SetsControllerBinding.inflate(inflater, container, false)
    }

    override fun initializeView(rootView: View) {
        // Clears any view holders pooled from an earlier view before the new Epoxy controller is
        // attached.
        requireBinding().setDetailsList.recycledViewPool.clear()

        epoxyController =
            SetsEpoxyController(eventsRelay)
        requireBinding().setDetailsList.setController(epoxyController!!)

        // Any scroll of the list is reported for analytics
        requireBinding().setDetailsList.setOnScrollChangeListener { _, _, _, _, _ ->
            eventsRelay.accept(EVENT_ANALYTICS_SCROLL to Unit)
        }

        requireBinding().setDetailsToolbar.setNavigationOnClickListener {
            eventsRelay.accept(EVENT_BACK_CLICKED to Unit)
        }
    }

    override fun renderSales(sales: List<PromotionItem>?, collection: PromotionCollection?, isLogged: Boolean?) {
        // The banner carries only the collection's title URL; a null collection yields a banner
        // with a null URL.
        val info = SetsScreen.BannerInfo(null, collection?.titleUrl)
        // A null login flag is treated as logged out, and the safe call skips rendering when no
        // view is bound.
        epoxyController?.setData(
            SaleListEpoxy(null, sales, null, null, isLogged ?: false, ""),
            info
        )
    }

    override fun onAttach(view: View) {
        super.onAttach(view)
        // Sent on every attach, so onAttached emits again each time the view is re-attached, not
        // only the first time.
        eventsRelay.accept(EVENT_ON_ATTACH to Unit)
    }

    override fun onDestroyView(view: View) {
        // The adapter is detached before the controller reference is dropped, so the list releases
        // the Epoxy adapter along with the view.
        requireBinding().setDetailsList.adapter = null
        epoxyController = null
        super.onDestroyView(view)
    }

    override fun renderFavAction(favAction: Pair<FavAction, Int>?) {
        // A null pair means no pending favourite change, so no snackbar is shown; the Int half of
        // the pair is not used here.
        val action = favAction ?: return
        val message = when (action.first) {
            FavAction.ADD -> resources!!.getString(R.string.sale_added_to_favourites)
            FavAction.DELETE -> resources!!.getString(R.string.sale_removed_from_favourites)
        }
        showSnackbar(message, onDismiss = {})
        // Emitted through onClearFav once the snackbar is shown, so the pending action can be
        // cleared instead of being shown again.
        eventsRelay.accept(EVENT_CLEAR_FAV to Unit)
    }

    override fun onAttached(): Observable<Unit> {
        return eventsRelay.filterEvents(EVENT_ON_ATTACH)
    }

    override fun onRefresh(): Observable<Unit> {
        return eventsRelay.filterEvents(EVENT_REFRESH)
    }

    override fun onBackClicked(): Observable<Unit> {
        return eventsRelay.filterDebounced(EVENT_BACK_CLICKED)
    }

    override fun onClearFav(): Observable<Unit> {
        return eventsRelay.filterEvents(EVENT_CLEAR_FAV)
    }

    override fun onAnalyticsScroll(): Observable<Unit> {
        // take(1) completes the stream after the first scroll, so although every scroll event is
        // sent, analytics receives only one per subscription.
        return eventsRelay.filterEvents<Unit>(EVENT_ANALYTICS_SCROLL).take(1)
    }

    override fun onOpenSale(): Observable<Int> {
        // The Int payload comes from item clicks emitted by the Epoxy controller; repeated clicks
        // are debounced after filtering.
        return eventsRelay.filterEvents<Int>(EVENT_ITEM_CLICKED)
            .debounceEvents()
    }

    override fun onFavourite(): Observable<PromotionItem> {
        return eventsRelay.filterEvents<PromotionItem>(EVENT_FAV_CLICKED)
            .debounceEvents()
    }

    /**
     * Valid only while a view is bound; the cast throws if viewBinding is null.
     */
    private fun requireBinding(): SetsControllerBinding {
        return viewBinding as SetsControllerBinding
    }
}
