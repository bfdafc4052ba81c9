/*
 * Runs the order creation screen as an MVI view: every click, text change, dialog callback and
 * activity result is pushed into eventsRelay as a pair of an integer event id and a payload, and
 * each on… method or property exposes one id as a typed Observable. Rendering goes the other way:
 * renderViewState passes each new state, with the previous one, to a ViewStateDiffDispatcher whose
 * target is this controller, which implements the Renderer methods that update the list, pay
 * button, error view and dialogs. The controller holds handles to the dialogs it has shown, so
 * later renders can update, replace or dismiss them, and onDestroyView closes them all. Google Pay
 * and SBP payments return through onActivityResult as events 1027 and 1028.
 */
package go.ordering

import android.app.Activity
import android.content.Intent
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.viewbinding.ViewBinding
import app.dialogs.ScopedMviDismissRouter
import com.airbnb.epoxy.EpoxyModel
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentsClient
import go.common.GooglePayDialogState
import go.common.GooglePayResult
import go.common.PaymentMethodDialogState
import go.common.PaymentMethodUi
import go.ordering.list.OrderCreationEpoxyController
import go.ordering.list.model.GoShoppingCartInfoPlaceholderModelViewModel_
import go.ordering.list.model.OrderCreationAddCustomerButtonModelModel_
import go.ordering.list.model.OrderCreationCustomerInputModelModel_
import go.ordering.list.model.OrderCreationCustomersPlaceholderModel_
import go.ordering.list.model.OrderCreationDialogErrorModel_
import go.ordering.list.model.OrderCreationListElementModelViewModel_
import go.ordering.list.model.OrderCreationPaymentMethodModelModel_
import go.shoppingcart.list.itemview.GoShoppingCartInfoModelViewModel_
import io.reactivex.Observable
import org.json.JSONException
import org.json.JSONObject
import ru.ralvodex.base.core.util.ToothpickModuleBindings
import ru.ralvodex.base.ui.mvi.core.ScopedMviController
import ru.ralvodex.base.ui.mvi.core.util.filterEvents
import ru.ralvodex.base.ui.mvi.core.util.filterThrottleFirst
import ru.ralvodex.dallavik.domain.biometric.di.DomainBiometricModule
import ru.ralvodex.dallavik.domain.entities.shoppingcart.Customer
import ru.ralvodex.dallavik.domain.profile.di.DomainProfileModule
import ru.ralvodex.dallavik.domain.wallet.di.DomainWalletModule
import ru.ralvodex.dallavik.domain.wallet.di.DomainWalletSettingsModule
import ru.ralvodex.dallavik.ui.core.epoxy.decorator.MarginIgnoreDecorator
import ru.ralvodex.dallavik.ui.core.epoxy.listener.KeyedClickListener
import ru.ralvodex.dallavik.ui.core.utils.SingleEvent
import ru.ralvodex.dallavik.ui.core.utils.buildSnackbar
import ru.ralvodex.dallavik.ui.core.utils.showErrorSnackbar
import ru.ralvodex.dallavik.ui.core.utils.toColor
import ru.ralvodex.dallavik.ui.core.views.BlankSpaceModelViewModel_
import ru.ralvodex.dallavik.ui.core.views.BlankSpaceSecondaryModelViewModel_
import ru.ralvodex.dallavik.ui.core.views.SelectableItemViewModel_
import ru.ralvodex.dallavik.ui.core.views.SparBottomSheetDialog
import ru.ralvodex.dallavik.ui.shop.mvi.R
import ru.ralvodex.dallavik.ui.shop.mvi.databinding.ControllerOrderCreationBinding
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.OrderDetailScreen
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.di.OrderDetailPresentationModule
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.dialog.createBindedCardDeletionDialog
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.googlepay.GPayUtil
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.di.ShoppingCartPresentationModule
import ordercreation.di.GoOrderCreationDomainModule
import timber.log.Timber
import toothpick.config.Module
import utils.GooglePayStatus
import utils.SbpPayState
import utils.getSbpIntent
import go.shoppingcart.list.GoCartItemToProductTransformer
import go.shoppingcart.list.GoCartItemToProductTransformerImpl

/**
 * Event ids for eventsRelay: each is the first element of a pair pushed by a listener, and the on…
 * method for that event filters the relay by the same id. Ids must therefore stay distinct, and
 * each payload must match the type the filtering method returns. The epoxy controller is given the
 * same relay, so list items can push these public ids too; ids 1026 to 1032 and 1035 are written
 * as literals below instead.
 */
public const val EVENT_BACK_PRESSED: Int = 1000

public const val EVENT_ADDRESS_DETAILS_CHANGED: Int = 1001

public const val EVENT_SELECT_RECIPIENT_CLICKED: Int = 1002

public const val EVENT_REPLACEMENT_OPTIONS_CLICKED: Int = 1003

public const val EVENT_COMMENT_INPUT: Int = 1004

public const val EVENT_PAYMENT_METHOD_CLICKED: Int = 1005

public const val EVENT_PAY_BUTTON_CLICKED: Int = 1006

public const val EVENT_REPLACEMENT_OPTION_SELECTED: Int = 1008

