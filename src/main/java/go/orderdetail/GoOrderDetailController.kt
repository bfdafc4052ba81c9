/*
 * Drives the order detail screen as the view side of an MVI pair. Each gesture, dialog callback
 * and activity result is pushed into eventsRelay as an integer id paired with a payload, and each
 * on* method gives the presenter the stream for one id. State comes back through renderViewState,
 * which passes the new and previous ViewState to viewStateDispatcher, built with this class as its
 * target. The class owns five dialogs, replaces or dismisses them as states arrive, and dismisses
 * all of them in onDestroy. initializeView must run before any Google Pay render because it sets
 * paymentsClient, and createScopedConfig binds the key's order id into the scope that
 * createPresenter draws from.
 */
package go.orderdetail

import android.app.Activity
import android.content.Intent
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.EpoxyModel
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.material.bottomsheet.BottomSheetDialog
import go.common.GooglePayDialogState
import go.common.GooglePayResult
import go.common.PaymentMethodDialogState
import go.common.PaymentMethodUi
import go.orderdetail.GoOrderDetailScreen.ErrorItem
import go.orderdetail.GoOrderDetailScreen.ListState
import go.orderdetail.GoOrderDetailScreen.Params
import go.orderdetail.GoOrderDetailScreen.Renderer
import go.orderdetail.GoOrderDetailScreen.ViewState
import go.orderdetail.di.GoOrderDetailPresentationModule
import go.orderdetail.list.GoOrderDetailEpoxyController
import go.orderdetail.list.model.GoOrderDetailButtonModel_
import go.orderdetail.list.model.GoOrderProgressViewModel_
import go.ordering.OrderCreationScreen
import go.ordering.list.model.OrderCreationDialogErrorModel_
import go.ordering.list.model.OrderCreationPaymentMethodModelModel_
import go.shoppingcart.list.itemview.GoShoppingCartInfoModelViewModel_
import io.reactivex.Observable
import orderdetail.dialog.EvaluationBottomSheetDialog
import orderdetail.entity.EvaluationDialogState
import orderdetail.entity.setState
import org.json.JSONException
import org.json.JSONObject
import ru.ralvodex.base.core.util.ToothpickModuleBindings
import ru.ralvodex.base.ui.mvi.core.ScopedMviController
import ru.ralvodex.base.ui.mvi.core.util.filterEvents
import ru.ralvodex.base.ui.mvi.core.util.filterThrottleFirst
import ru.ralvodex.base.ui.mvi.core.util.key
import ru.ralvodex.dallavik.domain.biometric.di.DomainBiometricModule
import ru.ralvodex.dallavik.domain.entities.orders.OrderEvaluation
import ru.ralvodex.dallavik.domain.profile.di.DomainProfileModule
import ru.ralvodex.dallavik.domain.shop.go.di.GoOrderHistoryModule
import ru.ralvodex.dallavik.domain.wallet.di.DomainWalletModule
import ru.ralvodex.dallavik.domain.wallet.di.DomainWalletSettingsModule
import ru.ralvodex.dallavik.ui.core.epoxy.decorator.MarginIgnoreDecorator
import ru.ralvodex.dallavik.ui.core.epoxy.listener.KeyedClickListener
import ru.ralvodex.dallavik.ui.core.utils.buildSnackbar
import ru.ralvodex.dallavik.ui.core.utils.showErrorSnackbar
import ru.ralvodex.dallavik.ui.core.utils.SingleEvent
import ru.ralvodex.dallavik.ui.core.utils.toColor
import ru.ralvodex.dallavik.ui.core.views.BlankSpaceModelViewModel_
import ru.ralvodex.dallavik.ui.core.views.SparBottomSheetDialog
import ru.ralvodex.dallavik.ui.shop.mvi.R
import ru.ralvodex.dallavik.ui.shop.mvi.databinding.GoControllerOrderDetailBinding
import ru.ralvodex.dallavik.ui.shop.mvi.dialog.orderCancelDialog
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.OrderDetailScreen
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.dialog.createBindedCardDeletionDialog
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.googlepay.GPayUtil
import timber.log.Timber
import toothpick.config.Module
import utils.GooglePayStatus
import utils.SbpPayState
import utils.getSbpIntent

