/*
 * Shows the games list. Clicks, back presses and activity results push numbered events into
 * eventsRelay, and the View Observables filter those events by id, while new view states reach the
 * render methods through ViewStateDiffDispatcher. Launching a game emits the started event before
 * startActivityForResult, and a result for GAMING_SCREEN_REQUEST_CODE emits the return event. The
 * presenter comes from the screen scope that createScopedConfig fills with DomainGamingModule.
 */
package ru.ralvodex.dallavik.ui.gaming.mvi.home

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import io.reactivex.Observable
import ru.ralvodex.base.ui.mvi.core.ScopedMviController
import ru.ralvodex.base.ui.mvi.core.util.filterEvents
import ru.ralvodex.dallavik.domain.entities.tickets.GameModel
import ru.ralvodex.dallavik.ui.core.utils.SingleEvent
import ru.ralvodex.dallavik.ui.core.utils.showErrorSnackbar
import ru.ralvodex.dallavik.ui.gaming.mvi.R
import ru.ralvodex.dallavik.ui.gaming.mvi.databinding.ControllerGamingBinding
import ru.ralvodex.dallavik.ui.gaming.mvi.getGamingIntent
import ru.ralvodex.dallavik.ui.gaming.mvi.home.list.GamingEpoxyController
import ru.ralvodex.dallavik.domain.gaming.di.DomainGamingModule
import toothpick.config.Module

// Event ids: 5544 refresh, 5547 back, 5549 gaming activity started, 5550 return from gaming activity
class GamingController :
  ScopedMviController<GamingScreen.ViewState, GamingScreen.View, GamingPresenter>(),
  GamingScreen.View,
  GamingScreen.Renderer {

  private val dispatcher: ViewStateDiffDispatcher = ViewStateDiffDispatcher.Builder()
    .target(this)
    .build()

  /**
   * Must stay declared before onGameSelected, which reads its gameSelected stream during
   * initialization; moving it below would read an uninitialized field.
   */
  private val epoxyController: GamingEpoxyController = GamingEpoxyController()

  override val refreshIntent: Observable<Unit> = eventsRelay.filterEvents(5544)

  override fun renderLoading(isLoading: Boolean) {
    binding.gamingControllerProgress.isVisible = isLoading
  }

  override fun renderError(isError: Boolean) {
    binding.gamingControllerError.isVisible = isError
  }

  override fun renderGamesList(gamesList: List<GameModel>?) {
    // The placeholder shows only for a non-null empty list, because a null list gives false and so
    // hides it just like a non-empty one.
    binding.gamingControllerNoGamesPlaceholder.isVisible = gamesList?.isEmpty() == true
    epoxyController.setData(gamesList)
  }

  override fun renderViewState(viewState: GamingScreen.ViewState) {
    dispatcher.dispatch(viewState, previousViewState)
  }

  override fun renderExternalLink(externalLink: SingleEvent<String>) {
    // When getValue yields null, nothing happens.
    externalLink.getValue()?.let { link ->
      val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).apply {
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
      }
      // Checks first for an activity that can handle the link, so an Intent nobody can resolve is
      // never started; when none exists, an error snackbar is shown instead.
      val activities = activity!!.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
      if (activities.isNotEmpty()) {
        activity!!.startActivity(intent)
      } else {
        val message = resources!!.getString(R.string.error_url_not_supported)
        showErrorSnackbar(message) {}
      }
    }
  }

  override val onBackPressed: Observable<Unit> = eventsRelay.filterEvents(5547)

  /**
   * Returning true consumes the back press here and leaves the outcome to whatever handles event
   * 5547.
   */
  override fun handleBack(): Boolean {
    eventsRelay.accept(5547 to Unit)
    return true
  }

  override val onGameSelected: Observable<String> = epoxyController.gameSelected

  override val onGamingActivityStarted: Observable<Unit> = eventsRelay.filterEvents(5549)

  override val onReturnFromGamingActivity: Observable<Unit> = eventsRelay.filterEvents(5550)

  override fun renderState(gameStateUi: GamingScreen.GameStateUi?) {
    // Nothing is launched when the state is null or when getGamingIntent gives no intent.
    gameStateUi?.let { gameState ->
      val intent = gameState.gameArgs.getGamingIntent(activity)
      intent?.let {
        // Emitted before launching, so the started event always precedes any result delivered to
        // onActivityResult.
        eventsRelay.accept(5549 to Unit)
        startActivityForResult(intent, GAMING_SCREEN_REQUEST_CODE)
      }
    }
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    // Result code and data are ignored, so any result for this request emits the return event.
    if (requestCode == GAMING_SCREEN_REQUEST_CODE) {
      eventsRelay.accept(5550 to Unit)
    }
  }

  private val binding get() = viewBinding as ControllerGamingBinding

  override fun createPresenter(): GamingPresenter = screenScope.getInstance(GamingPresenter::class.java)

  override fun createScopedConfig(): ScopedMviController.ScopedConfig = object : ScopedMviController.ScopedConfig {
    override val presenterClass: Class<*> = GamingPresenter::class.java
    override fun screenModules(): List<Module> = listOf(DomainGamingModule())
  }

  override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup): ViewBinding =
    ControllerGamingBinding.inflate(inflater, container, false)

  override fun initializeView(rootView: View) {

    // Toolbar clicks reuse the back event id, so they follow the same path as handleBack.
    binding.gamingControllerToolbar.setOnClickListener { eventsRelay.accept(5547 to Unit) }
    binding.gamingControllerGamesList.setController(epoxyController)
    binding.gamingControllerError.setButtonClickListener {
      // The error view's button retries through the refresh event.
      eventsRelay.accept(5544 to Unit)
    }
  }

  companion object {
    const val GAMING_SCREEN_REQUEST_CODE: Int = 10
  }
}
