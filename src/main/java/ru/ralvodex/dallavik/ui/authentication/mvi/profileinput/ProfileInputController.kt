/*
 * Runs the profile input screen (first name, second name, gender, birthday) in an MVI setup.
 * Toolbar, skip and save buttons and an Epoxy list expose user actions as Observable intents, and
 * the presenter built from the screen scope subscribes to them. New view states come back through
 * renderViewState, which passes each state to a dispatcher that calls the Renderer methods on this
 * class. Two state renderers switch the save button's progress and error display and the content
 * and progress bar. Because epoxyController is lateinit, initializeView must run before any intent
 * or render method that reads it.
 */
package ru.ralvodex.dallavik.ui.authentication.mvi.profileinput

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import io.reactivex.Observable
import org.threeten.bp.LocalDate
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.base.ui.mvi.core.ScopedMviController
import ru.ralvodex.base.ui.mvi.core.routing.Route
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.base.ui.mvi.core.staterenderer.StateRenderer
import ru.ralvodex.base.ui.mvi.core.util.filterEvents
import ru.ralvodex.base.ui.mvi.core.util.key
import ru.ralvodex.dallavik.domain.entities.profile.Gender
import ru.ralvodex.dallavik.domain.profile.ProfileModel
import ru.ralvodex.dallavik.domain.profile.di.DomainProfileModule
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService
import ru.ralvodex.dallavik.ui.authentication.mvi.R
import ru.ralvodex.dallavik.ui.authentication.mvi.databinding.ProfileInputControllerBinding
import ru.ralvodex.dallavik.ui.core.staterenderer.LceStateRenderer
import ru.ralvodex.dallavik.ui.core.staterenderer.ProgressButtonLceStateRenderer
import toothpick.config.Module

