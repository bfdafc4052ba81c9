/*
 * Hosts the partner filter screen. It inflates the layout, turns the toolbar, the save button and
 * the list toggles into presenter intents, and draws each view state. The Epoxy list shares this
 * controller's events relay, so refresh requests and partner check or uncheck events travel on one
 * stream and are told apart by event type. Loading, content and error display comes from the LCE
 * renderer, whose retry button re-emits the refresh event.
 */
package ru.ralvodex.dallavik.ui.shops.mvi.filter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.jakewharton.rxbinding2.view.clicks
import io.reactivex.Observable
import ru.ralvodex.base.ui.mvi.core.ScopedMviController
import ru.ralvodex.base.ui.mvi.core.staterenderer.StateRenderer
import ru.ralvodex.base.ui.mvi.core.util.filterEvents
import ru.ralvodex.dallavik.domain.entities.shops.Shop
import ru.ralvodex.dallavik.ui.core.common.ErrorView
import ru.ralvodex.dallavik.ui.core.staterenderer.LceStateRenderer
import ru.ralvodex.dallavik.ui.shops.mvi.R
import ru.ralvodex.dallavik.ui.shops.mvi.databinding.ShopsFilterControllerBinding
import ru.ralvodex.dallavik.ui.shops.mvi.filter.ShopsFilterScreen.ViewState

// Event type sent through the events relay to reload the partner list
private const val EVENT_REFRESH_LIST = 1

class ShopsFilterController : ScopedMviController<ViewState, ShopsFilterScreen.View, ShopsFilterPresenter>(),
    ShopsFilterScreen.Renderer, ShopsFilterScreen.View {

    /**
     * Built with the same relay this controller reads, so switch toggles pushed by the list reach
     * checkPartnerIntent and uncheckPartnerIntent here.
     */
    val epoxyController = ShopsFilterEpoxyController(eventsRelay)

    private val viewStateDispatcher: ViewStateDiffDispatcher = ViewStateDiffDispatcher.Builder()
        .target(this)
        .build()

    /**
     * Casts the base class's viewBinding to this screen's binding type, so it is usable only once
     * createViewBinding has produced the view.
     */
    val binding: ShopsFilterControllerBinding
        get() = viewBinding as ShopsFilterControllerBinding

    override fun refreshListIntent(): Observable<Unit> =
        eventsRelay.filterEvents(EVENT_REFRESH_LIST)

    override fun checkPartnerIntent(): Observable<Shop.Partner> =
        epoxyController.checkPartnerIntent()

    override fun uncheckPartnerIntent(): Observable<Shop.Partner> =
        epoxyController.uncheckPartnerIntent()

    /**
     * Reads the button through binding, so this intent can only be subscribed after the view
     * exists.
     */
    override fun saveFilterIntent(): Observable<Unit> =
        binding.shopsFilterControllerSaveButton.clicks()

    override fun createScopedConfig() = object : ScopedConfig {
        override val presenterClass = ShopsFilterPresenter::class.java
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup): ViewBinding? {
        // Inflates without attaching to the container, leaving the attach step to the hosting
        // code.
        return ShopsFilterControllerBinding.inflate(inflater, container, false)
    }

    override fun initializeView(rootView: View) {
        // The toolbar's back arrow closes this screen by popping it from the router.
        binding.shopsFilterControllerToolbar.setNavigationOnClickListener {
            router.popCurrentController()
        }
        binding.shopsFilterControllerRecyclerView.setController(epoxyController)
    }

    override fun renderTexts(
        toolbarTitle: CharSequence,
        button: CharSequence
    ) {
        binding.shopsFilterControllerToolbar.title = toolbarTitle
        binding.shopsFilterControllerSaveButton.text = button
    }

    override fun renderViewState(viewState: ViewState) {
        // The dispatcher receives both the new state and the previous one, then the whole state
        // goes to Epoxy, which rebuilds the title and switch rows from it.
        viewStateDispatcher.dispatch(viewState, previousViewState)
        epoxyController.setData(viewState)
    }

    override fun createPresenter(): ShopsFilterPresenter = screenScope.getInstance(ShopsFilterPresenter::class.java)

    /**
     * The save button is passed as an extra content view beside the recycler view. On error, the
     * retry button pushes EVENT_REFRESH_LIST into the relay, and refreshListIntent then emits it
     * to the presenter.
     */
    override fun createStateRenderHelpers(): List<StateRenderer<ViewState>> = listOf(
        LceStateRenderer(
            contentViewId = R.id.shops_filter_controller_recycler_view,
            progressBarViewId = R.id.shops_filter_controller_progress_bar,
            lceStateProvider = { state: ViewState -> state.lceState },
            errorDetailsRenderer = { errorView: ErrorView, _: String ->
                errorView.button.setOnClickListener { eventsRelay.accept(EVENT_REFRESH_LIST to Unit) }
            },
            additionalContentViewIds = intArrayOf(
                R.id.shops_filter_controller_save_button
            )
        )
    )
}
