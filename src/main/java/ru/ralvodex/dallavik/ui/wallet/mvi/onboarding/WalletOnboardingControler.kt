/*
 * A Conductor controller that is both the MVI View and the Renderer of the wallet onboarding
 * screen. It inflates its binding, gets its presenter from screenScope, and exposes debounced
 * button clicks as intents: both lower buttons feed onCreate, and the close button feeds onClose.
 * Each new ViewState goes to a ViewStateDiffDispatcher that has this controller as its Renderer
 * target, and renderTextsOnScreen fills the title, three info points and two button labels.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.onboarding

import android.view.LayoutInflater
import android.view.ViewGroup
import com.jakewharton.rxbinding2.view.clicks
import io.reactivex.Observable
import ru.ralvodex.base.ui.mvi.core.ScopedMviController
import ru.ralvodex.base.ui.mvi.core.util.debounceEvents
import ru.ralvodex.dallavik.ui.wallet.mvi.databinding.WalletOnboardingControllerBinding
import ru.ralvodex.dallavik.ui.wallet.mvi.onboarding.WalletOnboardingScreen.Renderer
import ru.ralvodex.dallavik.ui.wallet.mvi.onboarding.WalletOnboardingScreen.TextsOnScreen
import ru.ralvodex.dallavik.ui.wallet.mvi.onboarding.WalletOnboardingScreen.View
import ru.ralvodex.dallavik.ui.wallet.mvi.onboarding.WalletOnboardingScreen.ViewState

class WalletOnboardingControler: ScopedMviController<ViewState, View, WalletOnboardingPresenter>(), Renderer, View {

  private val diffDispatcher = ViewStateDiffDispatcher.Builder()
      .apply { target(this@WalletOnboardingControler) }
      .build()

  override fun createScopedConfig() = object : ScopedMviController.ScopedConfig {
    override val presenterClass: Class<*> = WalletOnboardingPresenter::class.java
  }

  override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup) =
      WalletOnboardingControllerBinding.inflate(inflater, container, false)

  /**
   * The cast holds because createViewBinding always inflates this binding type.
   */
  fun binding(): WalletOnboardingControllerBinding = viewBinding as WalletOnboardingControllerBinding

  override fun createPresenter(): WalletOnboardingPresenter =
      screenScope.getInstance(WalletOnboardingPresenter::class.java)

  override fun onCreate(): Observable<Unit> {
    // Clicks on btnCreateWallet and btnEnter merge into one stream, so both buttons lead to the
    // same CreateWallet action in the presenter.
    return Observable.merge(
        binding().btnCreateWallet.clicks().debounceEvents(),
        binding().btnEnter.clicks().debounceEvents()
      )
  }

  override fun onClose(): Observable<Unit> {
    return binding().btnClose.clicks().debounceEvents()
  }

  override fun renderViewState(viewState: ViewState) {
    // The dispatcher gets both the new state and the previously rendered one, so it can compare
    // the two before calling the renderer.
    diffDispatcher.dispatch(viewState, previousViewState)
  }

  override fun renderTextsOnScreen(textsOnScreen: TextsOnScreen) = with (binding()) {
    title.setText(textsOnScreen.title)
    firstPointText.setText(textsOnScreen.info1)
    secondPointText.setText(textsOnScreen.info2)
    thirdPointText.setText(textsOnScreen.info3)
    btnCreateWallet.text = textsOnScreen.firstButtonText
    btnEnter.text = textsOnScreen.secondButtonText
  }
}