public const val EVENT_REPLACEMENT_OPTIONS_BUTTON_CLICKED: Int = 1009

public const val EVENT_REPLACEMENT_OPTIONS_DIALOG_DISMISSED: Int = 1010

public const val EVENT_PAYMENT_OPTION_SELECTED: Int = 1011

public const val EVENT_PAYMENT_METHOD_DELETED: Int = 1012

public const val EVENT_PAYMENT_METHOD_DIALOG_BUTTON_CLICKED: Int = 1013

public const val EVENT_PAYMENT_METHOD_DIALOG_DIALOG_DISMISSED: Int = 1014

public const val EVENT_REFRESH: Int = 1015

public const val EVENT_CUSTOMER_ERROR_RETRY: Int = 1016

public const val EVENT_NAME_INPUT: Int = 1017

public const val EVENT_EMAIL_INPUT: Int = 1018

public const val EVENT_PHONE_INPUT: Int = 1019

public const val EVENT_ADD_CUSTOMER_BUTTON: Int = 1020

public const val EVENT_CUSTOMER_DIALOG_BUTTON: Int = 1021

public const val EVENT_CUSTOMER_DIALOG_DISMISSED: Int = 1022

public const val EVENT_CUSTOMER_DIALOG_BACK: Int = 1023

public const val EVENT_CUSTOMER_SELECTED: Int = 1024

public const val EVENT_CHANGE_MINIMAL_PACKAGE: Int = 1033

public const val EVENT_SHOW_INFO: Int = 1034