/**
 * These top-level ids equal REPEAT_CLICKED, EXPAND_PRODUCTS_CLICK, SHOW_PAYMENT_METHOD_DIALOG and
 * RATING_BANNER_CLICK in the companion. An event accepted into eventsRelay with one of them
 * reaches the matching on* stream, so each pair must keep equal values.
 */
const val EVENT_REPEAT_ORDER = 3
const val EVENT_EXPAND_CLICKED = 6
const val EVENT_PAYMENT_METHOD_CLICKED = 7
const val EVENT_RATE_CLICKED = 20

/**
 * Serves as GoOrderDetailScreen.View, exposing event streams to the presenter, and as Renderer,
 * receiving the per-field calls that viewStateDispatcher makes.
 */
class GoOrderDetailController :
        ScopedMviController<ViewState, GoOrderDetailScreen.View, GoOrderDetailPresenter>(),
        GoOrderDetailScreen.View,
        Renderer {

    /**
     * Casts whatever createViewBinding returned. It is valid only while the view exists, so every
     * render method and listener that touches binding depends on that.
     */
    private val binding: GoControllerOrderDetailBinding
        get() = viewBinding as GoControllerOrderDetailBinding

    /**
     * One dispatcher per controller, with this object as the Renderer target. It is fed from
     * renderViewState.
     */
    private val viewStateDispatcher = ViewStateDiffDispatcher.Builder()
        .target(this)
        .build()

    /**
     * Assigned in initializeView. renderGooglePayDialogState reads it, so a Google Pay render
     * before initializeView would throw UninitializedPropertyAccessException.
     */
    lateinit var paymentsClient: PaymentsClient

    /**
     * Created by the first renderEvaluationDialogState call and reused afterwards, so later states
     * update the same dialog instead of building a new one.
     */
    private var evaluationDialog: EvaluationBottomSheetDialog? = null

    /**
     * Shares eventsRelay, so events from inside list items reach the same on* streams as toolbar
     * and dialog events.
     */
    private val listController = GoOrderDetailEpoxyController(eventsRelay)

    /**
     * Each dialog field holds the dialog currently built for that state. A later render can then
     * update, replace or dismiss it, and onDestroy can close it.
     */
    private var walletDialog: SparBottomSheetDialog? = null

    private var paymentMethodDialog: SparBottomSheetDialog? = null

    private var bindedCardDeletionDialog: AlertDialog? = null

    private var cancelOrderDialog: AlertDialog? = null

    /**
     * attachToParent is false, so the container supplies layout parameters only and the root is
     * not added to it here.
     */
    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup): ViewBinding? {
        return GoControllerOrderDetailBinding.inflate(inflater, container, false)
    }

    /**
     * Google Pay readiness is checked asynchronously, and the callback emits GOOGLE_PAY_STATUS
     * with READY or NOT_AVAILABLE for onGooglePayStatus. The toolbar back button and the error
     * view's back button both emit BACK_CLICKED. The error view's refresh button and
     * pull-to-refresh both emit ON_REFRESH. As a result the presenter sees one stream per intent
     * whatever its source.
     */
    override fun initializeView(rootView: View) {
        paymentsClient = GPayUtil.createPaymentsClient(activity!!)
        GPayUtil.isReadyGooglePay(paymentsClient, activity!!) { isReadyToPay ->
            val available = if (isReadyToPay) {
                GooglePayStatus.READY
            } else {
                GooglePayStatus.NOT_AVAILABLE
            }
            eventsRelay.accept(GOOGLE_PAY_STATUS to available)
        }
        binding.backButton.setOnClickListener { eventsRelay.accept(BACK_CLICKED to Unit) }
        binding.error.setButtonBackClickListener { eventsRelay.accept(BACK_CLICKED to Unit) }
        binding.error.setRefreshButtonClickListener { eventsRelay.accept(ON_REFRESH to Unit) }
        binding.cancel.setOnClickListener { eventsRelay.accept(CANCEL_ORDER_CLICKED to Unit) }
        binding.swipeRefresh.setOnRefreshListener { eventsRelay.accept(ON_REFRESH to Unit) }
        binding.pay.setOnClickListener { eventsRelay.accept(PAY_CLICKED to Unit) }
        binding.list.setController(listController)
        binding.list.addItemDecoration(MarginIgnoreDecorator(
                resources!!.getDimensionPixelSize(R.dimen.dp16), GoOrderProgressViewModel_::class, GoShoppingCartInfoModelViewModel_::class, GoOrderDetailButtonModel_::class))
    }

    /**
     * Each on* method filters eventsRelay by one id, and the payload type comes from the return
     * type. Every accept with that id must therefore send a payload of that type; for example,
     * SELECT_PAYMENT_METHOD always carries the clicked PaymentMethodUi.
     */
    override fun onRatingBannerClicked(): Observable<Unit> {
        return eventsRelay.filterEvents(RATING_BANNER_CLICK)
    }

    override fun onRefresh(): Observable<Unit> {
        return eventsRelay.filterEvents(ON_REFRESH)
    }

    override fun onBackPressed(): Observable<Unit> {
        return eventsRelay.filterEvents(BACK_CLICKED)
    }

    override fun onExpandProductsClicked(): Observable<Unit> {
        return eventsRelay.filterEvents(EXPAND_PRODUCTS_CLICK)
    }

    override fun onOrderRepeat(): Observable<Unit> {
        return eventsRelay.filterEvents(REPEAT_CLICKED)
    }

    override fun onOrderCancel(): Observable<Unit> {
        return eventsRelay.filterEvents(CANCEL_ORDER_CLICKED)
    }

    override fun onOrderPay(): Observable<Unit> {
        return eventsRelay.filterEvents(PAY_CLICKED)
    }

    override fun onPaymentMethodClicked(): Observable<Unit> {
        return eventsRelay.filterEvents(SHOW_PAYMENT_METHOD_DIALOG)
    }

    override fun onPaymentMethodSelected(): Observable<PaymentMethodUi> {
        return eventsRelay.filterEvents(SELECT_PAYMENT_METHOD)
    }

    override fun onPaymentMethodDelete(): Observable<PaymentMethodUi> {
        return eventsRelay.filterEvents(DELETE_PAYMENT_METHOD)
    }

    override fun onPaymentMethodDialogButton(): Observable<Unit> {
        return eventsRelay.filterEvents(CONFIRM_PAYMENT_METHOD_DIALOG_BUTTON)
    }

    override fun onPaymentMethodDialogDismissed(): Observable<Unit> {
        return eventsRelay.filterEvents(PAYMENT_METHOD_DIALOG_DISMISS)
    }

    override fun onPaymentMethodDialogErrorRetry(): Observable<Unit> {
        return eventsRelay.filterEvents(ERROR_RETRY_CLICK)
    }

    override fun onWalletDialogStateButtonClicked(): Observable<Unit> {
        return eventsRelay.filterEvents(WALLET_DIALOG_STATE_BUTTON_CLICKED)
    }

    override fun onWalletDialogStateDismissed(): Observable<Unit> {
        return eventsRelay.filterEvents(WALLET_DIALOG_STATE_DISMISSED)
    }

    /**
     * Unlike the other streams, the two bound-card dialog streams go through the throttle-first
     * filter, so bursts of repeated events are cut down. The confirmed stream carries the
     * bindingId captured when the dialog was built.
     */
    override fun onDeleteBoundCardDialogConfirmed(): Observable<String> {
        return eventsRelay.filterThrottleFirst(DELETE_BOUND_CARD_DIALOG_CONFIRMED)
    }

    override fun onDeleteBoundCardDialogDeclined(): Observable<Unit> {
        return eventsRelay.filterThrottleFirst(DELETE_BOUND_CARD_DIALOG_DECLINED)
    }

    /**
     * Carries Success with the Base64 token, Canceled or Error, all emitted from onActivityResult.
     */
    override fun onGooglePayResult(): Observable<GooglePayResult> {
        return eventsRelay.filterEvents(GOOGLE_PAY_RESULT)
    }

    override fun onSbpPayResult(): Observable<Unit> {
        return eventsRelay.filterEvents(SBP_RESULT)
    }

    override fun onGooglePayStatus(): Observable<GooglePayStatus> {
        return eventsRelay.filterEvents(GOOGLE_PAY_STATUS)
    }

    override fun onCancelOrderDialogPositiveButton(): Observable<Unit> {
        return eventsRelay.filterEvents(CANCEL_ORDER_DIALOG_POSITIVE_BUTTON_CLICKED)
    }

    override fun onCancelOrderDialogDismissed(): Observable<Unit> {
        return eventsRelay.filterEvents(CANCEL_ORDER_DIALOG_DISMISSED)
    }

    override fun onRatingDialogDismiss(): Observable<Unit> {
        return eventsRelay.filterEvents(RATING_DIALOG_DISMISS)
    }

    override fun onRatingDialogFeedbackClicked(): Observable<Unit> {
        return eventsRelay.filterEvents(RATING_DIALOG_FEEDBACK_CLICKED)
    }

    override fun onRatingChanged(): Observable<OrderEvaluation> {
        return eventsRelay.filterEvents(RATING_CHANGED)
    }

    override fun onSendRatingClicked(): Observable<OrderEvaluation> {
        return eventsRelay.filterEvents(SEND_RATING_CLICKED)
    }

    /**
     * Each dialog is dismissed and its reference cleared before super.onDestroy, so no dialog
     * stays up after the controller is destroyed.
     */
    override fun onDestroy() {
        bindedCardDeletionDialog?.dismiss()
        bindedCardDeletionDialog = null
        walletDialog?.dismiss()
        walletDialog = null
        paymentMethodDialog?.dismiss()
        paymentMethodDialog = null
        evaluationDialog?.dismiss()
        evaluationDialog = null
        cancelOrderDialog?.dismiss()
        cancelOrderDialog = null
        super.onDestroy()
    }

    /**
     * The snackbar goes onto the content view of the first showing bottom sheet, checked in the
     * order evaluation, payment method, wallet. It falls back to the controller's root view. The
     * two AlertDialogs are not in the list, so while one of them is open the snackbar uses the
     * root view. Nothing is shown when the event is null or getValue returns null.
     */
    override fun renderSnackbar(snackBarError: SingleEvent<String>?) {
        val dialogs: List<BottomSheetDialog?> = listOf(
                evaluationDialog,
                paymentMethodDialog,
                walletDialog,
        )
        snackBarError?.getValue()?.let {
            val target = dialogs.find { it?.isShowing == true }?.findViewById<View>(android.R.id.content) ?: view!!
            buildSnackbar(it, view = target,
                    bgColor = activity!!.toColor(R.color.primary_red_100), leftIcon = R.drawable.ic_info_r).show()
        }
    }

    /**
     * Pay and cancel share one flag, so both buttons show progress together.
     */
    override fun renderPayProgress(isPayProgress: Boolean) {
        binding.pay.showProgress = isPayProgress
        binding.cancel.showProgress = isPayProgress
    }

    /**
     * A true value builds a new dialog on every call. Its positive button emits
     * CANCEL_ORDER_DIALOG_POSITIVE_BUTTON_CLICKED, while the negative button and the third
     * callback both emit CANCEL_ORDER_DIALOG_DISMISSED, so declining and closing reach the
     * presenter as the same event.
     */
    override fun renderCancelOrderDialogVisible(isCancelOrderDialogVisible: Boolean) {
        cancelOrderDialog = if (isCancelOrderDialogVisible) {
            activity!!.orderCancelDialog(
                { _, _ -> eventsRelay.accept(CANCEL_ORDER_DIALOG_POSITIVE_BUTTON_CLICKED to Unit) },
                { _, _ -> eventsRelay.accept(CANCEL_ORDER_DIALOG_DISMISSED to Unit) },
                { eventsRelay.accept(CANCEL_ORDER_DIALOG_DISMISSED to Unit) })
        } else {
            null
        }
    }

    override fun renderViewState(viewState: ViewState) {
        // The dispatcher receives both the new state and the inherited previousViewState.
        viewStateDispatcher.dispatch(viewState, previousViewState)
    }

    /**
     * A null ListState is passed straight to the Epoxy controller.
     */
    override fun renderContent(listState: ListState?) {
        listController.setData(listState)
    }

    /**
     * While loading, the loader is shown and the list and toolbar are hidden. The pull-to-refresh
     * spinner is stopped only when loading turns false, so a swipe-started refresh keeps its
     * indicator until that happens.
     */
    override fun renderLoading(isLoading: Boolean) {
        binding.loading.isVisible = isLoading
        binding.list.isVisible = isLoading.not()
        binding.toolbar.isVisible = isLoading.not()
        if (isLoading.not()) binding.swipeRefresh.isRefreshing = false
    }

    override fun renderError(isError: Boolean) {
        binding.error.isVisible = isError
    }

    /**
     * Each ErrorItem field is converted with toString before it is set, so the error view receives
     * plain strings.
     */
    override fun renderErrorView(errorItem: ErrorItem) {
        binding.error.apply {
            setTitle(errorItem.errorTitle.toString())
            setMessage(errorItem.errorDescription.toString())
            setRefreshButtonText(errorItem.errorButtonText.toString())
        }
    }

    /**
     * The current dialog loses its dismiss listener before it is dismissed, so replacing or
     * closing it from state never emits DECLINED. A null state leaves no dialog. The confirm
     * callback also removes the listener before emitting CONFIRMED with the bindingId, so the
     * dialog closing after confirmation is not reported as declined too.
     */
    override fun renderBindedCardDeletionDialog(state: OrderDetailScreen.BindedCardDeletionDialogState?) {
        bindedCardDeletionDialog?.setOnDismissListener(null)
        bindedCardDeletionDialog?.dismiss()
        bindedCardDeletionDialog = state?.let {
            activity!!
                .createBindedCardDeletionDialog(
                    {
                        bindedCardDeletionDialog?.setOnDismissListener(null)
                        eventsRelay.accept(DELETE_BOUND_CARD_DIALOG_CONFIRMED to it.bindingId)
                    },
                    { eventsRelay.accept(DELETE_BOUND_CARD_DIALOG_DECLINED to Unit) }
                )
                .apply {
                    // Closing the dialog by the user without confirming, including back or an
                    // outside touch, is reported as declined.
                    setOnDismissListener { eventsRelay.accept(DELETE_BOUND_CARD_DIALOG_DECLINED to Unit) }
                    show()
                }
        }
    }

    /**
     * Every non-null state starts a new Google Pay sheet. A request is built from total and
     * merchantId with the last two arguments null, the request code is registered, and
     * AutoResolveHelper launches it. The answer comes back through onActivityResult under
     * GO_ORDER_DETAIL_GPAY_REQUEST. A null state does nothing.
     */
    override fun renderGooglePayDialogState(googlePayDialogState: GooglePayDialogState?) {
        googlePayDialogState?.run {
            val paymentDataRequest = GPayUtil.getPaymentDataRequest(total, merchantId, null, null)
            val task = paymentsClient.loadPaymentData(paymentDataRequest)
            registerForActivityResult(GO_ORDER_DETAIL_GPAY_REQUEST)
            AutoResolveHelper.resolveTask(task, activity!!, GO_ORDER_DETAIL_GPAY_REQUEST)
        }
    }

    override fun renderToolbarInfo(orderNumber: String?, creationDate: String?) {
        binding.apply {
            this.orderNumber.setText(orderNumber)
            orderDateTime.setText(creationDate)
        }
    }

    override fun renderPayButtonEnabled(isPayButtonEnabled: Boolean) {
        binding.pay.isEnabled = isPayButtonEnabled
    }

    /**
     * Pay and cancel visibility share one flag, while whether pay is enabled is set separately in
     * renderPayButtonEnabled.
     */
    override fun renderButtons(isButtonsVisible: Boolean) {
        binding.pay.isVisible = isButtonsVisible
        binding.cancel.isVisible = isButtonsVisible
    }

    /**
     * The deep link intent is started for a result only if some installed activity resolves it.
     * Otherwise a snackbar shows the process_order_pay_sbp_no_apps string. onActivityResult emits
     * SBP_RESULT for this request whatever the result code.
     */
    override fun renderSbpPayState(sbpPayState: SbpPayState?) {
        sbpPayState?.run {
            val deepLinkIntent = getSbpIntent(deepLink)
            deepLinkIntent.resolveActivity(activity!!.packageManager)?.let {
                startActivityForResult(deepLinkIntent, GO_ORDER_DETAIL_SBP_REQUEST)
            } ?: run {
                showErrorSnackbar(resources!!.getString(R.string.process_order_pay_sbp_no_apps), icon = R.drawable.ic_info_r)
            }
        }
    }

    /**
     * A visible state leads to one of three cases: an error dialog rebuilt on every call, a list
     * dialog updated in place when one with a positive button is already showing, or a new list
     * dialog. A hidden state dismisses the current dialog.
     */
    override fun renderPaymentMethodDialogState(paymentMethodDialogState: PaymentMethodDialogState) {
        if (paymentMethodDialogState.isVisible) {
            if (paymentMethodDialogState.isError) {
                // The previous dialog, list or error, is dismissed and its models cleared before the
                // error dialog replaces it. The error dialog gets no positive button, and the list
                // branch relies on that.
                paymentMethodDialog?.setOnDismissListener(null)
                paymentMethodDialog?.dismiss()
                paymentMethodDialog?.setModels(emptyList())
                paymentMethodDialog = null
                paymentMethodDialog = SparBottomSheetDialog.Builder(activity!!)
                    .setTitle(resources!!.getString(R.string.process_order_payment_method))
                    .setContent(
                        listOf(
                            OrderCreationDialogErrorModel_()
                                .id("payment_error_state")
                                .description(paymentMethodDialogState.errorMessage)
                                .retryButtonClickListener(View.OnClickListener { eventsRelay.accept(ERROR_RETRY_CLICK to Unit) })

                        )
                    )
                    .build().also {
                        it.setOnDismissListener { eventsRelay.accept(PAYMENT_METHOD_DIALOG_DISMISS to Unit) }
                        it.setExpanded()
                        it.show()
                    }
            } else {
                // The list starts with a 12dp spacer and adds one model per payment method, so a
                // null paymentMethodList gives a dialog holding only the spacer. Each item id
                // joins the method's type name with its display name. The dialog-wide isLoading
                // flag is applied to every item. The click and remove listeners are keyed by the
                // PaymentMethodUi and emit SELECT_PAYMENT_METHOD or DELETE_PAYMENT_METHOD with it.
                val models = mutableListOf<EpoxyModel<*>>(
                    BlankSpaceModelViewModel_()
                        .id("top_space")
                        .heightResId(R.dimen.dp12),
                )
                paymentMethodDialogState.paymentMethodList?.forEach { paymentMethodUi ->
                    models += OrderCreationPaymentMethodModelModel_()
                        .id(paymentMethodUi.type.type.name + paymentMethodUi.name)
                        .name(paymentMethodUi.name)
                        .methodEnabled(paymentMethodUi.isEnabled)
                        .iconRes(paymentMethodUi.listIconRes)
                        .canRemoved(paymentMethodUi.canRemoved)
                        .iconVisibility(paymentMethodUi.isListIconVisible)
                        .checkedLayout(paymentMethodUi.isSelected)
                        .removedProgressVisibility(paymentMethodUi.isLoading)
                        .removedProgressEnabling(paymentMethodUi.isEnabledRemove)
                        .loading(paymentMethodDialogState.isLoading)
                        .clickListener(KeyedClickListener(paymentMethodUi) { eventsRelay.accept(SELECT_PAYMENT_METHOD to paymentMethodUi) })
                        .removeListener(KeyedClickListener(paymentMethodUi) { eventsRelay.accept(DELETE_PAYMENT_METHOD to paymentMethodUi) })
                }
                // A showing list dialog is recognised by its positive button. Replacing its models
                // keeps the same window open, so item changes redraw without reopening the sheet.
                if (paymentMethodDialog?.isShowing == true && paymentMethodDialog?.positiveButton != null) {
                    paymentMethodDialog?.setModels(models)
                } else {
                    // An error dialog that is still showing is dismissed and replaced. A dialog that
                    // is not showing is simply rebuilt.
                    if (paymentMethodDialog?.isShowing == true && paymentMethodDialog?.positiveButton == null) {
                        paymentMethodDialog?.setOnDismissListener(null)
                        paymentMethodDialog?.dismiss()
                        paymentMethodDialog = null
                    }
                    paymentMethodDialog = SparBottomSheetDialog.Builder(activity!!)
                        .setTitle(resources!!.getString(R.string.process_order_payment_method))
                        .setContent(models)
                        .setPositiveButton(R.string.action_selected) { eventsRelay.accept(CONFIRM_PAYMENT_METHOD_DIALOG_BUTTON to Unit) }
                        .build().also {
                            it.setOnDismissListener { eventsRelay.accept(PAYMENT_METHOD_DIALOG_DISMISS to Unit) }
                            it.setExpanded()
                            it.show()
                        }
                }
            }
        } else {
            // This dismiss keeps the listener set at build time, so a dialog that was showing
            // still emits PAYMENT_METHOD_DIALOG_DISMISS.
            paymentMethodDialog?.dismiss()
            paymentMethodDialog = null
        }
    }

    /**
     * The wallet dialog is always dismissed and only the Visible subtype builds a new one. The old
     * dialog keeps its dismiss listener, so dismissing one that is showing here also emits
     * WALLET_DIALOG_STATE_DISMISSED.
     */
    override fun renderWalletDialogState(walletDialogState: OrderCreationScreen.WalletDialogState) {
        walletDialog?.dismiss()
        walletDialog = null
        if (walletDialogState is OrderCreationScreen.WalletDialogState.Visible) {
            walletDialog = SparBottomSheetDialog.Builder(activity!!)
                .setTitle(walletDialogState.title)
                .setDescription(walletDialogState.description)
                .setNegativeButton(walletDialogState.buttonTitle) { eventsRelay.accept(WALLET_DIALOG_STATE_BUTTON_CLICKED to Unit) }
                .build().also {
                    it.setOnDismissListener { eventsRelay.accept(WALLET_DIALOG_STATE_DISMISSED to Unit) }
                    it.show()
                }
        }
    }

    /**
     * The same dialog object is kept across calls. A non-null state is applied through setState
     * together with eventsRelay, and a null state dismisses the dialog. The dialog object is
     * created even when the first state is null.
     */
    override fun renderEvaluationDialogState(evaluationDialogState: EvaluationDialogState?) {
        val dialog = evaluationDialog ?: EvaluationBottomSheetDialog(activity!!)
        evaluationDialogState?.let { dialog.setState(it, eventsRelay) } ?: run { dialog.dismiss() }
        evaluationDialog = dialog
    }


    /**
     * Always consumes the back press and emits BACK_CLICKED, so whatever subscribes to
     * onBackPressed decides whether to leave.
     */
    override fun handleBack(): Boolean {
        eventsRelay.accept(BACK_CLICKED to Unit)
        return true
    }

    /**
     * For the Google Pay request, RESULT_OK reads paymentMethodData.tokenizationData.token from
     * the PaymentData JSON. It encodes the token's UTF-8 bytes as Base64 with the DEFAULT flag,
     * which adds line breaks, and emits Success; the return skips the Error emission below.
     * Missing data or a JSON error falls through to Error. RESULT_CANCELED emits Canceled,
     * AutoResolveHelper.RESULT_ERROR emits Error, and any other result code emits nothing. The SBP
     * request emits SBP_RESULT for every result code, and other request codes are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            GO_ORDER_DETAIL_GPAY_REQUEST -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        val paymentInformation = data?.let { PaymentData.getFromIntent(it)?.toJson() }
                        paymentInformation?.run {
                            try {
                                val paymentMethodData = JSONObject(paymentInformation).getJSONObject("paymentMethodData")
                                val token = paymentMethodData.getJSONObject("tokenizationData").getString("token")
                                val tokenBase64Encoded = Base64.encodeToString(token.toByteArray(Charsets.UTF_8), Base64.DEFAULT)
                                eventsRelay.accept(GOOGLE_PAY_RESULT to GooglePayResult.Success(tokenBase64Encoded))
                                return
                            } catch (e: JSONException) {
                                Timber.e(e)
                            }
                        }
                        eventsRelay.accept(GOOGLE_PAY_RESULT to GooglePayResult.Error)
                    }
                    Activity.RESULT_CANCELED -> eventsRelay.accept(GOOGLE_PAY_RESULT to GooglePayResult.Canceled)
                    AutoResolveHelper.RESULT_ERROR -> {
                        AutoResolveHelper.getStatusFromIntent(data)?.statusCode
                        eventsRelay.accept(GOOGLE_PAY_RESULT to GooglePayResult.Error)
                    }
                }
            }
            GO_ORDER_DETAIL_SBP_REQUEST -> eventsRelay.accept(SBP_RESULT to Unit)
        }
    }

    /**
     * The screen scope uses defaultScreenScopeName as its own name and also inside Params, and the
     * listed modules are installed into it. The key read from this controller supplies orderId and
     * showEvaluation, which are bound as a single Params instance for injection within the scope.
     */
    override fun createScopedConfig(): ScopedMviController.ScopedConfig {
        return object : ScopedMviController.ScopedConfig {
            override val screenScopeName: String = defaultScreenScopeName

            override val presenterClass: Class<*> = GoOrderDetailPresenter::class.java

            override fun screenModules(): List<Module> {
                return listOf(
                    GoOrderHistoryModule(),
                    GoOrderDetailPresentationModule(),
                    DomainBiometricModule(),
                    DomainWalletModule(),
                    DomainWalletSettingsModule(),
                    DomainProfileModule()
                )
            }

            override fun screenBindings(): ToothpickModuleBindings {
                return object : ToothpickModuleBindings {
                    override fun bindInto(module: Module) {
                        with(this@GoOrderDetailController.key<GoOrderDetailKey>()) {
                            module.bind(Params::class.java).toInstance(
                                Params(
                                    orderId = orderId,
                                    showEvaluation = showEvaluation,
                                    screenScope = defaultScreenScopeName
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Takes the presenter from the scope described by createScopedConfig, so Params and the module
     * bindings must already be in place.
     */
    override fun createPresenter(): GoOrderDetailPresenter {
        return screenScope.getInstance(GoOrderDetailPresenter::class.java)
    }

    /**
     * Request codes 991 and 992 separate the Google Pay and SBP results in onActivityResult. The
     * event ids must be distinct, since each on* stream selects by id alone, and the top-level
     * EVENT_ constants reuse four of these values.
     */
    companion object {
        private const val GO_ORDER_DETAIL_GPAY_REQUEST = 991
        private const val GO_ORDER_DETAIL_SBP_REQUEST = 992

        // Event ids sent through eventsRelay
        private const val BACK_CLICKED = 1
        private const val ON_REFRESH = 2
        private const val REPEAT_CLICKED = 3
        private const val CANCEL_ORDER_CLICKED = 4
        private const val PAY_CLICKED = 5
        private const val EXPAND_PRODUCTS_CLICK = 6
        private const val SHOW_PAYMENT_METHOD_DIALOG = 7
        private const val GOOGLE_PAY_STATUS = 8
        private const val GOOGLE_PAY_RESULT = 9
        private const val SBP_RESULT = 10
        private const val SELECT_PAYMENT_METHOD = 11
        private const val DELETE_PAYMENT_METHOD = 12
        private const val CONFIRM_PAYMENT_METHOD_DIALOG_BUTTON = 13
        private const val PAYMENT_METHOD_DIALOG_DISMISS = 14
        private const val DELETE_BOUND_CARD_DIALOG_CONFIRMED = 16
        private const val DELETE_BOUND_CARD_DIALOG_DECLINED = 17
        private const val WALLET_DIALOG_STATE_BUTTON_CLICKED = 18
        private const val WALLET_DIALOG_STATE_DISMISSED = 19
        private const val RATING_BANNER_CLICK = 20
        private const val ERROR_RETRY_CLICK = 35
        private const val CANCEL_ORDER_DIALOG_POSITIVE_BUTTON_CLICKED = 36
        private const val CANCEL_ORDER_DIALOG_DISMISSED = 37
        private const val RATING_DIALOG_DISMISS = 999901
        private const val RATING_CHANGED = 999902
        private const val SEND_RATING_CLICKED = 999903
        private const val RATING_DIALOG_FEEDBACK_CLICKED = 999904
    }
}