class ProfileInputController :
    ScopedMviController<ProfileInputScreen.ViewState, ProfileInputScreen.View, ProfileInputPresenter>(),
    ProfileInputScreen.View, ProfileInputScreen.Renderer {
    /**
     * Built with this controller as its target, so the render calls it dispatches reach the
     * Renderer overrides below.
     */
    private val dispatcher = ViewStateDiffDispatcher.Builder()
        .target(this)
        .build()

    /**
     * Assigned only in initializeView. Reading it earlier, for example from onFocusChanged or
     * renderList, throws UninitializedPropertyAccessException.
     */
    private lateinit var epoxyController: ProfileInputEpoxyController

    // Event keys in eventsRelay: 0 dismisses the error, 1 skips the profile input
    override fun createStateRenderHelpers(): List<StateRenderer<ProfileInputScreen.ViewState>> = listOf(
        ProgressButtonLceStateRenderer(
            R.id.profile_input_controller_save_button,
            { state: ProfileInputScreen.ViewState -> state.saveState },
            { message: String -> message },
            { eventsRelay.accept(0 to Unit) }
        ),
        LceStateRenderer(
            R.id.profile_input_controller_content,
            R.id.profile_input_controller_progress_bar,
            { state: ProfileInputScreen.ViewState -> state.initState }
        )
    )

    override fun initializeView(rootView: View) {
        requireBinding().profileInputControllerToolbar.setNavigationOnClickListener {
            // Back navigation goes through the router instead of closing the activity directly.
            router.handleBack()
        }
        requireBinding().profileInputControllerSkipButton.setOnClickListener {
            // The payload true is the value that profileInputSkipIntent emits downstream.
            eventsRelay.accept(1 to true)
        }
        // A fresh Epoxy controller is created each time the view is built, so it holds no models
        // until renderList supplies list state.
        epoxyController = ProfileInputEpoxyController()
        requireBinding().profileInputControllerRecyclerView.setController(epoxyController)
    }

    override fun renderViewState(viewState: ProfileInputScreen.ViewState) {
        // Passing the previous state along with the new one lets the dispatcher compare the two
        // states.
        return dispatcher.dispatch(viewState, previousViewState)
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup): ViewBinding =
        ProfileInputControllerBinding.inflate(inflater, container, false)

    /**
     * The cast fails if viewBinding is not the ProfileInputControllerBinding inflated in
     * createViewBinding.
     */
    private fun requireBinding(): ProfileInputControllerBinding =
        viewBinding as ProfileInputControllerBinding

    override fun dismissErrorIntent(): Observable<Unit> =
        eventsRelay.filterEvents(0)

    override fun onFocusChanged(): Observable<Triple<Int, Boolean, Boolean>> =
        epoxyController.onFocusChanged()

    override fun onClearFocus(): Observable<Unit> =
        epoxyController.onClearFocus().doOnNext {
            // Clears focus from whichever view holds it in the hosting activity. When the
            // controller is not attached to an activity, the event still passes through without
            // any clearing.
            activity?.currentFocus?.clearFocus()
        }

    override fun onTextChanged(): Observable<Triple<Int, Int?, String>> =
        epoxyController.onTextChanged()

    override fun updateFirstNameIntent(): Observable<String> =
        epoxyController.firstNameChanges()

    override fun updateSecondNameIntent(): Observable<String> =
        epoxyController.secondNameChanges()

    override fun updateGenderIntent(): Observable<Gender> =
        epoxyController.genderChanges()

    override fun updateBirthdayIntent(): Observable<LocalDate> =
        epoxyController.birthDateChanged()

    override fun profileInputSkipIntent(): Observable<Boolean> =
        eventsRelay.filterEvents(1)

    /**
     * Save clicks come straight from the button rather than through eventsRelay, so they carry no
     * key.
     */
    override fun saveProfileIntent(): Observable<Unit> =
        requireBinding().profileInputControllerSaveButton.viewClicks()

    /**
     * Every dependency is taken from the screen scope. The Router cast is unchecked because its
     * type arguments are erased at runtime. key() ties the presenter to this controller instance.
     */
    override fun createPresenter(): ProfileInputPresenter =
        ProfileInputPresenter(
            screenScope.getInstance(AppSchedulers::class.java),
            screenScope.getInstance(ProfileModel::class.java),
            screenScope.getInstance(ResourceReader::class.java),
            @Suppress("UNCHECKED_CAST")
            (screenScope.getInstance(Router::class.java) as Router<Route, RouteContext>),
            screenScope.getInstance(DynamicResourceReader::class.java),
            screenScope.getInstance(AnalyticsService::class.java),
            this.key()
        )

    override fun createScopedConfig(): ScopedMviController.ScopedConfig = object : ScopedMviController.ScopedConfig {
        // DomainProfileModule's bindings are installed only into this screen's scope.
        override fun screenModules(): List<Module> = listOf(
            DomainProfileModule()
        )

        // The presenter class is exposed here for the scoped controller base class.
        override val presenterClass: Class<ProfileInputPresenter>
            get() = ProfileInputPresenter::class.java
    }

    override fun renderTitle(title: CharSequence) =
        requireBinding().profileInputControllerTitle.setText(title)

    override fun renderDescription(description: CharSequence) =
        requireBinding().profileInputControllerSubtitle.setText(description)

    override fun renderPassButton(passButton: CharSequence) =
        requireBinding().profileInputControllerSkipButton.setText(passButton)

    override fun renderError(error: ProfileInputScreen.Error?) {
    }

    override fun renderList(listState: ProfileInputScreen.EpoxyListState?) {
        // A null list state leaves the models already shown in the list unchanged.
        listState?.let { state -> epoxyController.setData(state) }
    }

    override fun renderSaveButton(saveButton: CharSequence) {
        requireBinding().profileInputControllerSaveButton.text = saveButton
    }

    override fun renderSaveButtonState(isAllowSend: Boolean) {
        // Enables or disables the save button, so clicks are possible only while the state allows
        // sending.
        requireBinding().profileInputControllerSaveButton.isEnabled = isAllowSend
    }
}
