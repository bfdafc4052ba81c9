/*
 * Drives the order-detail screen, either for the shopping cart or for an existing order. It picks
 * DI modules from the navigation key and turns clicks, dialog callbacks and activity results into
 * numbered events on eventsRelay. It also draws the view states the presenter produces. Each event
 * is a pair of an integer id and a payload, and each public Observable filters the relay by one
 * id, so an id that is emitted and the id that is filtered for it must stay equal. New states go
 * to viewStateDispatcher together with the previous state. Dialogs live in fields so they can be
 * replaced or dismissed, and Google Pay and SBP results come back through onActivityResult as
 * events 10 and 11.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.orderdetail

import android.app.Activity
import android.content.Intent
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding

import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.material.bottomsheet.BottomSheetDialog
import go.common.PaymentMethodUi
import io.reactivex.Observable
import orderdetail.dialog.EvaluationBottomSheetDialog
import orderdetail.entity.EvaluationDialogState
import orderdetail.entity.setState
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber
import toothpick.config.Module

import ru.ralvodex.base.core.util.ToothpickModuleBindings
import ru.ralvodex.base.core.util.isNotNull
import ru.ralvodex.base.ui.mvi.core.ScopedMviController
import ru.ralvodex.base.ui.mvi.core.util.filterDebounced
import ru.ralvodex.base.ui.mvi.core.util.filterEvents
import ru.ralvodex.base.ui.mvi.core.util.filterThrottleFirst
import ru.ralvodex.base.ui.mvi.core.util.key
import ru.ralvodex.dallavik.domain.biometric.di.DomainBiometricModule
import ru.ralvodex.dallavik.domain.entities.orders.OrderEvaluation
import ru.ralvodex.dallavik.domain.entities.shoppingcart.PaymentMethod
import ru.ralvodex.dallavik.domain.profile.di.DomainProfileModule
import ru.ralvodex.dallavik.domain.shop.orderdetail.di.OrderDetailDomainModule
import ru.ralvodex.dallavik.domain.shop.orderdetail.di.ShoppingCartInfoDomainModule
import ru.ralvodex.dallavik.domain.wallet.di.DomainWalletModule
import ru.ralvodex.dallavik.domain.wallet.di.DomainWalletSettingsModule
import ru.ralvodex.dallavik.ui.core.utils.Oneshot
import ru.ralvodex.dallavik.ui.core.utils.showErrorSnackbar
import ru.ralvodex.dallavik.ui.core.views.SparBottomSheetDialog
import ru.ralvodex.dallavik.ui.shop.mvi.R
import ru.ralvodex.dallavik.ui.shop.mvi.databinding.ControllerProcessOrderBinding
import ru.ralvodex.dallavik.ui.shop.mvi.dialog.orderCancelDialog
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.di.OrderDetailPresentationModule
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.dialog.PaymentMethodsChooserDialog
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.dialog.createBindedCardDeletionDialog
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.dialog.shippingMethodNotAvailableDialog
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.entity.OrderComponentUi
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.entity.PaymentMethodModelUi
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.googlepay.GPayUtil
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.list.OrdersDetailEpoxyController
import utils.GooglePayStatus
import utils.SbpPayState
import utils.getSbpIntent

class OrderDetailController :
    ScopedMviController<OrderDetailScreen.ViewState, OrderDetailScreen.View, OrderDetailPresenter>(),
    OrderDetailScreen.View,
    OrderDetailScreen.Renderer {

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup): ViewBinding? =
        ControllerProcessOrderBinding.inflate(inflater, container, false)

    /**
     * The presenter is taken from screenScope, so it is built from the modules and bindings that
     * createScopedConfig supplies.
     */
    override fun createPresenter(): OrderDetailPresenter {
        return screenScope.getInstance(OrderDetailPresenter::class.java)
    }

    override fun createScopedConfig(): ScopedConfig = object : ScopedConfig {
        override val presenterClass: Class<out OrderDetailPresenter>
            get() = OrderDetailPresenter::class.java

        override fun screenModules(): List<Module> {
            // The data module depends on the key. ShoppingCart is matched by equality because it
            // carries no data, while OrderDetail is matched by type so its orderId can be passed
            // into OrderDetailDomainModule.
            val orderDataModule = when (val orderType = key<OrderDetailKey>().orderType) {
                OrderDetailKey.OrderType.ShoppingCart -> ShoppingCartInfoDomainModule()
                is OrderDetailKey.OrderType.OrderDetail -> OrderDetailDomainModule(orderType.orderId)
            }
            return listOf(
                orderDataModule,
                OrderDetailPresentationModule(),
                DomainBiometricModule(),
                DomainWalletModule(),
                DomainWalletSettingsModule(),
                DomainProfileModule()
            )
        }

        // Binds a Params instance into the screen module, carrying the default scope name and the
        // key's showEvaluation flag, so injected classes such as the presenter can read them.
        override fun screenBindings(): ToothpickModuleBindings = object : ToothpickModuleBindings {
            override fun bindInto(module: Module) {
                module.bind(OrderDetailScreen.Params::class.java).toInstance(
                    OrderDetailScreen.Params(
                        scopeName = defaultScreenScopeName,
                        showEvaluationDialog = key<OrderDetailKey>().showEvaluation
                    )
                )
            }
        }
    }

    /*
     * Controller specific properties
     */

    private var ordersController: OrdersDetailEpoxyController? = null
    /**
     * This is lateinit and is only assigned in initializeView, so renderGooglePayDialog must not
     * run before the view has been initialized.
     */
    private lateinit var paymentsClient: PaymentsClient

    /**
     * The dialog fields let each render method dismiss the dialog it showed before, and let
     * onDestroyView dismiss every dialog. A null field means no dialog of that kind is held.
     */
    private var paymentMethodsDialog: PaymentMethodsChooserDialog? = null
    private var walletDialog: SparBottomSheetDialog? = null
    private var bindedCardDeletionDialog: AlertDialog? = null
    private var shippingMethodErrorDialog: BottomSheetDialog? = null
    private var cancelOrderDialog: AlertDialog? = null
    private var evaluationDialog: EvaluationBottomSheetDialog? = null

    /*
     * MVI specific properties
     */

    private val viewStateDispatcher =
        ViewStateDiffDispatcher.Builder()
            .target(this)
            .build()

    // Events are passed through the relay as pairs of an event id and a payload
    override val onShoppingCartChangeClicked: Observable<Unit> =
        eventsRelay.filterDebounced(1)
    /**
     * Ids 1, 2001, 2002, 2003 and 2004 are not emitted by this controller's own code. The relay is
     * handed to OrdersDetailEpoxyController and to evaluationDialog.setState, which can emit on
     * it, so any id they use must match the filters here.
     */
    override val onPaymentMethodSelected: Observable<PaymentMethodUi> =
        eventsRelay.filterDebounced(4)
    override val onPaymentMethodRemoved: Observable<PaymentMethodUi> =
        eventsRelay.filterDebounced(5)
    override val onPaymentMethodsDialogDismissed: Observable<Unit> =
        eventsRelay.filterDebounced(6)
    override val onPaymentMethodChooserClicked: Observable<PaymentMethodModelUi> =
        eventsRelay.filterDebounced(2001)
    override val onPayClicked: Observable<Unit> =
        eventsRelay.filterDebounced(2)
    override val onRefreshClicked: Observable<Unit> =
        eventsRelay.filterDebounced(3)
    override val onNewsErrorShown: Observable<Unit> =
        eventsRelay.filterEvents(8)
    override val onGooglePayStatus: Observable<GooglePayStatus> =
        eventsRelay.filterEvents(9)
    override val onGooglePayResult: Observable<OrderDetailScreen.GooglePayResult> =
        eventsRelay.filterEvents(10)
    override val onSbpPayResult: Observable<Unit> =
        eventsRelay.filterEvents(11)
    override val onProductListExpandedChanged: Observable<Unit> =
        eventsRelay.filterEvents(2002)
    override val onRepeatOrderClicked: Observable<Unit> =
        eventsRelay.filterEvents(2003)
    /**
     * Cancel, back, card-deletion and shipping-error events use throttle-first filtering instead
     * of debounce, so the first tap is passed on rather than the last one.
     */
    override val onCancelOrderClicked: Observable<Unit> =
        eventsRelay.filterThrottleFirst(12)
    override val onBackClicked: Observable<Unit> =
        eventsRelay.filterThrottleFirst(13)
    override val onBindedCardDeletionDialogDeclined: Observable<Unit> =
        eventsRelay.filterThrottleFirst(14)
    override val onBindedCardDeletionDialogAccepted: Observable<String> =
        eventsRelay.filterThrottleFirst(15)
    override val onWalletDialogStateButtonClicked: Observable<Unit> =
        eventsRelay.filterEvents(21)
    override val onWalletDialogStateDismissed: Observable<Unit> =
        eventsRelay.filterEvents(22)
    override val onCancelOrderDialogPositiveButton: Observable<Unit> =
        eventsRelay.filterEvents(16)
    override val onCancelOrderDialogDismissed: Observable<Unit> =
        eventsRelay.filterEvents(17)
    override val onShippingMethodErrorDialogPositiveButton: Observable<Unit> =
        eventsRelay.filterThrottleFirst(18)
    override val onShippingMethodErrorDialogNegativeButton: Observable<Unit> =
        eventsRelay.filterThrottleFirst(19)
    override val onShippingMethodErrorDialogDismissed: Observable<Unit> =
        eventsRelay.filterThrottleFirst(20)
    override val onBannerEvaluationClicked: Observable<Unit> =
        eventsRelay.filterEvents(2004)
    override val onRatingDialogDismiss: Observable<Unit> =
        eventsRelay.filterEvents(999901)
    override val onRatingChanged: Observable<OrderEvaluation> =
        eventsRelay.filterEvents(999902)
    override val onSendRatingClicked: Observable<OrderEvaluation> =
        eventsRelay.filterEvents(999903)
    override val onRatingDialogFeedbackClicked: Observable<Unit> =
        eventsRelay.filterEvents(999904)

    override fun initializeView(rootView: View) {
        // The activity is force-unwrapped, so this requires the controller to be attached. The
        // payments client is created before the readiness check that uses it.
        paymentsClient = GPayUtil.createPaymentsClient(activity!!)
        evaluationDialog = EvaluationBottomSheetDialog(activity!!)
        // The readiness callback reports through event 9: true becomes READY and false becomes
        // NOT_AVAILABLE, and the presenter reads it through onGooglePayStatus.
        GPayUtil.isReadyGooglePay(paymentsClient, activity!!) {
            val status = when (it) {
                true -> GooglePayStatus.READY
                false -> GooglePayStatus.NOT_AVAILABLE
            }
            eventsRelay.accept(9 to status)
        }
        // The toolbar's navigation icon and handleBack both emit 13, so both kinds of back go
        // through the presenter.
        requireBinding().controllerProcessOrderToolbar.setNavigationOnClickListener {
            eventsRelay.accept(13 to Unit)
        }

        val orderType = key<OrderDetailKey>().orderType
        // Only the shopping-cart variant gets the refresh menu. Every menu item sends refresh
        // event 3, and the listener returns false, which reports the click as not consumed.
        if (OrderDetailKey.OrderType.ShoppingCart == orderType) {
            requireBinding().controllerProcessOrderToolbar.apply {
                inflateMenu(R.menu.process_order)
                setOnMenuItemClickListener {
                    eventsRelay.accept(3 to Unit)
                    false
                }
            }
        }

        // The Epoxy controller receives the relay so that its list items can emit events
        // themselves. It is stored so that renderComponents can feed it data and onDestroyView can
        // drop it.
        ordersController = OrdersDetailEpoxyController(eventsRelay).also {
            requireBinding().controllerProcessOrderList.setController(it)
        }

        // The retry button on the error view reuses refresh id 3, the same id as the toolbar menu.
        requireBinding().controllerProcessOrderError.button.setOnClickListener {
            eventsRelay.accept(3 to Unit)
        }

        requireBinding().controllerProcessOrderPayBtn.setOnClickListener {
            eventsRelay.accept(2 to Unit)
        }

        requireBinding().controllerProcessOrderCancelBtn.setOnClickListener {
            eventsRelay.accept(12 to Unit)
        }
    }

    companion object {
        /**
         * These two request codes tell the Google Pay result apart from the SBP result in
         * onActivityResult.
         */
        private const val REQUEST_CODE_LOAD_PAYMENT_DATA = 991
        private const val REQUEST_CODE_SBP = 992
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // For RESULT_OK the code reads paymentMethodData.tokenizationData.token from the
            // PaymentData JSON. It then Base64-encodes the token's bytes with Base64.DEFAULT,
            // which breaks long output into lines, and emits Success. The early return skips the
            // Error emission below. A null intent, null JSON or a JSONException all fall through
            // to Error.
            REQUEST_CODE_LOAD_PAYMENT_DATA -> when (resultCode) {
                Activity.RESULT_OK -> {
                    val paymentData = data?.let { PaymentData.getFromIntent(it) }
                    val paymentInformation = paymentData?.toJson()
                    if (paymentInformation != null) try {
                        val paymentMethodData = JSONObject(paymentInformation)
                            .getJSONObject("paymentMethodData")
                        val paymentToken = paymentMethodData
                            .getJSONObject("tokenizationData")
                            .getString("token")
                        val tokenBase64 = paymentToken.toByteArray().let {
                            Base64.encodeToString(it, Base64.DEFAULT)
                        }
                        eventsRelay.accept(10 to OrderDetailScreen.GooglePayResult.Success(tokenBase64))
                        return
                    } catch (e: JSONException) {
                        Timber.e(e)
                    }
                    eventsRelay.accept(10 to OrderDetailScreen.GooglePayResult.Error)
                }
                // Cancellation gets its own result so the presenter can treat it differently from
                // a failure.
                Activity.RESULT_CANCELED -> {
                    eventsRelay.accept(10 to OrderDetailScreen.GooglePayResult.Canceled)
                }
                // AutoResolveHelper.RESULT_ERROR is reported as a plain Error, and no status
                // details are passed on to the presenter.
                AutoResolveHelper.RESULT_ERROR -> {
                    val status = AutoResolveHelper.getStatusFromIntent(data)
                    val errorCode = status?.statusCode
                    eventsRelay.accept(10 to OrderDetailScreen.GooglePayResult.Error)
                }
                else -> {
                    // Do nothing.
                }
            }
            // Any result code from the SBP app emits 11 with no payload, so the presenter has to
            // work out the payment outcome itself.
            REQUEST_CODE_SBP -> {
                eventsRelay.accept(11 to Unit)
            }
        }
    }

    /**
     * Every dialog is dismissed and released before the view goes away, so none outlives the view.
     * The list adapter is detached and ordersController is nulled, after which renderComponents
     * does nothing. super runs last, while the binding is still reachable for the adapter reset.
     */
    override fun onDestroyView(view: View) {
        bindedCardDeletionDialog?.dismiss()
        bindedCardDeletionDialog = null
        walletDialog?.dismiss()
        walletDialog = null
        shippingMethodErrorDialog?.dismiss()
        shippingMethodErrorDialog = null
        cancelOrderDialog?.dismiss()
        cancelOrderDialog = null
        requireBinding().controllerProcessOrderList.adapter = null
        ordersController = null
        paymentMethodsDialog?.dismiss()
        paymentMethodsDialog = null
        evaluationDialog?.dismiss()
        evaluationDialog = null
        super.onDestroyView(view)
    }

    /**
     * Returns true so the back press is always consumed here, and the presenter decides what
     * happens through event 13.
     */
    override fun handleBack(): Boolean {
        eventsRelay.accept(13 to Unit)
        return true
    }

    override fun renderViewState(viewState: OrderDetailScreen.ViewState) {
        // The dispatcher gets both the new and the previous state and was built with this
        // controller as its target, so the render methods below are what it drives.
        viewStateDispatcher.dispatch(viewState, previousViewState)
    }

    /**
     * The unchecked cast throws if viewBinding is null or of another type, so this works only
     * while the view binding exists.
     */
    private fun requireBinding() = viewBinding as ControllerProcessOrderBinding

    override fun renderComponents(components: List<OrderComponentUi>, bannerTitle: CharSequence) {
        ordersController?.setData(components, bannerTitle)
    }

    override fun renderContent(isContent: Boolean) {
        requireBinding().controllerProcessOrderList.isVisible = isContent
    }

    override fun renderSubmitButton(isValidForm: Boolean) {
        requireBinding().controllerProcessOrderPayBtn.isEnabled = isValidForm
    }

    override fun renderError(errorState: OrderDetailScreen.ErrorState?) {
        requireBinding().controllerProcessOrderError.also {
            // A non-null error state shows the error view with its message. A null state hides the
            // view and clears the text.
            it.isVisible = errorState.isNotNull()
            it.textView.text = errorState?.errorMessage
        }
    }

    override fun renderLoading(isLoading: Boolean) {
        requireBinding().controllerProcessOrderProgressBar.isVisible = isLoading
    }

    override fun renderNewsError(newsError: Oneshot<String>?) {
        // Event 8 is sent only when getValue yields a message, which tells the presenter that the
        // snackbar has been shown.
        val error = newsError?.getValue()
        error?.let { errorMessage ->
            showErrorSnackbar(errorMessage, 0, onTop = true)
            eventsRelay.accept(8 to Unit)
        }
    }

    override fun renderGooglePayDialog(googlePayDialogState: OrderDetailScreen.GooglePayDialogState) {
        when (googlePayDialogState) {
            is OrderDetailScreen.GooglePayDialogState.Visible -> {
                // The total and merchant id come from the state, and the last two request
                // arguments are passed as null.
                val paymentDataRequest = GPayUtil.getPaymentDataRequest(
                    googlePayDialogState.total,
                    googlePayDialogState.merchantId,
                    null,
                    null
                )
                val task = paymentsClient.loadPaymentData(paymentDataRequest)
                // The request code is registered before resolveTask starts the payment sheet, so
                // the result is routed back to onActivityResult under 991.
                registerForActivityResult(REQUEST_CODE_LOAD_PAYMENT_DATA)
                AutoResolveHelper.resolveTask(task, activity!!, REQUEST_CODE_LOAD_PAYMENT_DATA)
            }
            else -> Unit
        }
    }

    override fun renderWalletDialogState(walletDialogState: OrderDetailScreen.WalletDialogState) {
        // The previous wallet dialog is always dismissed first. A Visible state builds and shows a
        // new dialog, and any other state leaves the field null.
        walletDialog?.dismiss()
        walletDialog = when (walletDialogState) {
            is OrderDetailScreen.WalletDialogState.Visible -> {
                SparBottomSheetDialog.Builder(activity!!)
                    .setTitle(walletDialogState.title)
                    .setDescription(walletDialogState.description)
                    .setNegativeButton(
                        negativeButtonTitle = walletDialogState.buttonTitle,
                        clickListener = {
                            eventsRelay.accept(21 to Unit)
                        }
                    ).build()
                    .apply {
                        // The button sends 21 and the dismissal sends 22, so the presenter can
                        // tell them apart.
                        setOnDismissListener { eventsRelay.accept(22 to Unit) }
                        show()
                    }
            }
            else -> null
        }
    }

    override fun renderBindedCardDeletionDialog(dialogState: OrderDetailScreen.BindedCardDeletionDialogState?) {
        bindedCardDeletionDialog?.dismiss()
        // A null state only dismisses the dialog. A non-null state builds a new one, and the
        // bindingId captured from it becomes the payload of acceptance event 15.
        bindedCardDeletionDialog = dialogState?.let { state ->
            activity!!.createBindedCardDeletionDialog(
                onAccepted = {
                    eventsRelay.accept(15 to state.bindingId)
                },
                onDeclined = {
                    eventsRelay.accept(14 to Unit)
                }
            ).also { it.show() }
        }
    }

    override fun renderCancelEnabled(isCancelEnabled: Boolean) {
        requireBinding().controllerProcessOrderCancelBtn.isEnabled = isCancelEnabled
    }

    override fun renderCancelProgress(isCancelProgress: Boolean) {
        requireBinding().controllerProcessOrderCancelBtn.showProgress = isCancelProgress
    }

    override fun renderPayEnabled(isPayEnabled: Boolean) {
        requireBinding().controllerProcessOrderPayBtn.isEnabled = isPayEnabled
    }

    override fun renderPayProgress(isPayProgress: Boolean) {
        requireBinding().controllerProcessOrderPayBtn.showProgress = isPayProgress
    }

    override fun renderActions(isCancelAvailable: Boolean, isPayAvailable: Boolean) {
        // The spacer is shown when at least one action button is, for example cancel true and pay
        // false leaves the spacer and the cancel button visible.
        requireBinding().controllerProcessOrderSpace.isVisible =
            isCancelAvailable || isPayAvailable
        requireBinding().controllerProcessOrderCancelBtn.isVisible = isCancelAvailable
        requireBinding().controllerProcessOrderPayBtn.isVisible = isPayAvailable
    }

    override fun renderCancelOrderDialogVisible(isCancelOrderDialogVisible: Boolean) {
        cancelOrderDialog?.dismiss()
        // The second and third callbacks both emit 17, so the presenter sees a single dismissal
        // event for both ways of closing the dialog.
        cancelOrderDialog = if (isCancelOrderDialogVisible) {
            activity!!.orderCancelDialog(
                { _, _ ->
                    eventsRelay.accept(16 to Unit)
                },
                { _, _ ->
                    eventsRelay.accept(17 to Unit)
                },
                {
                    eventsRelay.accept(17 to Unit)
                }
            )
        } else {
            null
        }
    }

    override fun renderSelectedPaymentMethod(paymentMethod: PaymentMethodUi?) {
        // The button label follows the payment type. For example, Sbp gives
        // process_order_pay_order and GooglePay gives process_order_pay_now, while a null method
        // or any unlisted type falls back to process_order_checkout.
        @StringRes val buttonTitle = when (paymentMethod?.type) {
            is PaymentMethod.Sbp, is PaymentMethod.Wallet -> R.string.process_order_pay_order
            is PaymentMethod.BindedCard, is PaymentMethod.Card -> R.string.process_order_pay_card
            is PaymentMethod.GooglePay -> R.string.process_order_pay_now
            else -> R.string.process_order_checkout
        }
        requireBinding().controllerProcessOrderPayBtn.text = resources!!.getText(buttonTitle)
    }

    override fun renderPaymentMethodDialog(
        paymentMethod: PaymentMethodUi?,
        isPaymentMethodsDialogVisible: Boolean,
        paymentMethodList: List<PaymentMethodUi>
    ) {
        if (isPaymentMethodsDialogVisible) {
            // The chooser dialog is created and shown only once while the state stays visible.
            // Later renders only refresh its data with setData. Hiding it dismisses the dialog and
            // nulls the field, so the next visible state builds a fresh one.
            if (paymentMethodsDialog == null) {
                paymentMethodsDialog = PaymentMethodsChooserDialog(activity!!).apply {
                    setOnPositionSelectListener {
                        eventsRelay.accept(4 to it)
                    }
                    setOnPositionRemoveListener {
                        eventsRelay.accept(5 to it)
                    }
                    setOnDismissListener { eventsRelay.accept(6 to Unit) }
                    show()
                }
            }
            paymentMethodsDialog!!.setData(paymentMethod?.type, paymentMethodList)
        } else {
            paymentMethodsDialog?.dismiss()
            paymentMethodsDialog = null
        }
    }

    override fun renderShippingMethodErrorDialog(dialogState: OrderDetailScreen.ShippingMethodErrorDialogState) {
        shippingMethodErrorDialog?.dismiss()
        // A visible state always replaces the old dialog with a new one. Its buttons send 18 and
        // 19 and its dismissal sends 20.
        shippingMethodErrorDialog = when (dialogState.isVisible) {
            false -> null
            true -> activity!!.shippingMethodNotAvailableDialog(
                title = dialogState.title,
                description = dialogState.description,
                positiveButtonContent = dialogState.positiveButtonTitle to View.OnClickListener { eventsRelay.accept(18 to Unit) },
                negativeButtonContent = dialogState.negativeButtonTitle to View.OnClickListener { eventsRelay.accept(19 to Unit) },
                dismissListener = { eventsRelay.accept(20 to Unit) }
            )
        }
    }

    override fun renderSbpPayState(sbpPayState: SbpPayState?) {
        sbpPayState?.also {
            val intent = getSbpIntent(it.deepLink)
            // The SBP deep link is launched only if some installed app can handle it. Otherwise an
            // error snackbar is shown and no result event will follow.
            if (intent.resolveActivity(activity!!.packageManager) != null) {
                startActivityForResult(intent, REQUEST_CODE_SBP)
            } else {
                showErrorSnackbar(resources!!.getString(R.string.process_order_pay_sbp_no_apps), 0, onTop = true)
            }
        }
    }

    override fun renderEvaluationDialogButton(evaluationDialogBottom: EvaluationDialogState?) {
        // A non-null state is applied to the dialog created in initializeView, together with the
        // relay for its events. A null state only dismisses it and keeps the instance for later
        // use.
        if (evaluationDialogBottom != null) {
            evaluationDialog?.setState(evaluationDialogBottom, eventsRelay)
        } else {
            evaluationDialog?.dismiss()
        }
    }
}
