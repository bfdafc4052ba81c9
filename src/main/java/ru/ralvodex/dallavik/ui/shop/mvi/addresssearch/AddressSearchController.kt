/*
 * Android controller for the address search screen. It turns user input into Observables that the
 * presenter reads through the View interface: typing, back, save, refresh, error acknowledgement
 * and suggestion taps. Except for suggestion taps, these inputs travel through eventsRelay as
 * (event id, payload) pairs and are split out by id. Incoming view states go to
 * ViewStateDiffDispatcher, which compares them with previousViewState and calls this controller's
 * render methods. The presenter is taken from a screen scope built from createScopedConfig, in
 * which the suggestion module receives the houseZone from the screen key.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.addresssearch

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding

import io.reactivex.Observable

import ru.ralvodex.base.core.util.ToothpickModuleBindings
import ru.ralvodex.base.ui.mvi.core.ScopedMviController
import ru.ralvodex.base.ui.mvi.core.util.filterDebounced
import ru.ralvodex.base.ui.mvi.core.util.filterEvents
import ru.ralvodex.base.ui.mvi.core.util.key
import ru.ralvodex.dallavik.domain.shop.ixvaren.di.AddressSuggestModule
import ru.ralvodex.dallavik.ui.core.utils.Oneshot
import ru.ralvodex.dallavik.ui.core.utils.hideKeyboard
import ru.ralvodex.dallavik.ui.core.utils.showErrorSnackbar
import ru.ralvodex.dallavik.ui.core.views.textwatcher.TextChangedWatcher
import ru.ralvodex.dallavik.ui.shop.mvi.addresssearch.AddressSearchScreen.AddressSuggest
import ru.ralvodex.dallavik.ui.shop.mvi.addresssearch.AddressSearchScreen.AddressSuggestUi
import ru.ralvodex.dallavik.ui.shop.mvi.addresssearch.AddressSearchScreen.ViewRenderer
import ru.ralvodex.dallavik.ui.shop.mvi.addresssearch.AddressSearchScreen.ViewState
import ru.ralvodex.dallavik.ui.shop.mvi.addresssearch.di.AddressSearchPresentationModule
import ru.ralvodex.dallavik.ui.shop.mvi.databinding.ControllerAddressSearchBinding

import toothpick.config.Module

class AddressSearchController : ScopedMviController<ViewState, AddressSearchScreen.View,
        AddressSearchPresenter>(), AddressSearchScreen.View, ViewRenderer {

    private val epoxyController =
        AddressSearchEpoxyController()

    /**
     * Kept as a field so the same instance can be detached in renderAddress and onDestroyView.
     */
    private val textWatcher = TextChangedWatcher {
        eventsRelay.accept(EVENT_ADDRESS_CHANGED to it)
    }

    /**
     * The cast is only valid while a view exists, between createViewBinding and onDestroyView.
     */
    private val binding
        get() = viewBinding as ControllerAddressSearchBinding

    /**
     * Built with this controller as the target, so the dispatcher drives the render methods below.
     */
    private val diffDispatcher = ViewStateDiffDispatcher.Builder()
        .target(this)
        .build()

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup): ViewBinding {
        return ControllerAddressSearchBinding.inflate(inflater, container, false)
    }

    override fun initializeView(rootView: android.view.View) {
        with(binding) {
            controllerAddressSearchRecyclerView.setController(epoxyController)
            controllerAddressSearchQuery.addTextChangedListener(textWatcher)
            controllerAddressSearchBackBtn.setOnClickListener { eventsRelay.accept(EVENT_BACK_CLICKED to Unit) }
            controllerAddressSearchSave.setOnClickListener { eventsRelay.accept(EVENT_SAVE_CLICKED to Unit) }
            // The retry button lives inside the error view, whose visibility renderError controls.
            controllerAddressSearchError.button.setOnClickListener { eventsRelay.accept(EVENT_REFRESH_CLICKED to Unit) }
        }
    }

    /**
     * Detaches the watcher and the adapter before super, while the binding is still reachable.
     * Otherwise the field-held watcher and epoxyController would stay linked to a destroyed view.
     */
    override fun onDestroyView(view: View) {
        with(binding) {
            controllerAddressSearchQuery.removeTextChangedListener(textWatcher)
            controllerAddressSearchRecyclerView.adapter = null
        }
        super.onDestroyView(view)
    }

    override fun createPresenter(): AddressSearchPresenter =
        screenScope.getInstance(AddressSearchPresenter::class.java)

    /**
     * Typing uses filterEvents, while back, save and suggestion taps use filterDebounced.
     */
    override fun onAddressChanged(): Observable<String> =
        eventsRelay.filterEvents(EVENT_ADDRESS_CHANGED)

    override fun onAddressSuggestSelected(): Observable<AddressSuggestUi> =
        epoxyController.addressSuggestSelected()

    override fun onBackClicked(): Observable<Unit> =
        eventsRelay.filterDebounced(EVENT_BACK_CLICKED)

    override fun onNewsErrorShown(): Observable<Unit> =
        eventsRelay.filterEvents(EVENT_NEWS_ERROR_SHOWN)

    override fun onRefreshClicked(): Observable<Unit> =
        eventsRelay.filterEvents(EVENT_REFRESH_CLICKED)

    override fun onSaveClicked(): Observable<Unit> =
        eventsRelay.filterDebounced(EVENT_SAVE_CLICKED)

    override fun createScopedConfig(): ScopedConfig =
        object : ScopedConfig {
            override val presenterClass: Class<*> = AddressSearchPresenter::class.java

            // Screen-scoped modules. The suggestion module is given the houseZone read from this
            // screen's AddressSearchScreenKey.
            override fun screenModules(): List<Module> = listOf(
                AddressSearchPresentationModule(),
                AddressSuggestModule((key<AddressSearchScreenKey>()).houseZone)
            )
        }

    override fun renderViewState(viewState: ViewState) {
        // The previous state is passed so the dispatcher can call only the renderers whose values
        // changed.
        diffDispatcher.dispatch(viewState, previousViewState)
    }

    /**
     * Shows or hides the full-screen error with its text, and hides the keyboard whenever the
     * error is shown.
     */
    override fun renderError(isError: Boolean, error: String?) {
        binding.controllerAddressSearchError.run {
            isVisible = isError
            textView.text = error
            // activity!! throws if the controller is not attached to an activity.
            if (isError) activity!!.hideKeyboard()
        }
    }

    override fun renderAddress(address: String?) {
        binding.controllerAddressSearchQuery.apply {
            // Skipping equal text keeps the cursor in place and avoids a needless round trip
            // through the watcher.
            if (text?.toString() == address) return
            // detach the watcher so that setting the text does not emit a change event
            removeTextChangedListener(textWatcher)
            setText(address)
            // Puts the cursor after the new text; with null text the cursor goes to 0.
            setSelection(text?.length ?: 0)
            addTextChangedListener(textWatcher)
        }
    }

    override fun renderSaveAddressEnable(isSaveAddressEnable: Boolean) {
        binding.controllerAddressSearchSave.isEnabled = isSaveAddressEnable
    }

    override fun renderContentVisible(isContentVisible: Boolean) {
        binding.controllerAddressSearchRecyclerView.isVisible = isContentVisible
    }

    override fun renderEmptyVisible(isEmptyVisible: Boolean) {
        binding.controllerAddressSearchEmptyText.isVisible = isEmptyVisible
    }

    /**
     * Acts only when getValue yields a non-null message. It then shows a snackbar and reports the
     * display through onNewsErrorShown.
     */
    override fun renderError(newsError: Oneshot<String>?) {
        val error = newsError?.getValue()
        if (error != null) {
            activity!!.hideKeyboard()
            showErrorSnackbar(message = error) {}
            eventsRelay.accept(EVENT_NEWS_ERROR_SHOWN to Unit)
        }
    }

    override fun renderLoading(isLoading: Boolean) {
        binding.controllerAddressSearchProgressBar.isVisible = isLoading
    }

    override fun renderAddressSuggests(addressSuggest: AddressSuggest) {
        // setData makes the epoxy controller rebuild its rows from the suggests list.
        epoxyController.setData(addressSuggest.suggests)
    }

    companion object {

        /**
         * Event ids must stay distinct within eventsRelay, because filterEvents and
         * filterDebounced select events by these ids.
         */
        private const val EVENT_BACK_CLICKED = 1
        private const val EVENT_REFRESH_CLICKED = 2
        private const val EVENT_ADDRESS_CHANGED = 3
        private const val EVENT_SAVE_CLICKED = 4
        private const val EVENT_NEWS_ERROR_SHOWN = 5
    }
}
