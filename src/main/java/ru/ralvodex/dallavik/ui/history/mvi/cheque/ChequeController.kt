/*
 * Shows one purchase receipt and its rating bottom sheet, acting as both the MVI View and the
 * Renderer for PurchaseChequePresenter. User actions from the list, the error view and the dialog
 * are pushed into the inherited eventsRelay as (event code, payload) pairs. Each intent method
 * hands the presenter only the pairs carrying its own code. Each new view state is passed,
 * together with the previous one, to a dispatcher aimed at this controller's render methods. The
 * rating dialog exists only between initializeView and onDestroyView, so every render method that
 * touches it goes through a null check.
 */
package ru.ralvodex.dallavik.ui.history.mvi.cheque

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.jakewharton.rxbinding2.view.clicks
import dialog.RatingBottomSheetDialog
import io.reactivex.Observable
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.core.util.isNotNull
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.base.ui.mvi.core.ScopedMviController
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.base.ui.mvi.core.util.debounceEvents
import ru.ralvodex.base.ui.mvi.core.util.filterDebounced
import ru.ralvodex.base.ui.mvi.core.util.filterEvents
import ru.ralvodex.base.ui.mvi.core.util.key
import ru.ralvodex.dallavik.domain.deeplinks.DeeplinksModel
import ru.ralvodex.dallavik.domain.entities.history.Cheque
import ru.ralvodex.dallavik.domain.entities.history.anniversary.Anniversary
import ru.ralvodex.dallavik.domain.history.HistoryModel
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService
import ru.ralvodex.dallavik.ui.core.utils.formatAsMoney
import ru.ralvodex.dallavik.ui.core.utils.showErrorSnackbar
import ru.ralvodex.dallavik.ui.history.mvi.R
import ru.ralvodex.dallavik.ui.history.mvi.databinding.ChequeControllerBinding
import ru.ralvodex.dallavik.ui.routing.SparRoute

class ChequeController: ScopedMviController<ChequeScreen.ViewState, ChequeScreen.View, PurchaseChequePresenter>(), ChequeScreen.View, ChequeScreen.Renderer {

    /**
     * Built with this controller as its target, so dispatching a state ends in the render methods
     * below.
     */
    private val diffDispatcher = ViewStateDiffDispatcher.Builder()
        .target(this)
        .build()

    /**
     * Shares eventsRelay, so evaluation-banner and e-receipt clicks inside the list reach the same
     * stream that onBannerEvaluationClicked and onEReceiptClicked filter.
     */
    private val epoxyController = ChequeEpoxyController(eventsRelay)

    /**
     * Nullable because it needs the activity, which exists only once the view is set up; while it
     * is null, renderDialogBottom does nothing.
     */
    private var ratingDialog: RatingBottomSheetDialog? = null

