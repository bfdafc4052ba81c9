/*
 * A screen controller for bonus history that renders ViewState through a dispatcher targeting its
 * own render methods. It shows a paged list through an Epoxy controller and exposes button clicks
 * as Observables for the presenter. A retry from the error view is pushed into eventsRelay under
 * key 0 and comes back out through refreshBonusesHistoryIntent. Paging data is submitted from
 * coroutines on the main dispatcher, and the layout binding is reached by casting the base class's
 * viewBinding.
 */
package ru.ralvodex.dallavik.ui.history.mvi.bonuses

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingData
import androidx.viewbinding.ViewBinding
import com.jakewharton.rxbinding2.view.clicks
import io.reactivex.Observable
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ru.ralvodex.base.core.util.isNotNull
import ru.ralvodex.base.core.util.isNull
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.base.ui.mvi.core.ScopedMviController
import ru.ralvodex.base.ui.mvi.core.staterenderer.StateRenderer
import ru.ralvodex.base.ui.mvi.core.util.filterEvents
import ru.ralvodex.dallavik.domain.entities.history.BonuseDivKitData
import ru.ralvodex.dallavik.ui.core.common.ErrorView
import ru.ralvodex.dallavik.ui.core.staterenderer.LceStateRenderer
import ru.ralvodex.dallavik.ui.history.mvi.R
import ru.ralvodex.dallavik.ui.history.mvi.bonuses.BonusesHistoryScreen.ViewState
import ru.ralvodex.dallavik.ui.history.mvi.databinding.BonusesHistoryControllerBinding

internal class BonusesHistoryController : ScopedMviController<ViewState, BonusesHistoryScreen.View, BonusesHistoryPresenter>(), BonusesHistoryScreen.View, BonusesHistoryScreen.Renderer {

	/**
	 * The dispatcher targets this controller, and renderViewState hands it both the new and the
	 * previous state.
	 */
	private val viewStateDispatcher = ViewStateDiffDispatcher.Builder()
		.target(this)
		.build()

	private val listEpoxyController = BonusesHistoryListEpoxyController()
	private val job: CompletableJob = Job()
	/**
	 * The scope runs on the main dispatcher under job, so cancelling job also cancels any paging
	 * submission still running.
	 */
	private val scope = CoroutineScope(job + Dispatchers.Main)

	override fun createStateRenderHelpers(): List<StateRenderer<ViewState>> = listOf(
		LceStateRenderer(
			contentViewId = R.id.bonuses_history_controller_recycler_view,
			progressBarViewId = R.id.bonuses_history_controller_progress_bar,
			lceStateProvider = { state: ViewState -> state.lceState },
			errorDetailsRenderer = { view: ErrorView, _: String ->
				view.button.setOnClickListener {
					// event 0 feeds refreshBonusesHistoryIntent
					eventsRelay.accept(0 to Unit)
				}
			},
			errorContainerViewId = R.id.bonuses_history_controller_container

		)
	)

	override fun createViewBinding(
		inflater: LayoutInflater, container: ViewGroup
	): ViewBinding? = BonusesHistoryControllerBinding.inflate(inflater, container, false)

	override fun emptyButtonClicked(): Observable<Unit> = binding.emptyButton.clicks()

	override fun errorButtonClicked(): Observable<Unit> = binding.errorButton.clicks()

	override fun initializeView(rootView: View) {
		binding.bonusesHistoryControllerRecyclerView.setController(listEpoxyController)
	}

	override fun refreshBonusesHistoryIntent(): Observable<Unit> = eventsRelay.filterEvents(0)

	override fun renderBonusesHistoryList(
		pagingData: PagingData<BonuseDivKitData>?,
		listEmpty: Boolean,
		listLoading: Boolean,
		listError: Boolean,
		lceState: LceStateGeneric<Unit, String>
	) {
		// submitData suspends, so it is launched in scope. A null pagingData submits nothing,
		// leaving the list's current data in place.
		pagingData?.let { scope.launch {  listEpoxyController.submitData(it) } }

		// The list shows only when data is non-null and none of the empty, loading or error flags
		// is set.
		binding.bonusesHistoryControllerRecyclerView.visibility = if (pagingData.isNotNull() && !listEmpty && !listError && !listLoading) View.VISIBLE else View.GONE
		// Example: listEmpty false, lceState content and pagingData null gives a visible empty
		// message while the list stays hidden. The first clause is covered by the last, so any
		// listEmpty value of true shows the message.
		binding.bonusesHistoryControllerEmptyMessage.visibility = if ((listEmpty && !lceState.isContent) || (lceState.isContent && pagingData.isNull()) || listEmpty) View.VISIBLE else View.GONE
		binding.bonusesHistoryControllerProgressBar.visibility = if (listLoading) View.VISIBLE else View.GONE
		binding.bonusesHistoryControllerErrorMessage.visibility = if (listError) View.VISIBLE else View.GONE
	}

	override fun renderTexts(
		errorTitle: CharSequence,
		errorDescription: CharSequence,
		errorButton: CharSequence,
		emptyTitle: CharSequence,
		emptyDescription: CharSequence,
		emptyButton: CharSequence
	) {
		binding.errorTitle.text = errorTitle
		binding.errorDescription.text = errorDescription
		binding.errorButton.text = errorButton

		binding.emptyTitle.text = emptyTitle
		binding.emptyDescription.text = emptyDescription
		binding.emptyButton.text = emptyButton
	}

	/**
	 * Throws if read while viewBinding is null or of another type, so use it only after
	 * createViewBinding has produced this binding.
	 */
	private val binding: BonusesHistoryControllerBinding
		get() = viewBinding as BonusesHistoryControllerBinding

	override fun renderViewState(viewState: ViewState) {
		viewStateDispatcher.dispatch(viewState, previousViewState)
	}

	/**
	 * The presenter is obtained from screenScope instead of being constructed here;
	 * createScopedConfig below names the same presenter class.
	 */
	override fun createPresenter(): BonusesHistoryPresenter = screenScope.getInstance(BonusesHistoryPresenter::class.java)

	override fun createScopedConfig(): ScopedMviController.ScopedConfig = object : ScopedMviController.ScopedConfig {
		override val presenterClass: Class<BonusesHistoryPresenter> = BonusesHistoryPresenter::class.java
	}
}
