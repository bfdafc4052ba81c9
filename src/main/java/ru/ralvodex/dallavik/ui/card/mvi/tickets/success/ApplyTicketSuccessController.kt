/*
 * Shows a view-bound screen whose back button and main button both push the close event into the
 * events relay. onClose exposes that event, debounced, to the presenter. The presenter comes from
 * the screen scope. Each rendered state is handed, together with the previous state, to a diff
 * dispatcher that targets this controller.
 */
package ru.ralvodex.dallavik.ui.card.mvi.tickets.success

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import io.reactivex.Observable
import ru.ralvodex.base.ui.mvi.core.ScopedMviController
import ru.ralvodex.base.ui.mvi.core.util.filterDebounced
import ru.ralvodex.dallavik.ui.card.mvi.databinding.ControllerApplyTicketSuccessBinding
import ru.ralvodex.dallavik.ui.card.mvi.tickets.success.ApplyTicketSuccessScreen.Renderer
import ru.ralvodex.dallavik.ui.card.mvi.tickets.success.ApplyTicketSuccessScreen.ViewState

/**
 * Event code that tags close taps in the relay and that onClose filters on.
 */
const val EVENT_CLOSE = 1

class ApplyTicketSuccessController :
    ScopedMviController<ViewState, ApplyTicketSuccessScreen.View, ApplyTicketSuccessPresenter>(),
    Renderer,
    ApplyTicketSuccessScreen.View
{
  override fun onClose(): Observable<Unit> = eventsRelay.filterDebounced(EVENT_CLOSE)

  // The dispatcher is built when the controller is constructed, with this controller as its
  // target.
  private val viewStateDispatcher: ViewStateDiffDispatcher = ViewStateDiffDispatcher.Builder()
      .target(this)
      .build()

  override fun createViewBinding(
      inflater: LayoutInflater,
      container: ViewGroup
  ): ViewBinding? {
    return ControllerApplyTicketSuccessBinding.inflate(inflater, container, false)
  }

  override fun createScopedConfig() = object : ScopedMviController.ScopedConfig {
    override val presenterClass: Class<*>
      get() = ApplyTicketSuccessPresenter::class.java
  }

  override fun initializeView(rootView: View) {
    // Both buttons send the same event, so either one closes the screen in the same way.
    binding.backButton.setOnClickListener { eventsRelay.accept(EVENT_CLOSE to Unit) }
    binding.button.setOnClickListener { eventsRelay.accept(EVENT_CLOSE to Unit) }
  }

  override fun createPresenter(): ApplyTicketSuccessPresenter {
    return screenScope.getInstance(ApplyTicketSuccessPresenter::class.java)
  }

  override fun renderViewState(viewState: ViewState) {
    viewStateDispatcher.dispatch(viewState, previousViewState)
  }
}

/**
 * The cast assumes viewBinding holds the object returned by createViewBinding.
 */
val ApplyTicketSuccessController.binding: ControllerApplyTicketSuccessBinding
get() = viewBinding as ControllerApplyTicketSuccessBinding
