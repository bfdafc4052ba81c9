/*
 * Runs the purchase history screen: it builds the view binding, hands the paged list to a list
 * controller, and turns relay events and button clicks into intent streams for the presenter. Each
 * new view state goes to a diff dispatcher together with the previous state. The render methods
 * then set the list, the texts and which of the recycler, empty, progress and error views are
 * visible. Paging data is submitted from coroutines in a main-thread scope whose job is cancelled
 * in onDestroy.
 */
package ru.ralvodex.dallavik.ui.history.mvi.purchases

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.paging.PagingData
import androidx.viewbinding.ViewBinding
import com.jakewharton.rxbinding2.view.clicks
import io.reactivex.Observable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ObsoleteCoroutinesApi
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import ru.ralvodex.base.core.util.isNotNull
import ru.ralvodex.base.core.util.isNull
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.base.ui.mvi.core.ScopedMviController
import ru.ralvodex.base.ui.mvi.core.staterenderer.StateRenderer
import ru.ralvodex.base.ui.mvi.core.util.debounceEvents
import ru.ralvodex.base.ui.mvi.core.util.filterDebounced
import ru.ralvodex.base.ui.mvi.core.util.filterEvents
import ru.ralvodex.dallavik.domain.entities.history.PurchaseDivKitData
import ru.ralvodex.dallavik.ui.core.staterenderer.LceStateRenderer
import ru.ralvodex.dallavik.ui.history.mvi.R
import ru.ralvodex.dallavik.ui.history.mvi.databinding.PurchaseHistoryControllerBinding

// Ids of the UI events sent through the events relay
private const val REFRESH_EVENT_ID = 0
private const val GOTO_PROFILE_EVENT_ID = 1
private const val GOTO_DETAILS_EVENT_ID = 2

@ObsoleteCoroutinesApi
class PurchaseHistoryController :
  ScopedMviController<
      PurchaseHistoryScreen.ViewState,
      PurchaseHistoryScreen.View,
      PurchaseHistoryPresenter>(),
  PurchaseHistoryScreen.View,
  PurchaseHistoryScreen.Renderer {

  /**
   * Built with this controller as its target; renderViewState feeds it every new state along with
   * the previous one.
   */
  private val viewStateDispatcher = ViewStateDiffDispatcher.Builder()
    .target(this)
    .build()

  private val listController = PurchaseHistoryListEpoxyController()

  private val job = Job()
  /**
   * Main dispatcher, because the coroutines launched here submit data to the list controller;
   * cancelling job in onDestroy stops any submission still running.
   */
  private val scope = CoroutineScope(job + Dispatchers.Main)

  /**
   * The cast holds only because createViewBinding returns a PurchaseHistoryControllerBinding.
   */
  private val binding get() = viewBinding as PurchaseHistoryControllerBinding

  override fun createScopedConfig(): ScopedMviController.ScopedConfig =
      object : ScopedMviController.ScopedConfig {
        override val presenterClass = PurchaseHistoryPresenter::class.java
        override val screenScopeName = "PurchaseHistoryScreenScope"
      }

  override fun renderViewState(viewState: PurchaseHistoryScreen.ViewState) {
    viewStateDispatcher.dispatch(viewState, previousViewState)
  }

  override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup): ViewBinding {
    // Passing false keeps the inflated view detached from container.
    return PurchaseHistoryControllerBinding.inflate(inflater, container, false)
  }

  override fun createStateRenderHelpers(): List<StateRenderer<PurchaseHistoryScreen.ViewState>> {
    return listOf(
        LceStateRenderer(
          contentViewId = R.id.purchase_history_controller_recycler_view,
          progressBarViewId = R.id.purchase_history_controller_progress_bar,
          lceStateProvider = { state: PurchaseHistoryScreen.ViewState -> state.lceState },
          errorDetailsRenderer = { view, _ -> view.button.setOnClickListener { eventsRelay.accept(REFRESH_EVENT_ID to Unit) } },
          errorContainerViewId = R.id.purchase_history_controller_container))
  }

  override fun initializeView(rootView: View) {
    // Attaching the list controller here lets later submitData calls show up in this recycler.
    binding.purchaseHistoryControllerRecyclerView.setController(listController)
  }

  override fun onDestroy() {
    // Cancelled before super.onDestroy so pending list submissions end before the base teardown
    // runs.
    job.cancel("Screen is destroying")
    super.onDestroy()
  }

  override fun createPresenter(): PurchaseHistoryPresenter =
      screenScope.getInstance(PurchaseHistoryPresenter::class.java)

  override fun refreshPurchaseHistoryIntent(): Observable<Unit> {
    // Keeps only refresh events from the shared relay and then applies the relay's debounce
    // helper.
    return eventsRelay
      .filterEvents<Unit>(REFRESH_EVENT_ID)
      .debounceEvents()
  }

  override fun gotoProfileIntent(): Observable<Unit> {
    return eventsRelay
      .filterDebounced(GOTO_PROFILE_EVENT_ID)
  }

  override fun gotoDetailsIntent(): Observable<Unit> {
    return eventsRelay
      .filterDebounced(GOTO_DETAILS_EVENT_ID)
  }

  override fun errorButtonClicked(): Observable<Unit> {
    // RxBinding emits one Unit per click while the stream is subscribed.
    return binding.errorButton.clicks()
  }

  override fun emptyButtonClicked(): Observable<Unit> {
    return binding.emptyButton.clicks()
  }

  override fun renderPurchaseHistoryList(
    PurchasesList: PagingData<PurchaseDivKitData>?,
    listEmpty: Boolean,
    listLoading: Boolean,
    listError: Boolean,
    lceState: LceStateGeneric<Unit, String>,
    isProfileFilled: Boolean,
    buttonText: CharSequence,
    serviceText: CharSequence
  ) {
    // A null list skips submission, so whatever the list controller already holds stays there.
    if (PurchasesList != null) {
      scope.launch {
        listController.submitData(PurchasesList)
      }
    }
    // Example: with a non-null list and all three flags false, the recycler is visible; any one
    // flag set to true hides it.
    binding.purchaseHistoryControllerRecyclerView.isVisible = PurchasesList.isNotNull() &&
        !listEmpty &&
        !listError &&
        !listLoading
    // Also shown for a content state that has no list. For example, content with a null list shows
    // this message even when listEmpty is false.
    binding.purchaseHistoryControllerEmptyMessage.isVisible =
        (lceState.isContent && PurchasesList.isNull()) || listEmpty
    binding.purchaseHistoryControllerProgressBar.isVisible = listLoading
    binding.purchaseHistoryControllerErrorMessage.isVisible = listError
  }

  override fun renderTexts(
    errorTitle: CharSequence,
    errorDescription: CharSequence,
    errorButton: CharSequence,
    emptyTitle: CharSequence,
    emptyDescription: CharSequence,
    emptyButton: CharSequence
  ) {
    // The texts are applied as given, with no fallback for empty values.
    binding.errorTitle.text = errorTitle
    binding.errorDescription.text = errorDescription
    binding.errorButton.text = errorButton
    binding.emptyTitle.text = emptyTitle
    binding.emptyDescription.text = emptyDescription
    binding.emptyButton.text = emptyButton
  }
}
