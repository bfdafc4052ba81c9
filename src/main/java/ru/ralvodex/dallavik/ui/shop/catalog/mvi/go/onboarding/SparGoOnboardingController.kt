/*
 * Shows the onboarding screen, renders state from the presenter and feeds taps back to it. The
 * next button pushes event 1 into eventsRelay, and onConfirm exposes that event to the presenter.
 * The close button pops this controller directly, without the presenter. Each new view state goes,
 * together with the previous one, to a diff dispatcher that targets this controller, whose render
 * methods set the title and the bottom description.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.onboarding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import io.reactivex.Observable
import ru.ralvodex.base.ui.mvi.core.ScopedMviController
import ru.ralvodex.base.ui.mvi.core.util.filterDebounced
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.databinding.GoControllerOnboardingBinding

class SparGoOnboardingController : ScopedMviController<SparGoOnboardingScreen.ViewState, SparGoOnboardingScreen.View, SparGoOnboardingPresenter>(),
    SparGoOnboardingScreen.Renderer,
    SparGoOnboardingScreen.View {

    private val dispatcher : ViewStateDiffDispatcher = ViewStateDiffDispatcher.Builder()
        .target(this)
        .build()

    override fun createViewBinding(inflater : LayoutInflater, container : ViewGroup) : ViewBinding? {
        return GoControllerOnboardingBinding.inflate(inflater, container, false)
    }

    override fun initializeView(rootView : View) {
        // event id 1 is the confirm event read back in onConfirm()
        this.onboardingBinding.btnNext.setOnClickListener { eventsRelay.accept(1 to Unit) }
        // Closing bypasses the presenter, so no catalog navigation follows.
        onboardingBinding.btnClose.setOnClickListener { router.popCurrentController() }
    }

    override fun renderShopName(shopName : String) {
        onboardingBinding.title.text = shopName
    }

    override fun renderBottomDescription(bottomDescriptionText : String) {
        onboardingBinding.descriptionBottom.text = bottomDescriptionText
    }

    /**
     * The cast throws if viewBinding is null or is not a GoControllerOnboardingBinding.
     */
    val onboardingBinding : GoControllerOnboardingBinding
        get() = viewBinding as GoControllerOnboardingBinding

    override fun onConfirm() : Observable<Unit> = eventsRelay.filterDebounced(1)

    override fun renderViewState(viewState: SparGoOnboardingScreen.ViewState) {
        dispatcher.dispatch(viewState, previousViewState)
    }

    /**
     * Resolves the presenter from screenScope instead of constructing it, so its injected
     * dependencies come from that scope.
     */
    override fun createPresenter() = screenScope.getInstance(SparGoOnboardingPresenter::class.java)

    override fun createScopedConfig() : ScopedMviController.ScopedConfig {
        return object : ScopedMviController.ScopedConfig {
            override val presenterClass = SparGoOnboardingPresenter::class.java
        }
    }
}
