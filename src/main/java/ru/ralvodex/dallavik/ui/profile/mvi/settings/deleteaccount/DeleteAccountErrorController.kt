/*
 * Hosts the delete-account error screen by inflating its binding and turning taps on the exit,
 * retry and write buttons into id-tagged events on eventsRelay. Each event is exposed as its own
 * intent stream for the presenter, which is taken from a screen scope configured with
 * DomainProfileModule. New states go to a diff dispatcher that targets this controller, and the
 * controller also implements renderTexts to copy the four texts into the views.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.settings.deleteaccount

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import io.reactivex.Observable
import ru.ralvodex.base.ui.mvi.core.ScopedMviController
import ru.ralvodex.base.ui.mvi.core.staterenderer.StateRenderer
import ru.ralvodex.base.ui.mvi.core.util.filterEvents
import ru.ralvodex.dallavik.domain.profile.di.DomainProfileModule
import ru.ralvodex.dallavik.ui.profile.mvi.databinding.DeleteAccountErrorControllerBinding
import toothpick.config.Module

// Ids of the button click events passed through the events relay
private const val EVENT_ID_EXIT_CLICKED = 0
/**
 * Ids must stay distinct because filterEvents picks events by id, so a shared id would feed one
 * tap into several intents.
 */
private const val EVENT_ID_RETRY_CLICKED = 1
private const val EVENT_ID_WRITE_CLICKED = 2

class DeleteAccountErrorController :
  ScopedMviController<DeleteAccountErrorScreen.ViewState, DeleteAccountErrorScreen.View, DeleteAccountErrorPresenter>(),
  DeleteAccountErrorScreen.View,
  DeleteAccountErrorScreen.Renderer {

  override fun exitButtonClickedIntent(): Observable<Unit> {
    return eventsRelay.filterEvents(EVENT_ID_EXIT_CLICKED)
  }

  override fun renderTexts(
    title: CharSequence,
    description: CharSequence,
    buttonRetry: CharSequence,
    buttonFeedback: CharSequence
  ) {
    with(requireBinding()) {
      deleteAccountErrorTitle.text = title
      deleteAccountErrorDescription.text = description
      // Inside with, the parameter buttonRetry shadows the binding view, so this. is needed to
      // reach the view; buttonWrite has no such clash and shows the buttonFeedback text.
      this.buttonRetry.text = buttonRetry
      buttonWrite.text = buttonFeedback
    }
  }

  override fun createScopedConfig() = object : ScopedMviController.ScopedConfig {
    override val presenterClass = DeleteAccountErrorPresenter::class.java
    override fun screenModules(): List<Module> = listOf(DomainProfileModule())
  }

  override fun createPresenter(): DeleteAccountErrorPresenter {
    return screenScope.getInstance(DeleteAccountErrorPresenter::class.java)
  }

  override fun retryButtonClickedIntent(): Observable<Unit> {
    return eventsRelay.filterEvents(EVENT_ID_RETRY_CLICKED)
  }

  override fun writeButtonClickedIntent(): Observable<Unit> {
    return eventsRelay.filterEvents(EVENT_ID_WRITE_CLICKED)
  }

  private val viewStateDiffDispatcher = ViewStateDiffDispatcher.Builder().target(this).build()

  override fun createStateRenderHelpers(): List<StateRenderer<DeleteAccountErrorScreen.ViewState>> {
    return emptyList()
  }

  override fun initializeView(rootView: View) {
    with(requireBinding()) {
      // Each listener pushes an (id, Unit) pair, and the intent method with the same id filters
      // the relay for it.
      this.exitButton.setOnClickListener { eventsRelay.accept(EVENT_ID_EXIT_CLICKED to Unit) }
      this.buttonRetry.setOnClickListener { eventsRelay.accept(EVENT_ID_RETRY_CLICKED to Unit) }
      this.buttonWrite.setOnClickListener { eventsRelay.accept(EVENT_ID_WRITE_CLICKED to Unit) }
    }
  }

  override fun renderViewState(viewState: DeleteAccountErrorScreen.ViewState) {
    viewStateDiffDispatcher.dispatch(viewState, previousViewState)
  }

  override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup): ViewBinding? {
    return DeleteAccountErrorControllerBinding.inflate(inflater, container, false)
  }

  /**
   * Casts whatever createViewBinding produced, so it must not be called before the binding exists.
   */
  fun requireBinding() = viewBinding as DeleteAccountErrorControllerBinding

}
