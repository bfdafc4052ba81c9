/*
 * Screen controller for the unavailable notice. It picks an image and a description from the key's
 * screen variant and routes both close buttons into the shared event relay as EVENT_CLOSE. State
 * rendering is delegated to a diff dispatcher that gets both the new and the previous state. The
 * presenter is fetched from the screen scope.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.unavailable

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import io.reactivex.Observable
import ru.ralvodex.base.ui.mvi.core.ScopedMviController
import ru.ralvodex.base.ui.mvi.core.util.filterDebounced
import ru.ralvodex.base.ui.mvi.core.util.key
import ru.ralvodex.dallavik.ui.wallet.mvi.R
import ru.ralvodex.dallavik.ui.wallet.mvi.databinding.ControllerKdpayUnavailableBinding

internal class WalletUnavailableController :
  ScopedMviController<WalletUnavailableScreen.ViewState, WalletUnavailableScreen.View, WalletUnavailablePresenter>(),
  WalletUnavailableScreen.Renderer,
  WalletUnavailableScreen.View {

  /**
   * The cast holds only while viewBinding is the one created in createViewBinding.
   */
  private val binding
      get() = viewBinding as ControllerKdpayUnavailableBinding

  /**
   * Created when the controller is constructed, with this controller as render target.
   */
  private val stateDispatcher = ViewStateDiffDispatcher.Builder()
      .target(this)
      .build()

  override fun createScopedConfig(): ScopedConfig = object : ScopedConfig {
    override val presenterClass: Class<*>
      get() = WalletUnavailablePresenter::class.java
  }

  override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup): ViewBinding? =
      ControllerKdpayUnavailableBinding.inflate(inflater, container, false)

  override fun initializeView(rootView: View) {
    // The key must be a WalletUnavailableKey, or this cast throws.
    val screenTyp = (key() as WalletUnavailableKey).screen
    // Exhaustive over the enum. For example, kd selects the wallet-unavailable image and the kd
    // pay description.
    val resources: Pair<Int, Int> = when (screenTyp) {
      WalletUnavailableKey.UnavailableScreen.kd -> Pair(R.drawable.img_wallet_unavailable, R.string.kd_pay_unavailable_description)
      WalletUnavailableKey.UnavailableScreen.spar20 -> Pair(R.drawable.img_service_unavailable, R.string.service_unavailable_description)
    }
    binding.image.setImageResource(resources.first)
    binding.description.setText(resources.second)
    // Both buttons share one handler, so either emits the same close event.
    binding.btnClose.setOnClickListener(::onCloseClicked)
    binding.btnOk.setOnClickListener(::onCloseClicked)
  }

  override fun createPresenter(): WalletUnavailablePresenter =
    screenScope.getInstance(WalletUnavailablePresenter::class.java)

  /**
   * The previous state is passed so the dispatcher can compare it with the new one.
   */
  override fun renderViewState(viewState: WalletUnavailableScreen.ViewState) =
      stateDispatcher.dispatch(viewState, previousViewState)

  /**
   * Exposes only EVENT_CLOSE entries of the relay, through filterDebounced.
   */
  override fun onClose(): Observable<Unit> = eventsRelay
      .filterDebounced(EVENT_CLOSE)

  private fun onCloseClicked(view: View) {
    eventsRelay.accept(EVENT_CLOSE to Unit)
  }
}