class OrderCreationController :
    ru.ralvodex.base.ui.mvi.core.ScopedMviController<OrderCreationScreen.ViewState, OrderCreationScreen.View, OrderCreationPresenter>(),
    OrderCreationScreen.View,
    OrderCreationScreen.Renderer {

    /**
     * Built once when the controller is constructed, unlike the on… methods, which build a new
     * filtered stream on each call; the onMinimalPackageSwitchClicked getter returns this same
     * instance.
     */
    private val minimalPackageSwitchClicks: Observable<Unit> = eventsRelay.filterEvents(EVENT_CHANGE_MINIMAL_PACKAGE)
    /**
     * Carries a Boolean; the info view's positive button pushes false under this id, and
     * onShowInfoDialog returns this stream.
     */
    private val showInfoDialogEvents: Observable<Boolean> = eventsRelay.filterEvents(EVENT_SHOW_INFO)

    /**
     * Built with this controller as its target; renderViewState hands it every new state together
     * with previousViewState.
     */
    private val viewStateDispatcher = ViewStateDiffDispatcher.Builder().target(this).build()

    /**
     * Created in initializeView and cleared in onDestroyView; renderListState calls it with ?., so
     * a list render without a view does nothing.
     */
    private var epoxyController: OrderCreationEpoxyController? = null
    /**
     * Each dialog field holds the dialog this controller last showed, or null. The render methods
     * use it to update, replace or dismiss that dialog, and onDestroyView dismisses and clears all
     * five.
     */
    private var replacementOptionsDialog: SparBottomSheetDialog? = null
    private var paymentMethodDialog: SparBottomSheetDialog? = null
    private var customerDialog: SparBottomSheetDialog? = null
    private var bindedCardDeletionDialog: AlertDialog? = null
    private var walletDialog: SparBottomSheetDialog? = null

    /**
     * Set at the start of initializeView and read by renderGooglePayDialogState, so a Google Pay
     * render before the view exists would throw UninitializedPropertyAccessException.
     */
    private lateinit var paymentsClient: PaymentsClient

    private val binding get() = viewBinding as ControllerOrderCreationBinding

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup): ViewBinding {
        return ControllerOrderCreationBinding.inflate(inflater, container, false)
    }

    /**
     * The payments client is created first because the readiness check below needs it.
     */
    override fun initializeView(rootView: View) {
        paymentsClient = GPayUtil.createPaymentsClient(activity!!)

        binding.list.setRecycledViewPool(null)
        // The epoxy controller gets eventsRelay, so list item gestures travel on the same relay,
        // with the same id scheme, as the toolbar and button clicks set up here.
        epoxyController = OrderCreationEpoxyController(eventsRelay, resources!!)
        binding.list.setController(epoxyController!!)

        // The readiness answer comes back through this callback and is pushed as 1026 with READY
        // or NOT_AVAILABLE; onGooglePayStatus filters 1026, so availability leaves this controller
        // as an event and is not kept in a field.
        GPayUtil.isReadyGooglePay(paymentsClient, activity!!) { isReady ->
            val status = if (isReady) GooglePayStatus.READY else GooglePayStatus.NOT_AVAILABLE
            eventsRelay.accept(1026 to status)
        }

        // The toolbar arrow, the error view's back button and handleBack all push
        // EVENT_BACK_PRESSED, so every back gesture takes one path.
        binding.toolbar.setNavigationOnClickListener {
            eventsRelay.accept(EVENT_BACK_PRESSED to Unit)
        }

        binding.error.setButtonBackClickListener {
            eventsRelay.accept(EVENT_BACK_PRESSED to Unit)
        }
        binding.error.setRefreshButtonClickListener { eventsRelay.accept(EVENT_REFRESH to Unit) }
        binding.list.addItemDecoration(
            MarginIgnoreDecorator(
                resources!!.getDimensionPixelSize(R.dimen.dp16),
                GoShoppingCartInfoPlaceholderModelViewModel_::class,
                GoShoppingCartInfoModelViewModel_::class,
                BlankSpaceSecondaryModelViewModel_::class
            )
        )

        // The button only reports the click; renderPayButtonEnabled and renderPayProgress decide
        // whether it is enabled and whether it shows progress.
        binding.button.setOnClickListener { eventsRelay.accept(EVENT_PAY_BUTTON_CLICKED to Unit) }
    }

    /**
     * Two request codes are handled: 991, started by renderGooglePayDialogState, and
     * SBP_PAY_REQUEST_CODE, started by renderSbpPayState; any other code is ignored. Each replies
     * through the relay, as 1027 and 1028.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Under 991, each of the three result codes below sends one 1027 event; any other
            // result code sends nothing.
            991 -> when (resultCode) {
                Activity.RESULT_OK -> {
                    // data can be null and getFromIntent can return null; either way
                    // paymentInformation is null, the let block is skipped and the Error event
                    // below is sent.
                    val paymentInformation = data?.run {
                        PaymentData.getFromIntent(this)?.toJson()
                    }
                    paymentInformation?.let {
                        try {
                            // Reads paymentMethodData.tokenizationData.token from the Google Pay
                            // response JSON; a missing key or a value of the wrong kind throws
                            // JSONException, which is logged and then also ends in the Error
                            // event.
                            val paymentMethodData = JSONObject(paymentInformation)
                                .getJSONObject("paymentMethodData")
                            val paymentToken = paymentMethodData
                                .getJSONObject("tokenizationData").getString("token")
                            // The token is turned into UTF-8 bytes and then Base64 with the
                            // DEFAULT flag, which breaks lines every 76 characters and ends with a
                            // newline. A 100-byte token, for example, becomes 136 Base64
                            // characters split 76 and 60, each followed by a line break.
                            val tokenBase64 = Base64.encodeToString(paymentToken.toByteArray(), Base64.DEFAULT)
                            eventsRelay.accept(1027 to GooglePayResult.Success(tokenBase64))
                            // Returning here skips the Error event below, so one result sends
                            // exactly one 1027 event.
                            return
                        } catch (e: JSONException) {
                            Timber.e(e)
                        }
                    }
                    eventsRelay.accept(1027 to GooglePayResult.Error)
                }
                AutoResolveHelper.RESULT_ERROR -> {
                    val status: Status? = AutoResolveHelper.getStatusFromIntent(data)
                    status?.statusCode
                    // Google Pay's own error result is reported as the same GooglePayResult.Error
                    // as an empty or malformed response, so a reader of 1027 cannot tell them
                    // apart.
                    eventsRelay.accept(1027 to GooglePayResult.Error)
                }
                Activity.RESULT_CANCELED -> {
                    // Closing the Google Pay sheet without paying is the only case reported as
                    // Canceled rather than Error.
                    eventsRelay.accept(1027 to GooglePayResult.Canceled)
                }
            }
            SBP_PAY_REQUEST_CODE -> {
                // The SBP return carries no payload; any result code sends 1028 with Unit, so only
                // the fact that the flow came back is reported.
                eventsRelay.accept(1028 to Unit)
            }
            else -> {
            } // Do nothing.
        }
    }

    /**
     * Every dialog is dismissed and its handle nulled before the base class destroys the view.
     * With null handles, renders after the view is recreated build new dialogs instead of updating
     * ones already dismissed, and with epoxyController null renderListState does nothing until
     * initializeView runs again.
     */
    override fun onDestroyView(view: View) {
        replacementOptionsDialog?.dismiss()
        replacementOptionsDialog = null

        bindedCardDeletionDialog?.dismiss()
        bindedCardDeletionDialog = null

        walletDialog?.dismiss()
        walletDialog = null

        paymentMethodDialog?.dismiss()
        paymentMethodDialog = null

        customerDialog?.dismiss()
        customerDialog = null

        epoxyController = null

        super.onDestroyView(view)
    }

    /**
     * Each on… method builds a new stream that keeps only pairs with its id. The payload type
     * comes from the return type, so whatever pushes an id must send that type, for example a
     * Triple of three strings under EVENT_ADDRESS_DETAILS_CHANGED.
     */
    override fun onAddCustomerButton(): Observable<Unit> = eventsRelay.filterEvents(EVENT_ADD_CUSTOMER_BUTTON)

    override fun onAddressDetailsChanged(): Observable<Triple<String, String, String>> =
        eventsRelay.filterEvents(EVENT_ADDRESS_DETAILS_CHANGED)

    override fun onBackPressed(): Observable<Unit> = eventsRelay.filterEvents(EVENT_BACK_PRESSED)

    override fun onCommentInput(): Observable<String> = eventsRelay.filterEvents(EVENT_COMMENT_INPUT)

    override fun onCustomerDialogBack(): Observable<Unit> = eventsRelay.filterEvents(EVENT_CUSTOMER_DIALOG_BACK)

    override fun onCustomerDialogButton(): Observable<Unit> = eventsRelay.filterEvents(EVENT_CUSTOMER_DIALOG_BUTTON)

    override fun onCustomerDialogDismissed(): Observable<Unit> = eventsRelay.filterEvents(EVENT_CUSTOMER_DIALOG_DISMISSED)

    override fun onCustomerDialogErrorRetry(): Observable<Unit> = eventsRelay.filterEvents(EVENT_CUSTOMER_ERROR_RETRY)

    override fun onCustomerEmailInput(): Observable<String> = eventsRelay.filterEvents(EVENT_EMAIL_INPUT)

    override fun onCustomerNameInput(): Observable<String> = eventsRelay.filterEvents(EVENT_NAME_INPUT)

    override fun onCustomerPhoneInput(): Observable<String> = eventsRelay.filterEvents(EVENT_PHONE_INPUT)

    override fun onCustomerSelected(): Observable<Customer> = eventsRelay.filterEvents(EVENT_CUSTOMER_SELECTED)

    /**
     * 1029 and 1030 are the only ids read through filterThrottleFirst rather than filterEvents;
     * 1029 carries the bindingId string pushed by the confirm action of the card deletion dialog.
     */
    override fun onDeleteBoundCardDialogConfirmed(): Observable<String> =
        eventsRelay.filterThrottleFirst(1029)

    override fun onDeleteBoundCardDialogDeclined(): Observable<Unit> =
        eventsRelay.filterThrottleFirst(1030)

    /**
     * 1027 is pushed only by onActivityResult, with Success, Error or Canceled; 1026 below comes
     * from the readiness callback in initializeView.
     */
    override fun onGooglePayResult(): Observable<GooglePayResult> = eventsRelay.filterEvents(1027)

    override fun onGooglePayStatus(): Observable<GooglePayStatus> = eventsRelay.filterEvents(1026)

    override val onMinimalPackageSwitchClicked: Observable<Unit>
        get() = minimalPackageSwitchClicks

    override fun onPayButtonClicked(): Observable<Unit> = eventsRelay.filterEvents(EVENT_PAY_BUTTON_CLICKED)

    override fun onPaymentMethodClicked(): Observable<Unit> = eventsRelay.filterEvents(EVENT_PAYMENT_METHOD_CLICKED)

    override fun onPaymentMethodDelete(): Observable<PaymentMethodUi> = eventsRelay.filterEvents(EVENT_PAYMENT_METHOD_DELETED)

    override fun onPaymentMethodDialogButton(): Observable<Unit> = eventsRelay.filterEvents(EVENT_PAYMENT_METHOD_DIALOG_BUTTON_CLICKED)

    override fun onPaymentMethodDialogDismissed(): Observable<Unit> = eventsRelay.filterEvents(EVENT_PAYMENT_METHOD_DIALOG_DIALOG_DISMISSED)

    override fun onPaymentMethodDialogErrorRetry(): Observable<Unit> = eventsRelay.filterEvents(1035)

    override fun onPaymentMethodSelected(): Observable<PaymentMethodUi> = eventsRelay.filterEvents(EVENT_PAYMENT_OPTION_SELECTED)

    override fun onRefresh(): Observable<Unit> = eventsRelay.filterEvents(EVENT_REFRESH)

    override fun onReplacementOptionSelected(): Observable<OrderCreationScreen.ReplacementOptionUi> =
        eventsRelay.filterEvents(EVENT_REPLACEMENT_OPTION_SELECTED)

    override fun onReplacementOptionsButtonClicked(): Observable<Unit> =
        eventsRelay.filterEvents(EVENT_REPLACEMENT_OPTIONS_BUTTON_CLICKED)

    override fun onReplacementOptionsClicked(): Observable<Unit> = eventsRelay.filterEvents(EVENT_REPLACEMENT_OPTIONS_CLICKED)

    override fun onReplacementOptionsDialogDismissed(): Observable<Unit> =
        eventsRelay.filterEvents(EVENT_REPLACEMENT_OPTIONS_DIALOG_DISMISSED)

    override fun onSbpPayResult(): Observable<Unit> = eventsRelay.filterEvents(1028)

    override fun onSelectRecipientClicked(): Observable<Unit> = eventsRelay.filterEvents(EVENT_SELECT_RECIPIENT_CLICKED)

    /**
     * 1031 is the wallet dialog's negative button and 1032 its dismiss listener, both set in
     * renderWalletDialogState; 1035 above comes from the payment method error dialog's retry
     * button.
     */
    override fun onWalletDialogStateButtonClicked(): Observable<Unit> = eventsRelay.filterEvents(1031)

    override fun onWalletDialogStateDismissed(): Observable<Unit> = eventsRelay.filterEvents(1032)

    override val onShowInfoDialog: Observable<Boolean>
        get() = showInfoDialogEvents

    /**
     * Always returns true, so the press counts as handled here; whether the screen closes depends
     * only on what handles EVENT_BACK_PRESSED.
     */
    override fun handleBack(): Boolean {
        eventsRelay.accept(EVENT_BACK_PRESSED to Unit)
        return true
    }

    override fun renderViewState(viewState: OrderCreationScreen.ViewState) {
        // previousViewState comes from the base class and is nullable, as renderInfoDialog's ?.
        // chain shows; the dispatcher receives both states on every render.
        viewStateDispatcher.dispatch(viewState, previousViewState)
    }

    /**
     * The presenter is resolved from screenScope, the dependency scope assembled from the modules
     * and bindings in createScopedConfig.
     */
    override fun createPresenter(): OrderCreationPresenter {
        return screenScope.getInstance(OrderCreationPresenter::class.java)
    }

    override fun createScopedConfig(): ScopedMviController.ScopedConfig {
        return object : ScopedMviController.ScopedConfig {
            override val presenterClass
                get() = OrderCreationPresenter::class.java

            /**
             * These modules are installed into the screen scope, so their bindings are what the
             * presenter and its dependencies can resolve.
             */
            override fun screenModules(): List<Module> = listOf(
                GoOrderCreationDomainModule(),
                ShoppingCartPresentationModule(),
                OrderDetailPresentationModule(),
                DomainBiometricModule(),
                DomainWalletModule(),
                DomainWalletSettingsModule(),
                DomainProfileModule()
            )

            override fun screenBindings(): ToothpickModuleBindings = object : ToothpickModuleBindings {
                override fun bindInto(module: Module) {
                    // One GoCartItemToProductTransformerImpl instance serves every injection of
                    // the transformer interface within this scope, and Params is bound to an
                    // instance built from this controller's defaultScreenScopeName.
                    module.bind(GoCartItemToProductTransformer::class.java)
                        .to(GoCartItemToProductTransformerImpl::class.java)
                        .singleton()
                    module.bind(OrderCreationScreen.Params::class.java)
                        .toInstance(OrderCreationScreen.Params(defaultScreenScopeName))
                }
            }
        }
    }

    /**
     * Every call first dismisses any shown deletion dialog and then builds a new one only for a
     * non-null state, so null hides it and each non-null render shows a fresh dialog.
     */
    override fun renderBindedCardDeletionDialog(c: OrderDetailScreen.BindedCardDeletionDialogState?) {
        bindedCardDeletionDialog?.dismiss()
        bindedCardDeletionDialog = null

        if (c != null) {
            val confirmAction = { eventsRelay.accept(1029 to c.bindingId) }
            val declineAction = { eventsRelay.accept(1030 to Unit) }
            val dialog = activity!!
                .createBindedCardDeletionDialog(confirmAction, declineAction)
                .apply {
                    // Closing the dialog by any means, including back or an outside touch, is
                    // reported as declined (1030).
                    setOnDismissListener(ScopedMviDismissRouter(this@OrderCreationController, 1))
                }
            dialog.show()
            bindedCardDeletionDialog = dialog
        }
    }

    /**
     * While visible, the sub-state picks the content: Loading, Error, CustomerList or
     * CustomerInput. A held dialog is updated in place, including its button, back arrow and
     * title; otherwise a new sheet is built and shown. When not visible, the held dialog is
     * dismissed and the handle cleared.
     */
    override fun renderCustomerDialogState(customerDialogState: OrderCreationScreen.CustomerDialogState) {
        if (customerDialogState.isVisible) {
            val stateModels = when (val state = customerDialogState.state) {
                OrderCreationScreen.CustomerDialogState.State.Loading -> listOf<EpoxyModel<*>>(
                    BlankSpaceModelViewModel_()
                        .id("top_space")
                        .heightResId(R.dimen.dp16),
                    OrderCreationCustomersPlaceholderModel_()
                        .id("loading_state"),
                )

                is OrderCreationScreen.CustomerDialogState.State.Error -> listOf<EpoxyModel<*>>(
                    OrderCreationDialogErrorModel_()
                        .id("error_state")
                        .description(state.message)
                        .retryButtonClickListener(View.OnClickListener {
                            eventsRelay.accept(EVENT_CUSTOMER_ERROR_RETRY to Unit)
                        })
                )

                is OrderCreationScreen.CustomerDialogState.State.CustomerList -> {
                    val models = mutableListOf<EpoxyModel<*>>()

                    models += BlankSpaceModelViewModel_()
                        .id("top_space")
                        .heightResId(R.dimen.dp16)

                    // A row is marked selected when its customer equals state.selected, and a
                    // click pushes EVENT_CUSTOMER_SELECTED with that customer.
                    state.customers.forEachIndexed { index, customer ->
                        models += SelectableItemViewModel_()
                            .id(customer.hashCode())
                            .selected(customer == state.selected)
                            .title(customer.fullName)
                            .description("${customer.phone}, ${customer.email}")
                            .clickListener(View.OnClickListener {
                                eventsRelay.accept(EVENT_CUSTOMER_SELECTED to customer)
                            })

                        // Spacers go between rows only: three customers give top_space, row,
                        // bottom_space_0, row, bottom_space_1, row, then the add button, with no
                        // spacer after the last row.
                        if (index < state.customers.size - 1) {
                            models += BlankSpaceModelViewModel_()
                                .id("bottom_space_$index")
                                .heightResId(R.dimen.dp12)
                        }
                    }

                    // The add button always comes last, also when the customer list is empty.
                    models += OrderCreationAddCustomerButtonModelModel_()
                        .id("button")
                        .name(resources!!.getString(R.string.add_customer))
                        .clickListener(View.OnClickListener { eventsRelay.accept(EVENT_ADD_CUSTOMER_BUTTON to Unit) })

                    models
                }

                is OrderCreationScreen.CustomerDialogState.State.CustomerInput -> listOf<EpoxyModel<*>>(
                    OrderCreationCustomerInputModelModel_()
                        .id("customer_input")
                        .phoneTextChangedListener { eventsRelay.accept(EVENT_PHONE_INPUT to it) }
                        .emailTextChangedListener { eventsRelay.accept(EVENT_EMAIL_INPUT to it) }
                        .nameTextChangedListener { eventsRelay.accept(EVENT_NAME_INPUT to it) }
                )
            }

            if (customerDialog != null) {
                customerDialog!!.setModels(stateModels)
                customerDialog!!.positiveButton?.apply {
                    // Disabled keeps the button visible but not clickable, Hidden removes it from
                    // the layout, and any other button state leaves it visible and enabled.
                    isEnabled = customerDialogState.buttonState != OrderCreationScreen.CustomerDialogState.ButtonState.Disabled
                    visibility = if (customerDialogState.buttonState != OrderCreationScreen.CustomerDialogState.ButtonState.Hidden) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                    // The button reads Save during customer input and the selection label in every
                    // other step.
                    text = resources.getString(
                        when (customerDialogState.state) {
                            is OrderCreationScreen.CustomerDialogState.State.CustomerInput -> R.string.save
                            else -> R.string.action_selected
                        }
                    )
                }
                // True is passed only for the input step; the back arrow pushes
                // EVENT_CUSTOMER_DIALOG_BACK.
                customerDialog!!.setupBackButton(
                    customerDialogState.state is OrderCreationScreen.CustomerDialogState.State.CustomerInput
                ) { eventsRelay.accept(EVENT_CUSTOMER_DIALOG_BACK to Unit) }
                customerDialog?.setExpanded()
                // The input step shows no title; every other step shows the recipient title.
                customerDialog?.setTitle(
                    when (customerDialogState.state) {
                        is OrderCreationScreen.CustomerDialogState.State.CustomerInput -> null
                        else -> resources!!.getString(R.string.order_creation_recipient)
                    }
                )
            } else {
                // A new sheet starts with the recipient title and a Save button that pushes
                // EVENT_CUSTOMER_DIALOG_BUTTON; the per-step button state, back arrow and title
                // are set by the update branch above on later renders.
                val dialog = SparBottomSheetDialog.Builder(activity!!)
                    .setTitle(resources!!.getString(R.string.order_creation_recipient))
                    .setContent(stateModels)
                    .setPositiveButton(R.string.save) { eventsRelay.accept(EVENT_CUSTOMER_DIALOG_BUTTON to Unit) }
                    .build()
                    .apply {
                        setOnDismissListener { eventsRelay.accept(EVENT_CUSTOMER_DIALOG_DISMISSED to Unit) }
                        setExpanded()
                        show()
                    }
                customerDialog = dialog
            }
        } else {
            customerDialog?.dismiss()
            customerDialog = null
        }
    }

    override fun renderError(isError: Boolean) {
        binding.error.visibility = if (isError) View.VISIBLE else View.GONE
    }

    override fun renderErrorView(errorItem: OrderCreationScreen.ErrorItem) {
        binding.error.apply {
            setTitle(errorItem.errorTitle.toString())
            setMessage(errorItem.errorDescription.toString())
            setRefreshButtonText(errorItem.errorButtonText.toString())
        }
    }

    /**
     * A non-null state starts one Google Pay request for its total and merchant id; null does
     * nothing. registerForActivityResult(991) comes before resolveTask so that the activity result
     * for 991 is delivered to this controller's onActivityResult, which turns it into a 1027
     * event.
     */
    override fun renderGooglePayDialogState(googlePayDialogState: GooglePayDialogState?) {
        if (googlePayDialogState != null) {
            val paymentDataRequest: PaymentDataRequest =
                GPayUtil.getPaymentDataRequest(googlePayDialogState.total, googlePayDialogState.merchantId, null, null)
            val task: Task<PaymentData> = paymentsClient.loadPaymentData(paymentDataRequest)

            registerForActivityResult(991)
            AutoResolveHelper.resolveTask(task, activity!!, 991)
        }
    }

    /**
     * Only visibility depends on the argument. The title, description and button listener are set
     * only when previousViewState has a packageState, and the button pushes EVENT_SHOW_INFO with
     * false, which onShowInfoDialog passes on.
     */
    override fun renderInfoDialog(isInfoDialogVisible: Boolean) {
        binding.infoDialog.visibility = if (isInfoDialogVisible) View.VISIBLE else View.GONE
        if (isInfoDialogVisible) {
            previousViewState?.listState?.packageState?.let {
                binding.infoDialog.setTitle(resources!!.getString(R.string.replacement_info_package_dialog_title))
                binding.infoDialog.setDescription(it.description)
                binding.infoDialog.setPositiveClickListener {
                    eventsRelay.accept(EVENT_SHOW_INFO to false)
                }
            }
        }
    }

    override fun renderListState(listState: OrderCreationScreen.ListState) {
        epoxyController?.setData(listState)
    }

    override fun renderPayButtonEnabled(isPayButtonEnabled: Boolean) {
        binding.button.isEnabled = isPayButtonEnabled
    }

    /**
     * showProgress and isEnabled are set by separate renders, so a progress change leaves the
     * enabled flag as it was.
     */
    override fun renderPayProgress(isPayProgress: Boolean) {
        binding.button.showProgress = isPayProgress
    }

    /**
     * While visible, one of three paths runs: an error sheet built fresh on each render, an
     * in-place model update when a list sheet is showing, or a new list sheet. When not visible,
     * the held dialog is dismissed and cleared.
     */
    override fun renderPaymentMethodDialogState(paymentMethodDialogState: PaymentMethodDialogState) {
        if (paymentMethodDialogState.isVisible) {
            // The error dialog has no positive button and only a retry that sends 1035. The old
            // dialog is dismissed and its models cleared before the replacement is built.
            if (paymentMethodDialogState.isError) {
                // The dismiss listener is removed before dismiss(), so the swap sends no 1014
                // event.
                paymentMethodDialog?.setOnDismissListener(null)
                paymentMethodDialog?.dismiss()
                paymentMethodDialog?.setModels(listOf())
                paymentMethodDialog = null
                val models = listOf<EpoxyModel<*>>(
                    OrderCreationDialogErrorModel_()
                        .id("payment_error_state")
                        .description(paymentMethodDialogState.errorMessage)
                        .retryButtonClickListener(View.OnClickListener {
                            eventsRelay.accept(1035 to Unit)
                        })
                )
                val dialog = SparBottomSheetDialog.Builder(activity!!)
                    .setTitle(resources!!.getString(R.string.process_order_payment_method))
                    .setContent(models)
                    .build()
                    .apply {
                        setOnDismissListener { eventsRelay.accept(EVENT_PAYMENT_METHOD_DIALOG_DIALOG_DISMISSED to Unit) }
                        setExpanded()
                        show()
                    }
                paymentMethodDialog = dialog
                return
            }
            val models = mutableListOf<EpoxyModel<*>>()
            models += BlankSpaceModelViewModel_()
                .id("top_space")
                .heightResId(R.dimen.dp12)

            // Each model id is the method's type followed by its name, and every row gets the
            // dialog-wide isLoading as its loading flag. Row click pushes
            // EVENT_PAYMENT_OPTION_SELECTED and remove pushes EVENT_PAYMENT_METHOD_DELETED, both
            // with the same PaymentMethodUi; a null list leaves only the top spacer.
            paymentMethodDialogState.paymentMethodList?.forEach { paymentMethodUi ->
                models += OrderCreationPaymentMethodModelModel_()
                    .id("${paymentMethodUi.type}${paymentMethodUi.name}")
                    .name(paymentMethodUi.name)
                    .methodEnabled(paymentMethodUi.isEnabled)
                    .iconRes(paymentMethodUi.listIconRes)
                    .canRemoved(paymentMethodUi.canRemoved)
                    .iconVisibility(paymentMethodUi.isListIconVisible)
                    .checkedLayout(paymentMethodUi.isSelected)
                    .removedProgressVisibility(paymentMethodUi.isLoading)
                    .removedProgressEnabling(paymentMethodUi.isEnabledRemove)
                    .loading(paymentMethodDialogState.isLoading)
                    .clickListener(KeyedClickListener(paymentMethodUi) {
                        eventsRelay.accept(EVENT_PAYMENT_OPTION_SELECTED to paymentMethodUi)
                    })
                    .removeListener(KeyedClickListener(paymentMethodUi) { eventsRelay.accept(EVENT_PAYMENT_METHOD_DELETED to paymentMethodUi) })
            }
            // A showing sheet with a positive button is the list sheet, so it only receives the
            // new models and stays open.
            if (paymentMethodDialog?.isShowing == true && paymentMethodDialog?.positiveButton != null) {
                paymentMethodDialog?.setModels(models)
                return
            }
            // A showing sheet without a positive button is the error sheet, which is closed
            // without a dismissed event and replaced by the list sheet built below. A held sheet
            // that is not showing is not dismissed; its handle is simply overwritten.
            if (paymentMethodDialog?.isShowing == true && paymentMethodDialog?.positiveButton == null) {
                paymentMethodDialog?.setOnDismissListener(null)
                paymentMethodDialog?.dismiss()
                paymentMethodDialog = null
            }
            val dialog = SparBottomSheetDialog.Builder(activity!!)
                .setTitle(resources!!.getString(R.string.process_order_payment_method))
                .setContent(models)
                .setPositiveButton(R.string.action_selected) { eventsRelay.accept(EVENT_PAYMENT_METHOD_DIALOG_BUTTON_CLICKED to Unit) }
                .build()
                .apply {
                    setOnDismissListener { eventsRelay.accept(EVENT_PAYMENT_METHOD_DIALOG_DIALOG_DISMISSED to Unit) }
                    setExpanded()
                    show()
                }
            paymentMethodDialog = dialog
        } else {
            paymentMethodDialog?.dismiss()
            paymentMethodDialog = null
        }
    }

    /**
     * While visible, a showing sheet only receives new models; otherwise a new sheet is built, so
     * one closed by the user is rebuilt on the next visible render.
     */
    override fun renderReplacementOptions(replacementOptions: OrderCreationScreen.ReplacementOptionsDialogState) {
        if (replacementOptions.isVisible) {
            val models = mutableListOf<EpoxyModel<*>>().apply {
                add(BlankSpaceModelViewModel_()
                    .id("top_space")
                    .heightResId(R.dimen.dp20))

                // Each option is followed by a spacer, the last one included: two options give
                // top_space, option, space_0, option, space_1. Model ids are the option
                // descriptions, every row gets the dialog-wide isLoading flag, and a null options
                // list leaves only the top spacer.
                replacementOptions.options?.forEachIndexed { i, replacementOptionUi ->
                    add(OrderCreationListElementModelViewModel_()
                        .id(replacementOptionUi.description)
                        .loading(replacementOptions.isLoading)
                        .optionSelected(replacementOptionUi.isSelected)
                        .name(replacementOptionUi.description)
                        .clickListener(View.OnClickListener {
                            eventsRelay.accept(EVENT_REPLACEMENT_OPTION_SELECTED to replacementOptionUi)
                        }))
                    add(BlankSpaceModelViewModel_()
                        .id("space_$i")
                        .heightResId(R.dimen.dp24))
                }
            }

            if (replacementOptionsDialog != null && replacementOptionsDialog?.isShowing == true) {
                replacementOptionsDialog?.setModels(models)
            } else {
                val dialog = SparBottomSheetDialog.Builder(activity!!)
                    .setTitle(resources!!.getString(R.string.process_order_replacement_option))
                    .setContent(models)
                    .setPositiveButton(R.string.action_selected) { eventsRelay.accept(EVENT_REPLACEMENT_OPTIONS_BUTTON_CLICKED to Unit) }
                    .build()
                    .apply {
                        setOnDismissListener { eventsRelay.accept(EVENT_REPLACEMENT_OPTIONS_DIALOG_DISMISSED to Unit) }
                        setExpanded()
                        show()
                    }
                replacementOptionsDialog = dialog
            }
        } else {
            replacementOptionsDialog?.dismiss()
            replacementOptionsDialog = null
        }
    }

    /**
     * A non-null state builds an intent from its deep link, and resolveActivity checks that some
     * installed app can handle it. If one can, the result comes back to onActivityResult under
     * SBP_PAY_REQUEST_CODE and becomes a 1028 event; if none can, an error snackbar is shown and
     * no event is pushed.
     */
    override fun renderSbpPayState(sbpPayState: SbpPayState?) {
        sbpPayState?.let {
            val intent = getSbpIntent(it.deepLink)
            if (intent.resolveActivity(activity!!.packageManager) != null) {
                startActivityForResult(intent, SBP_PAY_REQUEST_CODE)
            } else {
                val message = resources!!.getString(R.string.process_order_pay_sbp_no_apps)
                showErrorSnackbar(message)
            }
        }
    }

    override fun renderSnackbarMessage(snackbarMessage: SingleEvent<String>?) {
        // Shown only when the event yields a value: up to five lines, with an info icon on a red
        // background.
        snackbarMessage?.getValue()?.run {
            buildSnackbar(
                this,
                maxLines = 5,
                leftIcon = R.drawable.ic_info_r,
                bgColor = activity!!.toColor(R.color.primary_red_100)
            ).show()
        }
    }

    override fun renderToast(toast: SingleEvent<String>?) {
        toast?.getValue()?.run {
            Toast.makeText(activity!!, this, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Any held wallet dialog is dismissed first; a Visible state then gets a new sheet with its
     * title, description and a single negative button, and any other state leaves the handle null.
     * The button pushes 1031 and the dismiss listener 1032.
     */
    override fun renderWalletDialogState(walletDialogState: OrderCreationScreen.WalletDialogState) {
        walletDialog?.dismiss()
        walletDialog = if (walletDialogState is OrderCreationScreen.WalletDialogState.Visible) {
            SparBottomSheetDialog.Builder(activity!!)
                .setTitle(walletDialogState.title)
                .setDescription(walletDialogState.description)
                .setNegativeButton(walletDialogState.buttonTitle) {
                    eventsRelay.accept(1031 to Unit)
                }
                .build()
                .apply {
                    setOnDismissListener { eventsRelay.accept(1032 to Unit) }
                    show()
                }
        } else {
            null
        }
    }

    companion object {
        /**
         * Kept apart from the 991 Google Pay code, so onActivityResult can tell the two flows
         * apart.
         */
        private const val SBP_PAY_REQUEST_CODE = 992
    }
}
