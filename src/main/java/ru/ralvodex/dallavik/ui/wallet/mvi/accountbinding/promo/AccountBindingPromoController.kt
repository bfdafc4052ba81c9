/*
 * Hosts the account-binding promo screen. It inflates the view binding and turns clicks on the
 * next and close buttons, and the back key, into tagged events on eventsRelay. Those events come
 * back out as filtered observables for the presenter. Each new state goes to viewStateDispatcher
 * together with the previous one, and then the next button's progress and enabled flags are set
 * directly. The presenter is taken from screenScope.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.promo

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import io.reactivex.Observable

import ru.ralvodex.base.ui.mvi.core.ScopedMviController
import ru.ralvodex.base.ui.mvi.core.util.filterEvents
import ru.ralvodex.dallavik.ui.wallet.mvi.R
import ru.ralvodex.dallavik.ui.wallet.mvi.databinding.AccountBintingPromoControllerBinding

class AccountBindingPromoController :
    ScopedMviController<AccountBindingPromoScreen.ViewState, AccountBindingPromoScreen.View, AccountBindingPromoPresenter>(),
    AccountBindingPromoScreen.Renderer, AccountBindingPromoScreen.View {

    /**
     * Built once per controller, with this controller, a Renderer, as its target.
     */
    private val viewStateDispatcher: ViewStateDiffDispatcher = ViewStateDiffDispatcher.Builder()
        .target(this)
        .build()

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup): ViewBinding =
        AccountBintingPromoControllerBinding.inflate(inflater, container, false)

    override fun initializeView(rootView: View) {
        // Each click pushes an (event id, Unit) pair; onNextButton and onCloseButton select these
        // by the same ids.
        requireBinding().buttonNext.setOnClickListener { eventsRelay.accept(EVENT_NEXT_BUTTON to Unit) }
        requireBinding().close.setOnClickListener { eventsRelay.accept(EVENT_CLOSE_BUTTON to Unit) }
    }

    override fun renderTextsOnScreen(textsOnScreen: AccountBindingPromoScreen.TextOnScreen) {
        with(requireBinding()) {
            title.text = textsOnScreen.title
            description.text = textsOnScreen.description
            footer.text = textsOnScreen.footer
            buttonNext.text = textsOnScreen.button
        }
    }

    override fun createPresenter(): AccountBindingPromoPresenter =
        screenScope.getInstance(
            AccountBindingPromoPresenter::class.java
        )

    override fun renderViewState(viewState: AccountBindingPromoScreen.ViewState) {
        // Captures the prior state in a local so that the new and previous states are handed to
        // the dispatcher together.
        val previousViewState = previousViewState
        viewStateDispatcher.dispatch(viewState, previousViewState)
        with(requireBinding()) {
            // These two flags are applied on every render, apart from whatever the dispatcher
            // does.
            buttonNext.showProgress = viewState.isLoading
            buttonNext.isEnabled = viewState.isMainButtonEnabled
        }
    }

    override fun createScopedConfig(): ScopedConfig =
        object : ScopedConfig {
            override val viewLayoutResource: Int = R.layout.account_binting_promo_controller
            override val presenterClass: Class<AccountBindingPromoPresenter> =
                AccountBindingPromoPresenter::class.java
        }

    /**
     * Back sends the same event as the close button and reports it as handled, so the presenter
     * routes both the same way.
     */
    override fun handleBack(): Boolean {
        eventsRelay.accept(EVENT_CLOSE_BUTTON to Unit)
        return true
    }

    /**
     * The cast fails if viewBinding is null or of another type, so it is only usable once
     * createViewBinding has supplied the binding.
     */
    private fun requireBinding() = viewBinding as AccountBintingPromoControllerBinding

    /**
     * Emits for both the close button and the back key.
     */
    override fun onCloseButton(): Observable<Unit> =
        eventsRelay.filterEvents(
            EVENT_CLOSE_BUTTON
        )

    override fun onNextButton(): Observable<Unit> =
        eventsRelay.filterEvents(
            EVENT_NEXT_BUTTON
        )
}