    /**
     * Unchecked cast of the base binding, valid only from createViewBinding until the view is
     * destroyed.
     */
    private val requireBinding get() = viewBinding as ChequeControllerBinding

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup): ViewBinding? {
        // Passes false for attachToParent, so the returned root is not added to the container
        // here.
        return ChequeControllerBinding.inflate(inflater, container, false)
    }

    override fun initializeView(rootView: View) {
        requireBinding.chequeControllerToolbar.setNavigationOnClickListener {
            router.popCurrentController()
        }

        requireBinding.chequeControllerRecyclerView.setController(epoxyController)

        // The !! throws if the controller is not attached to an activity at this point.
        ratingDialog = RatingBottomSheetDialog(activity!!)
    }

    override fun renderViewState(viewState: ChequeScreen.ViewState) {
        // Passing previousViewState lets the dispatcher compare the two states instead of
        // rendering everything from scratch.
        diffDispatcher.dispatch(viewState, previousViewState)
    }

    override fun onDestroyView(view: View) {
        // Dismisses before dropping the reference so a visible sheet does not outlive the view,
        // and calls super last.
        ratingDialog?.dismiss()
        ratingDialog = null
        super.onDestroyView(view)
    }

    /**
     * Each ErrorItem field is converted with toString() before it reaches the error view.
     */
    override fun renderErrorView(errorItem: ChequeScreen.ErrorItem) = with(requireBinding.chequeControllerError) {
        setTitle(errorItem.errorTitle.toString())
        setMessage(errorItem.errorDescription.toString())
        setRefreshButtonText(errorItem.errorButtonText.toString())
    }

    /**
     * Forwards only EVENT_RETRY pairs, which the error view's refresh button emits in renderError.
     */
    override fun refreshChequeIntent() = eventsRelay.filterEvents<Unit>(EVENT_RETRY)

    /**
     * Uses the debounced filter, unlike its neighbours, so repeated e-receipt taps are thinned
     * out; the payload is the cheque URL.
     */
    override fun onEReceiptClicked(): Observable<String> = eventsRelay.filterDebounced(EVENT_E_RECEIPT_CLICKED)

    override fun onBannerEvaluationClicked(): Observable<Unit> = eventsRelay.filterEvents(EVENT_BANNER_EVALUATION_CLICKED)

    /**
     * Listens to the banner view's clicks directly rather than through eventsRelay.
     */
    override fun onBannerClick(): Observable<Unit> = requireBinding.layoutAnniversaryChequeBanner.root.clicks().debounceEvents()

    /**
     * The values are whole numbers, because the dialog's Float rating is truncated with toInt()
     * before it is emitted.
     */
    override fun onRatingChanged(): Observable<Int> = eventsRelay.filterEvents(EVENT_RATING_CHANGED)

    override fun onSendRatingClicked(): Observable<Int> = eventsRelay.filterEvents(EVENT_SEND_RATING_CLICKED)

    override fun onRatingDialogDismissed(): Observable<Unit> = eventsRelay.filterEvents(EVENT_RATING_DIALOG_DISMISS)

    override fun onRatingDialogFeedbackClicked(): Observable<Unit> = eventsRelay.filterEvents(EVENT_RATING_DIALOG_FEEDBACK_CLICKED)

    override fun onClearError(): Observable<Unit> = eventsRelay.filterEvents(EVENT_CLEAR_ERROR)

    override fun renderIsLoading(isLoading: Boolean) = with(requireBinding.chequeControllerProgressBar) {
        visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    /**
     * A null error hides the error view; a non-null one shows it with that message, and its retry
     * and back buttons emit EVENT_RETRY and EVENT_CLEAR_ERROR.
     */
    override fun renderError(error: String?) {
        with(requireBinding) {
            chequeControllerError.visibility = if (error.isNotNull()) View.VISIBLE else View.GONE
            error?.let {
                chequeControllerError.setMessage(it)
                chequeControllerError.setRefreshButtonClickListener { eventsRelay.accept(EVENT_RETRY to Unit) }
                chequeControllerError.setButtonBackClickListener { eventsRelay.accept(EVENT_CLEAR_ERROR to Unit) }

            }
        }
    }

    override fun renderShowErrorSnackbar(errorSnackbar: String?) {
        // After the snackbar is shown, EVENT_CLEAR_ERROR is emitted so the presenter sees it
        // through onClearError.
        if(errorSnackbar != null) {
            showErrorSnackbar(
                message = errorSnackbar
            )
            eventsRelay.accept(EVENT_CLEAR_ERROR to Unit)
        }
    }

    /**
     * Each state adjusts the same dialog instance. Only DialogDefault configures the whole sheet
     * and shows it, the other non-null states only change the flags they name, and null dismisses
     * it.
     */
    override fun renderDialogBottom(dialogBottom: ChequeScreen.DialogBottom?) {
        ratingDialog?.let {
            when (dialogBottom) {
                is ChequeScreen.DialogBottom.DialogDefault -> {
                   val dialogDefault = dialogBottom.evaluationDialogBottom
                       // The rating is truncated, so for example 3.5 becomes 3.
                       it.setOnRatingBarChangeListener { _, rating, _ -> eventsRelay.accept(EVENT_RATING_CHANGED to rating.toInt()) }
                       it.setTitle(resources!!.getString(R.string.evaluation_banner_title_not_evaluation))
                       it.setDescription(resources!!.getString(R.string.purchase_history_description_bottom_sheet_description))
                       it.setDescriptionVisible(true)
                       // Send stays disabled until a DialogEnabled state turns it on.
                       it.setSendEnabled(false)
                       it.setShowProgress(false)
                       it.setIsIndicator(false)
                       it.setProductNameIsVisible(false)
                       it.setProductPriceIsVisible(false)
                       it.setFeedbackFormVisible(false)
                       it.setRating(dialogDefault.rating)
                       // Reports a dismissal to the presenter through onRatingDialogDismissed.
                       it.setOnDismissListener { eventsRelay.accept(EVENT_RATING_DIALOG_DISMISS to Unit) }
                       it.show()
                }
                ChequeScreen.DialogBottom.DialogDisabled -> {
                    it.setShowProgress(false)
                    it.setSendEnabled(false)
                }
                ChequeScreen.DialogBottom.DialogClear -> {
                    it.setRating(null)
                    it.setShowProgress(false)
                    it.setSendEnabled(false)
                    it.setIsIndicator(false)
                }
                ChequeScreen.DialogBottom.DialogEnabled -> {
                    it.setSendEnabled(true)
                    // The listener receives the chosen rating, which becomes the payload read by
                    // onSendRatingClicked.
                    it.setOnClickListener { rating -> eventsRelay.accept(EVENT_SEND_RATING_CLICKED to rating) }
                }
                ChequeScreen.DialogBottom.DialogIsLoading -> {
                    it.setShowProgress(true)
                    // setIsIndicator is set to true while loading and back to false by DialogClear
                    // and DialogDefault.
                    it.setIsIndicator(true)
                }
                ChequeScreen.DialogBottom.DialogFeedBackForm -> {
                    it.setFeedbackFormVisible(true)
                    it.setFeedbackFormClickListener { eventsRelay.accept(EVENT_RATING_DIALOG_FEEDBACK_CLICKED to Unit) }
                }
                null -> {
                    // A null state means no sheet should be shown.
                    it.dismiss()
                }
            }
        }
    }

    /**
     * When cheque is null the list is only hidden; the epoxy controller keeps the data it was last
     * given.
     */
    override fun renderCheque(cheque: Cheque?, buttonCheckText: CharSequence) = with(requireBinding) {
        cheque?.let { epoxyController.setData(it, buttonCheckText) }
        chequeControllerRecyclerView.visibility = if (cheque != null) View.VISIBLE else View.GONE
        // The anniversary banner stays hidden in both cases; only its text is updated
        cheque?.let { ch ->
            layoutAnniversaryChequeBanner.root.visibility = View.GONE
            // The banner text is derived from the cheque's discountedSum and bonus and then
            // formatted as money.
            layoutAnniversaryChequeBanner.anniversaryChequeId.text =  Anniversary.uniqueAnniversaryNumber(ch.discountedSum,ch.bonus).formatAsMoney()
        } ?: run { layoutAnniversaryChequeBanner.root.visibility = View.GONE }

    }

    /**
     * Gets every dependency from screenScope, and reads the cheque id and evaluation flag for the
     * presenter's Params from this screen's ChequeKey.
     */
    override fun createPresenter(): PurchaseChequePresenter {
        return PurchaseChequePresenter(
            schedulers = screenScope.getInstance(AppSchedulers::class.java),
            historyModel = screenScope.getInstance(HistoryModel::class.java),
            resourceReader = screenScope.getInstance(ResourceReader::class.java),
            dynamicResourceReader = screenScope.getInstance(DynamicResourceReader::class.java),
            params = ChequeScreen.Params((key<ChequeKey>().chequeId),(key<ChequeKey>().evaluation)),
            // The scope binds the raw Router; this screen's routes are SparRoutes.
            router = screenScope.getInstance(Router::class.java) as Router<SparRoute, RouteContext>,
            deeplinksModel = screenScope.getInstance(DeeplinksModel::class.java),
            analyticsService = screenScope.getInstance(AnalyticsService::class.java)
        )
    }

    /**
     * Gives the scoped base controller the presenter class this screen's scope is tied to.
     */
    override fun createScopedConfig(): ScopedMviController.ScopedConfig = object : ScopedMviController.ScopedConfig {
        override val presenterClass = PurchaseChequePresenter::class.java
    }
}
