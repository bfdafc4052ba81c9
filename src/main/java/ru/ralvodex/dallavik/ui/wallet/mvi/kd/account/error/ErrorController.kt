/*
 * Android error screen that inflates its view binding, turns clicks on the close, retry and
 * write-us buttons into debounced observables for the presenter, and renders view states. The
 * presenter gets schedulers and a router from the parent screen scope, and the message from the
 * AccountCreationErrorKey this controller was opened with. Rendering passes each new state,
 * together with the previous one, to a diff dispatcher that targets this controller as the
 * Renderer.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.kd.account.error

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.jakewharton.rxbinding2.view.clicks
import io.reactivex.Observable
import kotlin.Unit
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.ui.mvi.core.BaseMviController
import ru.ralvodex.base.ui.mvi.core.routing.Route
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.base.ui.mvi.core.util.debounceEvents
import ru.ralvodex.base.ui.mvi.core.util.key
import ru.ralvodex.dallavik.ui.wallet.mvi.R
import ru.ralvodex.dallavik.ui.wallet.mvi.databinding.ControllerKdpayErrorBinding

class ErrorController : BaseMviController<ErrorScreen.ViewState, ErrorScreen.View, ErrorPresenter>(),
  ErrorScreen.View, ErrorScreen.Renderer {

  /**
   * Usable only while the view exists; the cast assumes createViewBinding produced this binding
   * type.
   */
  val binding: ControllerKdpayErrorBinding get() = viewBinding as ControllerKdpayErrorBinding
  private val dispatcher = ViewStateDiffDispatcher.Builder().target(this).build()

  /**
   * The router comes out of the scope untyped, so the cast to the generic Router cannot be
   * checked.
   */
  @Suppress("UNCHECKED_CAST")
  override fun createPresenter(): ErrorPresenter {
    return ErrorPresenter(
      appSchedulers = parentScreenScope.getInstance(AppSchedulers::class.java),
      router = parentScreenScope.getInstance(Router::class.java) as Router<Route, RouteContext>,
      message = key<AccountCreationErrorKey>().message
    )
  }

  override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup): ViewBinding {
    return ControllerKdpayErrorBinding.inflate(inflater, container, false)
  }

  override fun onClose(): Observable<Unit> = binding.btnClose.clicks().debounceEvents()

  override fun onRetry(): Observable<Unit> = binding.btnRetry.clicks().debounceEvents()

  override fun onWriteUs(): Observable<Unit> = binding.btnWriteToUs.clicks().debounceEvents()

  override fun renderViewState(viewState: ErrorScreen.ViewState) {
    dispatcher.dispatch(viewState, previousViewState)
  }

  override fun renderMessage(message: String?) {
    // A null message falls back to a generic string resource; the !! throws if resources are
    // unavailable, for example when the controller is not attached.
    binding.tvErrorMessage.text = message ?: resources!!.getString(R.string.kd_auth_unknown_error)
  }
}
