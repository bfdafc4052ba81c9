/*
 * Drives the order detail screen by turning model streams and view callbacks into actions, then
 * folding each action into an immutable ViewState. createIntents maps every source to an Action,
 * and reduceViewState hands each one to a process method. Each process method returns the next
 * state paired with an optional deferred step: a model call, a navigation effect, or a follow-up
 * action that is reduced next. Paying is a chain of these steps: a pay click becomes
 * PaymentMethodCheck, then either BiometricCheck or PayClicked, then a Google Pay dialog, a wallet
 * QR signal or payOrder. The payment result comes back as PayResult and is routed to a creation or
 * pay-only handler that navigates. The wallet balance snapshot and the selected payment method
 * live in ViewState and gate the later steps.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.orderdetail

import ru.ralvodex.base.domain.core.util.mapError
import com.jakewharton.rxrelay2.PublishRelay
import go.common.PaymentMethodUi
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.Observables
import java.math.BigDecimal
import javax.inject.Inject
import javax.inject.Named
import orderdetail.entity.EvaluationDialogState
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.core.util.ConnectivityService
import ru.ralvodex.base.core.util.withBootstrap
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.base.ui.mvi.core.BaseDispatchingMviPresenter
import ru.ralvodex.base.ui.mvi.core.actionCommand
import ru.ralvodex.base.ui.mvi.core.command
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.RouteData
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.base.ui.mvi.core.routing.RouterTransitionType
import ru.ralvodex.dallavik.domain.biometric.BiometricModel
import ru.ralvodex.dallavik.domain.entities.biometric.BiometricCase
import ru.ralvodex.dallavik.domain.entities.biometric.BiometricResult
import ru.ralvodex.dallavik.domain.entities.biometric.BiometricType
import ru.ralvodex.dallavik.domain.entities.catalog.marketplace.MarketPlaceService
import ru.ralvodex.dallavik.domain.entities.errors.network.NetworkError
import ru.ralvodex.dallavik.domain.entities.help.SendMessageTheme
import ru.ralvodex.dallavik.domain.entities.kdpay.DefaultDynamicTextIds
import ru.ralvodex.dallavik.domain.entities.orders.OrderEvaluation
import ru.ralvodex.dallavik.domain.entities.orders.OrderInfo
import ru.ralvodex.dallavik.domain.entities.orders.OrderPaymentState
import ru.ralvodex.dallavik.domain.entities.orders.WebPayData
import ru.ralvodex.dallavik.domain.entities.shoppingcart.PaymentMethod
import ru.ralvodex.dallavik.domain.entities.shoppingcart.PaymentMethodType
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShippingMethodType
import ru.ralvodex.dallavik.domain.entities.shoppingcart.toEvent
import ru.ralvodex.dallavik.domain.entities.wallet.WalletAccountResponse
import ru.ralvodex.dallavik.domain.entities.wallet.isCritical
import ru.ralvodex.dallavik.domain.profile.ProfileModel
import ru.ralvodex.dallavik.domain.shop.orderdetail.OrderDetailModel
import ru.ralvodex.dallavik.domain.wallet.WalletModel
import ru.ralvodex.dallavik.domain.wallet.WalletSettingsModel
import ru.ralvodex.dallavik.lib.analytics.AuthSource
import ru.ralvodex.dallavik.lib.analytics.Event
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService
import ru.ralvodex.dallavik.ui.core.R as CoreR
import ru.ralvodex.dallavik.ui.core.mappers.error.toUiErrorModel
import ru.ralvodex.dallavik.ui.core.utils.EMPTY
import ru.ralvodex.dallavik.ui.core.utils.Oneshot
import ru.ralvodex.dallavik.ui.core.utils.contentOnly
import ru.ralvodex.dallavik.ui.routing.SparRoute
import ru.ralvodex.dallavik.ui.shop.mvi.R
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.OrderDetailScreen.BindedCardDeletionDialogState
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.OrderDetailScreen.ErrorState
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.OrderDetailScreen.GooglePayDialogState
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.OrderDetailScreen.ShippingMethodErrorDialogState
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.OrderDetailScreen.ViewState
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.OrderDetailScreen.WalletDialogState
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.entity.OrderComponentUi
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.entity.PaymentMethodModelUi
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.transformers.OrderInfoToComponentUiListTransformer
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.transformers.PaymentMethodToUiTransformer
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.transformers.QrToEncryptedSign
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.transformer.MoneyToTextTransformer
import timber.log.Timber
import unnamed.getDialogFeedbackFormOnline
import unnamed.isCancelAvailable
import unnamed.isPaymentAvailable
import unnamed.zeroOrNull
import utils.GooglePayStatus
import utils.SbpPayState
import utils.WalletResponseState

/**
 * Also serves as the ActionReceiver, so its process methods are the targets of the reducer built
 * below. The injected params supply showEvaluationDialog, which decides whether the rating dialog
 * opens on load, and scopeName, which is passed to biometric routes.
 */
class OrderDetailPresenter @Inject constructor(
    private val params: OrderDetailScreen.Params,
    val orderDetailModel: OrderDetailModel,
    val resourceReader: ResourceReader,
    private val dynamicResourceReader: DynamicResourceReader,
    @Named("wallet") private val paymentsModel: WalletModel,
    @Named("wallet_settings") private val walletSettingsModel: WalletSettingsModel,
    private val profileModel: ProfileModel,
    private val biometricModel: BiometricModel,
    val router: Router<SparRoute, RouteContext>,
    private val analyticsService: AnalyticsService,
    val paymentMethodToUiTransformer: PaymentMethodToUiTransformer,
    val qrToEncryptedSign: QrToEncryptedSign,
    val moneyToTextTransformer: MoneyToTextTransformer,
    val orderInfoToComponentUiListTransformer: OrderInfoToComponentUiListTransformer,
    private val connectivityService: ConnectivityService,
    schedulers: AppSchedulers
) : BaseDispatchingMviPresenter<OrderDetailScreen.View, ViewState, Action>(schedulers),
    ActionReceiver {
    /**
     * Built with this presenter as its receiver. reduceViewState forwards every action here, so
     * any new Action type needs a matching process override below.
     */
    private val actionsReducer = ActionsReducer.Builder().receiver(this).build()
    /**
     * A PublishRelay does not replay, so a Unit accepted here reaches only the wallet pipeline
     * that is already subscribed. processPayClicked pushes into it when the selected method is a
     * wallet. Because of combineLatest, nothing is emitted until the card state has produced
     * content at least once.
     */
    val unitRelay = PublishRelay.create<Unit>()

    /**
     * Builds one Action stream per source. Model-backed streams map their results, and error
     * states are converted to UI error models with the unknown-error string as the fallback. View
     * callbacks map one to one onto actions. Each withBootstrap block names the model request
     * paired with that stream, such as refreshState, getCard, getWallet, getVersionInfo or
     * checkPinExists.
     */
    override fun createIntents(): List<Observable<out Action>> {
        // The loading stream drives the isLoading, isContent and error flags. The orderInfo stream
        // that follows rebuilds the components, formats total with its currency, and maps the
        // order's payment method, which stays null when the order has none. It also evaluates
        // payment and cancel availability, and all of this is packed into a single
        // OrderInfoUpdated.
        return listOf(
            orderDetailModel.contentLoading
                .map { state ->
                    state.mapError { it.toUiErrorModel(resourceReader, CoreR.string.ui_error_mapper_unknown_error) }
                }
                .map { LoadingState(it) }
                .withBootstrap { orderDetailModel.refreshState() },

            orderDetailModel.orderInfo
                .map { orderInfo ->
                    OrderInfoUpdated(
                        components = orderInfoToComponentUiListTransformer(orderInfo),
                        total = moneyToTextTransformer.format(orderInfo.total, orderInfo.currency),
                        paymentMethodUi = orderInfo.paymentMethod?.let { paymentMethodToUiTransformer(it) },
                        isPayAvailable = orderInfo.isPaymentAvailable(),
                        isCancelAvailable = orderInfo.isCancelAvailable()
                    )
                },

            // Wallet payment: each relay signal takes the current card and turns its code into an encrypted payload
            Observable
                .combineLatest(
                    profileModel.cardState.contentOnly(),
                    unitRelay
                ) { card, _ -> card }
                .doOnNext { card -> Timber.d("card = $card") }
                .doOnNext { card -> paymentsModel.getQrCode(card.fullNumber) }
                .switchMap { paymentsModel.qrCodeState.contentOnly() }
                .map { qrCode -> qrToEncryptedSign(qrCode) }
                .map { WalletPay(it.first, it.second) }
                .withBootstrap {
                    // Requests the profile card whose content feeds the combineLatest above. The
                    // card's fullNumber is then used to ask the wallet model for a QR code, and
                    // switchMap keeps only the QR state from the latest card.
                    profileModel.getCard()
                },

            Observable
                .combineLatest(
                    paymentsModel.walletState.contentOnly(),
                    orderDetailModel.orderInfo
                ) { wallet, orderInfo ->
                    WalletState(
                        WalletResponseState(
                            state = wallet.response,
                            isExists = wallet.wallet != null,
                            isEnoughFunds = (wallet.wallet?.balance?.replace(',', '.')?.toBigDecimalOrNull() ?: BigDecimal.ZERO) >= orderInfo.total,
                            isAccountBound = wallet.wallet?.hasDefault() == true
                        )
                    )
                }
                .withBootstrap { paymentsModel.getWallet(false) },

            Observables
                .combineLatest(
                    orderDetailModel.paymentMethods,
                    intent(OrderDetailScreen.View::onGooglePayStatus),
                    walletSettingsModel.versionInfo.map { !it.isCritical }
                ) { list, googlePayReadyStatus, isEnabledIntegrationWallet ->
                    Timber.d("paymentMethods = $list")
                    // The Google Pay status comes from the view, so payment methods are not
                    // published until the view has reported it. combineLatest waits for every
                    // source to emit once.
                    Timber.d("status = $googlePayReadyStatus")

                    // A non-READY Google Pay status removes GOOGLE_PAY, and a critical wallet
                    // version removes WALLET. For example, status NOT READY with a critical
                    // version hides both types.
                    val disabledPaymentMethodsTypes =
                        getFiltersPaymentType(googlePayReadyStatus, isEnabledIntegrationWallet)
                    // Recomputed whenever the method list, the Google Pay status or the version
                    // info emits. The result replaces paymentMethodList in
                    // processPaymentMethodsUpdated.
                    list.filter { !disabledPaymentMethodsTypes.contains(it.type) }
                }
                .map { methods -> methods.map { paymentMethodToUiTransformer(it) } }
                .map { PaymentMethodsUpdated(it) }
                .withBootstrap {
                    // Requests the version info whose isCritical flag decides above whether the
                    // wallet method is offered.
                    walletSettingsModel.getVersionInfo()
                },

            orderDetailModel.paymentResult
                .map { PayResult(it) },

            orderDetailModel.cloneToCartState
                .map { state ->
                    state.mapError { it.toUiErrorModel(resourceReader, CoreR.string.ui_error_mapper_unknown_error) }
                }
                .map { CloneToCartResult(it) },

            orderDetailModel.orderCanceledState
                .map { state ->
                    state.mapError { it.toUiErrorModel(resourceReader, CoreR.string.ui_error_mapper_unknown_error) }
                }
                .map { state -> CancelOrderResult(state) },

            orderDetailModel.unbindCardState
                .map { state ->
                    state.mapError { it.toUiErrorModel(resourceReader, CoreR.string.ui_error_mapper_unknown_error) }
                }
                .map { UnbindCard(it) },

            Observables
                .combineLatest(
                    intent(OrderDetailScreen.View::onPayClicked),
                    orderDetailModel.orderInfo
                ) { _, orderInfo -> orderInfo.total }
                .withLatestFrom(
                    biometricModel.pinExistsState(),
                    BiFunction { total: BigDecimal, pinState: Int -> PaymentMethodCheck(total, pinState) }
                )
                .withBootstrap {
                    // Pin state is requested up front because withLatestFrom drops pay clicks
                    // until pinExistsState has emitted. The total comes from the latest orderInfo.
                    // Beyond the pay-click stream, the biometric Ok stream turns a confirmed check
                    // into PayClicked carrying the BiometricResult.Ok and the current total.
                    biometricModel.checkPinExists()
                },

            biometricModel.result().ofType(BiometricResult.Ok::class.java)
                .withLatestFrom(
                    orderDetailModel.orderInfo,
                    BiFunction { biometricOk: BiometricResult.Ok, orderInfo: OrderInfo -> PayClicked(biometricOk, orderInfo.total) }
                ),

            intent(OrderDetailScreen.View::onRepeatOrderClicked)
                .map { RepeatOrderClicked },

            intent(OrderDetailScreen.View::onShoppingCartChangeClicked)
                .map { ShoppingCartChangeClicked },

            intent(OrderDetailScreen.View::onCancelOrderClicked)
                .map { CancelOrderClicked },

            intent(OrderDetailScreen.View::onCancelOrderDialogDismissed)
                .map { CancelDialogDismissed },

            intent(OrderDetailScreen.View::onCancelOrderDialogPositiveButton)
                .map { CancelDialogPositiveButton },

            intent(OrderDetailScreen.View::onProductListExpandedChanged)
                .map { ProductListExpandedChanged },

            intent(OrderDetailScreen.View::onPaymentMethodsDialogDismissed)
                .map { PaymentMethodsDialogDismissed },

            intent(OrderDetailScreen.View::onPaymentMethodChooserClicked)
                .map { PaymentMethodChooserClicked },

            intent(OrderDetailScreen.View::onPaymentMethodSelected)
                .map { PaymentMethodSelected(it) },

            intent(OrderDetailScreen.View::onRatingChanged)
                .map { RatingChanged(it) },

            intent(OrderDetailScreen.View::onSendRatingClicked)
                .map { SendRatingClicked(it) },

            intent(OrderDetailScreen.View::onBackClicked)
                .map { Back },

            intent(OrderDetailScreen.View::onRatingDialogFeedbackClicked)
                .map { RatingDialogFeedbackClicked },

            intent(OrderDetailScreen.View::onRatingDialogDismiss)
                .map { RatingDialogDismiss },

            intent(OrderDetailScreen.View::onBindedCardDeletionDialogDeclined)
                .map { BindedCardDeletionDialogDeclined },

            intent(OrderDetailScreen.View::onGooglePayResult)
                .map { GooglePayResult(it) },

            intent(OrderDetailScreen.View::onNewsErrorShown)
                .map { NewsErrorClear },

            intent(OrderDetailScreen.View::onBannerEvaluationClicked)
                .map { BannerEvaluationClicked },

            intent(OrderDetailScreen.View::onSbpPayResult)
                .map { SbpPayResult },

            intent(OrderDetailScreen.View::onRefreshClicked)
                .map { RefreshState },

            intent(OrderDetailScreen.View::onPaymentMethodRemoved)
                .map { PaymentMethodRemoved(it) },

            intent(OrderDetailScreen.View::onBindedCardDeletionDialogAccepted)
                .map { BindedCardDeletionDialogAccepted(it) },

            intent(OrderDetailScreen.View::onShippingMethodErrorDialogDismissed)
                .map { ShippingMethodErrorDialogDismissed },

            intent(OrderDetailScreen.View::onShippingMethodErrorDialogPositiveButton)
                .map { ShippingMethodErrorDialogPositiveButton },

            intent(OrderDetailScreen.View::onShippingMethodErrorDialogNegativeButton)
                .map { ShippingMethodErrorDialogNegativeButton },

            intent(OrderDetailScreen.View::onWalletDialogStateDismissed)
                .map { WalletDialogDismissed },

            intent(OrderDetailScreen.View::onWalletDialogStateButtonClicked)
                .map { WalletDialogButton },

            orderDetailModel.orderEvaluationState
                .map { UpdateEvaluationState(it) },
        )
    }

    /**
     * The screen starts in loading with no components. Pay and cancel are enabled but unavailable
     * until the first OrderInfoUpdated sets the availability flags. The banner title is read once
     * from dynamic text.
     */
    override fun createInitialState(): ViewState =
        ViewState(
            components = emptyList(),
            total = String.EMPTY,
            paymentMethod = null,
            isPaymentMethodsDialogVisible = false,
            paymentMethodList = emptyList(),
            isPayProgress = false,
            isPayAvailable = false,
            isPayEnabled = true,
            isCancelProgress = false,
            isCancelAvailable = false,
            isCancelEnabled = true,
            isValidForm = false,
            isLoading = true,
            isContent = false,
            errorState = null,
            walletState = WalletResponseState(),
            bindedCardDeletionDialogState = null,
            isCancelOrderDialogVisible = false,
            shippingMethodErrorDialog = ShippingMethodErrorDialogState(),
            evaluationDialogBottom = null,
            bannerTitle = dynamicResourceReader.getTextById(DefaultDynamicTextIds.OPERATIONS_BASE_BANNER)
        )

    /**
     * Delegates to actionsReducer, which receives this presenter and so reaches the process
     * overrides.
     */
    override fun reduceViewState(
        previousState: ViewState,
        action: Action
    ) = actionsReducer.reduce(previousState, action)

    /**
     * Maps a content-loading state onto the three mutually exclusive screen modes. Loading and
     * error return no follow-up.
     */
    override fun processLoadingState(
        previousState: ViewState,
        action: LoadingState
    ): Pair<ViewState, (() -> Action?)?> {
        val state = action.state
        return when {
            // Loading is checked before error, so a state carrying both flags shows as loading,
            // and any earlier error is cleared.
            state.isLoading -> previousState.copy(
                isLoading = true,
                isContent = false,
                errorState = null
            ) to null
            // The error is already a UI error model, mapped in createIntents.
            state.isError -> previousState.copy(
                isLoading = false,
                isContent = false,
                errorState = ErrorState(state.error)
            ) to null
            else -> {
                // Built from the components present in previousState. If OrderInfoUpdated has not
                // arrived yet, the list is empty, so the dialog is the build-only variant.
                val evaluationDialog = buildEvaluationDialog(previousState.components)
                previousState.copy(
                    isLoading = false,
                    isContent = true,
                    errorState = null,
                    evaluationDialogBottom = if (params.showEvaluationDialog) {
                        evaluationDialog
                    } else {
                        null
                    }
                ) to null
            }
        }
    }

    /**
     * Returns to the shopping cart already on the back stack rather than pushing a new one.
     */
    override fun processShoppingCartChangeClicked(
        previousState: ViewState,
        action: ShoppingCartChangeClicked
    ): Pair<ViewState, (() -> Action?)?> {
        val effect = router.popTo(SparRoute.ShoppingCart())

        return previousState to command(effect)
    }

    /**
     * Reduces the payment request state. Loading shows progress, errors show a dialog or a
     * one-shot message, and content is forwarded as a more specific action depending on whether
     * the order was created during payment.
     */
    override fun processPayResult(
        previousState: ViewState,
        action: PayResult
    ): Pair<ViewState, (() -> Action?)?> {
        val state = action.state
        val content = action.state.content

        return when {
            // While paying, every RepeatOrder component is disabled and all other components are
            // kept as they are.
            state.isLoading -> {
                val updatedComponents = previousState.components.map {
                    if (it !is OrderComponentUi.RepeatOrder) {
                        return@map it
                    }
                    it.copy(isEnabled = false)
                }

                previousState
                    .copy(components = updatedComponents, isPayProgress = true) to null
            }
            state.isError -> {
                val error = action.state.error
                // Error code "099" means the chosen shipping method is no longer available
                if (error is NetworkError.ServerError.BadRequest && error.errorCode == "099") {
                    // The dialog offers changing the shipping method (positive) or going back to
                    // the cart (negative), handled in the ShippingMethodErrorDialog process
                    // methods. Its description is the server's error text.
                    val shippingMethodErrorDialog = ShippingMethodErrorDialogState(
                        isVisible = true,
                        title = resourceReader.getString(R.string.process_order_shipping_method_not_available),
                        description = error.description,
                        positiveButtonTitle = resourceReader.getString(R.string.process_order_shipping_method_change),
                        negativeButtonTitle = resourceReader.getString(R.string.process_order_cancel)
                    )
                    // Returns early so this case does not also raise the one-shot error below.
                    return previousState.copy(
                        isPayProgress = false,
                        shippingMethodErrorDialog = shippingMethodErrorDialog
                    ) to null
                }
                // When the error is null, newsError becomes null, so a pending message is cleared
                // rather than replaced.
                val errorText = error?.toUiErrorModel(resourceReader, CoreR.string.ui_error_mapper_unknown_error)
                previousState.copy(
                    isPayProgress = false,
                    newsError = errorText?.let { Oneshot(it) }
                ) to null
            }
            // A content state with null content falls through to the logging branch below.
            state.isContent && content != null -> {
                // Used as an expression without else, so Kotlin requires it to cover every
                // OrderPaymentState subtype. A new subtype needs a branch here.
                val newAction = when (content) {
                    is OrderPaymentState.CreationAndPay -> CreationAndPayResult(content)
                    is OrderPaymentState.PayOnlySuccess -> PayOnlyResult(content)
                }
                previousState.copy(isPayProgress = false) to actionCommand(newAction)
            }
            else -> {
                // Reached for content states with null content and for states with none of the
                // three flags; the view state is left unchanged.
                Timber.e("content is null")
                previousState to null
            }
        }
    }

    /**
     * Handles payment of an order that was created during payment, so navigation rebuilds the
     * stack around the new order's id instead of staying on this screen.
     */
    override fun processCreationAndPayResult(
        previousState: ViewState,
        action: CreationAndPayResult
    ): Pair<ViewState, (() -> Action?)?> =
        when (val result = action.result) {
            is OrderPaymentState.CreationAndPay.PaymentError -> {
                // Pushes order history, the new order's detail and the payment error screen,
                // removing routes above AuthorizedTabs. Back from the error screen therefore lands
                // on the new order.
                val effect = router
                    .pushListAndRemoveUntil(
                        listOf(
                            SparRoute.ShopOrdersHistory,
                            SparRoute.PayOrderDetail(result.orderId),
                            SparRoute.PaymentError(result.paymentMethod.type)
                        )
                    ) { path -> path == SparRoute.AuthorizedTabs.path }

                previousState to command(effect)
            }
            is OrderPaymentState.CreationAndPay.Success -> {
                // Sent only on success, with the payment type as converted by toEvent.
                analyticsService.sendEvent(
                    Event.EVENT_SHOP_MY_ORDER_PAY,
                    mapOf("payment_type" to result.paymentMethod.type.toEvent())
                )

                // The method kind decides where the user goes next: a web form for cards, an SBP
                // link for SBP, and the success screen for every other kind.
                when (val paymentConfig = result.paymentMethod) {
                    is PaymentMethod.Card -> {
                        // The form URL is taken from the server result, while the return and fail
                        // URLs come from the card method configuration.
                        val data = WebPayData(
                            formUrl = result.result.formUrl!!,
                            orderId = result.result.orderId,
                            returnUrl = paymentConfig.returnUrl,
                            failUrl = paymentConfig.failUrl,
                        )

                        // This uses the same back stack as the error branch, so leaving the web
                        // payment returns to the new order's detail.
                        val effect = router.pushListAndRemoveUntil(
                            listOf(
                                SparRoute.ShopOrdersHistory,
                                SparRoute.PayOrderDetail(result.orderId),
                                SparRoute.WebPay(webPayData = data)
                            )
                        ) { path -> path == SparRoute.AuthorizedTabs.path }

                        previousState to command(effect)
                    }
                    is PaymentMethod.Sbp -> {
                        // Navigation is left to the view, which opens the SBP link from
                        // sbpPayState and reports back through onSbpPayResult.
                        val state = SbpPayState(result.result.orderId, result.result.sbpUrl!!)
                        previousState.copy(sbpPayState = state) to null
                    }
                    else -> {
                        // Any other method is treated as already paid. The success screen receives
                        // the formatted total string from the view state, not the numeric amount.
                        val effect = router.pushListAndRemoveUntil(
                            listOf(
                                SparRoute.ShopOrdersHistory,
                                SparRoute.PaymentSuccess(
                                    total = previousState.total,
                                    type = paymentConfig.type
                                )
                            )
                        ) { path -> path == SparRoute.AuthorizedTabs.path }

                        previousState to command(effect)
                    }
                }
            }
        }

    /**
     * Handles payment of an existing order. Unlike the creation path, the card form is pushed on
     * top of this screen and the stack is not rebuilt.
     */
    override fun processPayOnlyResult(
        previousState: ViewState,
        action: PayOnlyResult
    ): Pair<ViewState, (() -> Action?)?> {
        val result = action.result
        val method = result.paymentMethod

        return when {
            method is PaymentMethod.Card -> {
                // A missing form URL shows a generic error on the screen and does not navigate.
                val formUrl = result.result.formUrl
                if (formUrl == null) {
                    val error = ErrorState(resourceReader.getString(R.string.unknown_error))
                    val state = previousState.copy(errorState = error)
                    return state to null
                }

                val data = WebPayData(
                    formUrl = formUrl,
                    orderId = result.result.orderId,
                    returnUrl = method.returnUrl,
                    failUrl = method.failUrl,
                )
                // A plain push, so leaving the web payment returns to this order detail.
                val effect = router.push(SparRoute.WebPay(data))

                previousState to command(effect)
            }
            // Same contract as the card branch: without an SBP URL the generic error is shown and
            // no SBP state is stored.
            method is PaymentMethod.Sbp -> {
                val sbpUrl = result.result.sbpUrl
                if (sbpUrl == null) {
                    val error = ErrorState(resourceReader.getString(R.string.unknown_error))
                    return previousState.copy(errorState = error) to null
                }
                // Stored for the view to open. processSbpPayResult later reads its orderId and
                // clears it.
                val sbpPayState = SbpPayState(result.result.orderId, sbpUrl)
                return previousState.copy(sbpPayState = sbpPayState) to null
            }
            else -> {
                // Any other method goes straight to the success screen over the orders history.
                val pushList = listOf(
                    SparRoute.ShopOrdersHistory,
                    SparRoute.PaymentSuccess(
                        total = previousState.total,
                        type = result.paymentMethod.type
                    )
                )
                // Everything above AuthorizedTabs is removed, so back from the success screen goes
                // to history and then the tabs.
                val effect = router.pushListAndRemoveUntil(pushList) { path -> path == SparRoute.AuthorizedTabs.path }

                previousState to command(effect)
            }
        }
    }

    /**
     * Copies the precomputed order data into the state. This reducer does not touch the selected
     * method list or the dialogs.
     */
    override fun processOrderInfoUpdated(
        previousState: ViewState,
        action: OrderInfoUpdated
    ): Pair<ViewState, (() -> Action?)?> {
        val newState = previousState.copy(
            components = action.components,
            total = action.total,
            paymentMethod = action.paymentMethodUi,
            isPayAvailable = action.isPayAvailable,
            isCancelAvailable = action.isCancelAvailable
        )
        // Re-validates because paymentMethod may have changed to null or a new method, and
        // isValidForm depends only on that.
        return newState to actionCommand(ValidateForm)
    }

    /**
     * Handles the Google Pay sheet outcome. Every branch hides the Google Pay dialog, and only a
     * success with Google Pay still selected proceeds to pay.
     */
    override fun processGooglePayResult(
        previousState: ViewState,
        action: GooglePayResult
    ): Pair<ViewState, (() -> Action?)?> {
        return when (val result = action.googlePayResult) {
            OrderDetailScreen.GooglePayResult.Canceled -> {
                previousState.copy(googlePayDialogState = GooglePayDialogState.Gone) to null
            }
            OrderDetailScreen.GooglePayResult.Error -> previousState.copy(
                newsError = Oneshot(resourceReader.getString(R.string.something_went_wrong)),
                googlePayDialogState = GooglePayDialogState.Gone
            ) to null
            is OrderDetailScreen.GooglePayResult.Success -> {
                // The token is only used while the selected method is still Google Pay, because
                // its config is sent along with the token.
                val googlePayMethod = (previousState.paymentMethod?.type as? PaymentMethod.GooglePay)

                googlePayMethod
                    ?.let {
                        // Hides the dialog and pays with the Google Pay config and the token
                        // returned by the sheet.
                        previousState
                            .copy(googlePayDialogState = GooglePayDialogState.Gone) to
                            command { orderDetailModel.payOrder(googlePayMethod, result.token) }
                    } ?: (previousState.copy(
                    newsError = Oneshot(resourceReader.getString(R.string.something_went_wrong)),
                    googlePayDialogState = GooglePayDialogState.Gone
                ) to null)
            }
        }
    }

    /**
     * The form is valid exactly when some payment method is selected; no other field is checked.
     */
    override fun processValidateForm(
        previousState: ViewState,
        action: ValidateForm
    ): Pair<ViewState, (() -> Action?)?> {
        // For example, a null paymentMethod gives isValidForm false, and any selected method gives
        // true.
        return previousState.copy(isValidForm = previousState.paymentMethod != null) to null
    }

    /**
     * Reached in two ways: from PaymentMethodCheck for non-wallet methods with biometricOk null,
     * and from the biometric Ok stream after a wallet check. Analytics run only in the second
     * case.
     */
    override fun processPayClicked(
        previousState: ViewState,
        action: PayClicked
    ): Pair<ViewState, (() -> Action?)?> {
        // Biometry and PIN confirmations send different events, and only for BiometricCase.CHECK,
        // so enabling biometry through SWITCH_ON sends nothing here.
        action.biometricOk?.let { okAction ->
            val eventBiometric = if (okAction.type == BiometricType.BIOMETRY) {
                Event.EVENT_KDPAY_BIOMETRIC_AUTHENTIFICATION
            } else {
                Event.EVENT_KDPAY_PIN
            }

            if (action.biometricOk.case == BiometricCase.CHECK) {
                val source = mapOf(Pair("source", AuthSource.STORE.paramName))
                analyticsService.sendEvent(eventBiometric, source)
            }
        }
        // The action's total is used only by Google Pay. Wallet and other methods rely on what the
        // model or the QR pipeline already holds.
        return previousState.paymentMethod
            ?.type
            ?.let {
                when (it) {
                    is PaymentMethod.GooglePay -> {
                        // The total is passed as BigDecimal.toString(), so 1250.50 becomes
                        // "1250.50" with no currency formatting. Payment continues in
                        // processGooglePayResult.
                        previousState
                            .copy(
                                googlePayDialogState = GooglePayDialogState.Visible(
                                    total = action.total.toString(),
                                    merchantId = it.merchantId
                                )
                            ) to null
                    }
                    // Wallet payment continues through the card code pipeline in createIntents
                    is PaymentMethod.Wallet -> {
                        previousState to command { unitRelay.accept(Unit) }
                    }
                    else -> {
                        // Card, SBP and any other method are sent straight to the model. The
                        // outcome comes back through paymentResult as PayResult.
                        previousState to command { orderDetailModel.payOrder(it) }
                    }
                }
            }
            ?: run {
                // Without a selected method, only a one-shot message is shown.
                previousState.copy(
                    newsError = Oneshot(resourceReader.getString(R.string.process_order_payment_method_not_selected))
                ) to null
            }
    }

    /**
     * Logs the repeat with source "order", then asks the model to copy the order into the cart.
     * Progress and the result arrive through CloneToCartResult.
     */
    override fun processRepeatOrderClicked(
        previousState: ViewState,
        action: RepeatOrderClicked
    ): Pair<ViewState, (() -> Action?)?> {
        analyticsService.sendEvent(
            Event.EVENT_SHOP_ORDERS_REPEAT_ORDER,
            mapOf("source" to "order")
        )

        return previousState to command { orderDetailModel.cloneToCart() }
    }

    /**
     * Reduces the cart-copy state. The RepeatOrder spinner mirrors isLoading in every branch, and
     * pay and cancel are disabled only while copying.
     */
    override fun processCloneToCartResult(
        previousState: ViewState,
        action: CloneToCartResult
    ): Pair<ViewState, (() -> Action?)?> {
        val state = action.state
        // isProgress is true only while loading, so both error and success stop the spinner.
        val updateComponents = previousState.components.map {
            if (it !is OrderComponentUi.RepeatOrder) {
                return@map it
            }
            it.copy(isProgress = state.isLoading)
        }

        return when {
            state.isLoading -> previousState.copy(
                components = updateComponents,
                isPayEnabled = false,
                isCancelEnabled = false
            ) to null
            // Re-enables pay and cancel so the user can retry or proceed, and shows the error
            // once.
            state.isError -> previousState.copy(
                components = updateComponents,
                isPayEnabled = true,
                isCancelEnabled = true,
                newsError = Oneshot(state.error)
            ) to null
            else -> previousState.copy(components = updateComponents) to
                actionCommand(OpenShoppingCartScreen)
        }
    }

    /**
     * Opens a fresh cart over the authorized tabs and removes every route above them, including
     * this screen.
     */
    override fun processOpenShoppingCartScreen(
        previousState: ViewState,
        action: OpenShoppingCartScreen
    ): Pair<ViewState, (() -> Action?)?> {
        val effect = router.pushAndRemoveUntil(
            route = SparRoute.ShoppingCart(),
            predicate = { path -> path == SparRoute.AuthorizedTabs.path }
        )

        return previousState to command(effect)
    }

    /**
     * Only opens the confirmation dialog. The actual cancel happens on the positive button.
     */
    override fun processCancelOrderClicked(
        previousState: ViewState,
        action: CancelOrderClicked
    ): Pair<ViewState, (() -> Action?)?> = previousState.copy(isCancelOrderDialogVisible = true) to null

    /**
     * Reduces the cancel request. Loading disables repeat and shows progress, an error shows a
     * one-shot message, and success re-feeds the returned order.
     */
    override fun processCancelOrderResult(
        previousState: ViewState,
        action: CancelOrderResult
    ): Pair<ViewState, (() -> Action?)?> {
        val state = action.state

        return when {
            // Same component rule as payment loading: only RepeatOrder entries are disabled.
            state.isLoading -> {
                val updateComponents = previousState.components.map {
                    when (it) {
                        is OrderComponentUi.RepeatOrder -> it.copy(isEnabled = false)
                        else -> it
                    }
                }

                previousState.copy(components = updateComponents, isCancelProgress = true) to null
            }
            state.isError -> previousState
                .copy(isCancelProgress = false, newsError = Oneshot(state.error)) to null
            // A successful cancel returns the updated order. It goes through OrderInfoUpdated with
            // the same transforms as the orderInfo stream. Null content is ignored.
            state.isContent -> {
                state.content
                    ?.let { orderInfo: OrderInfo ->
                        val newState = previousState.copy(isCancelProgress = false)
                        val updatedData = orderInfoToComponentUiListTransformer(orderInfo)
                        val total = moneyToTextTransformer.format(orderInfo.total, orderInfo.currency)
                        val paymentMethodUi = orderInfo.paymentMethod
                            ?.let { method: PaymentMethod ->
                                paymentMethodToUiTransformer(method)
                            }

                        val payAvailable = orderInfo.isPaymentAvailable()
                        val cancelAvailable = orderInfo.isCancelAvailable()
                        val action = OrderInfoUpdated(
                            components = updatedData,
                            total = total,
                            paymentMethodUi = paymentMethodUi,
                            isPayAvailable = payAvailable,
                            isCancelAvailable = cancelAvailable
                        )

                        // Progress is cleared here. The chained OrderInfoUpdated then refreshes
                        // the components and availability and also triggers ValidateForm.
                        newState to actionCommand(action)
                    } ?: (previousState to null)
            }
            else -> previousState to null
        }
    }

    /**
     * Only hides the chooser and leaves the current selection untouched.
     */
    override fun processPaymentMethodsDialogDismissed(
        previousState: ViewState,
        action: PaymentMethodsDialogDismissed
    ): Pair<ViewState, (() -> Action?)?> = previousState.copy(isPaymentMethodsDialogVisible = false) to null

    /**
     * Also reached from the wallet dialog button through processWalletDialogButton.
     */
    override fun processPaymentMethodChooserClicked(
        previousState: ViewState,
        action: PaymentMethodChooserClicked
    ): Pair<ViewState, (() -> Action?)?> = previousState.copy(isPaymentMethodsDialogVisible = true) to null

    /**
     * A wallet choice is accepted only if the stored wallet snapshot passes three checks in order:
     * the wallet exists, it has enough funds or a bound account, and it is not NOT_AUTHORIZED. The
     * first failing check shows its own dialog and closes the chooser without changing the
     * selection.
     */
    override fun processPaymentMethodSelected(
        previousState: ViewState,
        action: PaymentMethodSelected
    ): Pair<ViewState, (() -> Action?)?> {
        val type = action.paymentMethod.type
        val walletState = previousState.walletState
        if (type is PaymentMethod.Wallet) {
            if (!walletState.isExists) {
                return previousState.copy(
                    isPaymentMethodsDialogVisible = false,
                    walletDialogState = WalletDialogState.Visible(
                        resourceReader.getString(R.string.order_detail_wallet_not_exists_title),
                        resourceReader.getString(R.string.order_detail_wallet_not_exists_description),
                        resourceReader.getString(R.string.order_detail_button_change_payment_method)
                    )
                ) to null
            }
            // Example: balance 50, total 120 and no default account gives isEnoughFunds false and
            // isAccountBound false, so the insufficient-funds dialog appears. With a bound account
            // the balance is not checked.
            if (!walletState.isEnoughFunds && !walletState.isAccountBound) {
                return previousState.copy(
                    isPaymentMethodsDialogVisible = false,
                    walletDialogState = WalletDialogState.Visible(
                        resourceReader.getString(R.string.order_details_wallet_insufficient_funds_title),
                        resourceReader.getString(R.string.order_details_wallet_insufficient_funds_description),
                        resourceReader.getString(R.string.order_detail_button_change_payment_method)
                    )
                ) to null
            }
            // Checked after existence and funds, so an unauthorized wallet with no funds shows the
            // funds dialog first.
            if (walletState.state == WalletAccountResponse.NOT_AUTHORIZED) {
                return previousState.copy(
                    isPaymentMethodsDialogVisible = false,
                    walletDialogState = WalletDialogState.Visible(
                        resourceReader.getString(R.string.order_details_wallet_not_authorized_title),
                        resourceReader.getString(R.string.order_details_wallet_not_authorized_description),
                        resourceReader.getString(R.string.order_detail_button_change_payment_method)
                    )
                ) to null
            }
        }
        // Every PaymentMethod component is replaced with one showing the new choice. Other
        // components are kept.
        val updatedComponents = previousState.components.map {
            if (it is OrderComponentUi.PaymentMethod) {
                OrderComponentUi.PaymentMethod(PaymentMethodModelUi.Content(action.paymentMethod))
            } else {
                it
            }
        }
        // Also closes the chooser. ValidateForm follows so isValidForm becomes true.
        return previousState.copy(
            components = updatedComponents,
            paymentMethod = action.paymentMethod,
            isPaymentMethodsDialogVisible = false
        ) to actionCommand(ValidateForm)
    }

    override fun processCancelDialogDismissed(
        previousState: ViewState,
        action: CancelDialogDismissed
    ): Pair<ViewState, (() -> Action?)?> = previousState.copy(isCancelOrderDialogVisible = false) to null

    /**
     * Hides the dialog first, then asks the model to cancel. Progress and the result arrive as
     * CancelOrderResult.
     */
    override fun processCancelDialogPositiveButton(
        previousState: ViewState,
        action: CancelDialogPositiveButton
    ): Pair<ViewState, (() -> Action?)?> {
        val newState = previousState.copy(
            isCancelOrderDialogVisible = false
        )

        return newState to command { orderDetailModel.cancelOrder() }
    }

    /**
     * Only triggers a reload. The resulting states arrive through contentLoading and orderInfo.
     */
    override fun processRefreshState(
        previousState: ViewState,
        action: RefreshState
    ): Pair<ViewState, (() -> Action?)?> {
        return previousState to command { orderDetailModel.refreshState() }
    }

    /**
     * Flips isExpanded on each ProductList component, so the action toggles and carries no target
     * value.
     */
    override fun processProductListExpandedChanged(
        previousState: ViewState,
        action: ProductListExpandedChanged
    ): Pair<ViewState, (() -> Action?)?> {
        val updatedComponents = previousState.components.map {
            if (it !is OrderComponentUi.ProductList) {
                return@map it
            }
            it.copy(isExpanded = !it.isExpanded)
        }

        return previousState.copy(components = updatedComponents) to null
    }

    /**
     * Only the wallet requires a PIN or biometric step. Every other method goes straight to
     * PayClicked with a null biometricOk.
     */
    override fun processPaymentMethodCheck(
        previousState: ViewState,
        action: PaymentMethodCheck
    ): Pair<ViewState, (() -> Action?)?> {
        return if (previousState.paymentMethod?.type is PaymentMethod.Wallet) {
            previousState to actionCommand(BiometricCheck(action.total, action.pinState))
        } else {
            previousState to actionCommand(PayClicked(total = action.total))
        }
    }

    /**
     * contains uses equals, so the current selection survives only if an equal entry exists in the
     * new list. Otherwise it becomes null and the following ValidateForm marks the form invalid.
     */
    override fun processPaymentMethodsUpdated(
        previousState: ViewState,
        action: PaymentMethodsUpdated
    ): Pair<ViewState, (() -> Action?)?> {
        val preselectedState = previousState.paymentMethod
            ?.takeIf { action.paymentMethods.contains(it) }

        // The new list gets the wallet enabled flag from the stored wallet snapshot, so the flag
        // is correct even when methods arrive after the wallet state.
        return previousState
            .copy(
                paymentMethod = preselectedState,
                paymentMethodList = applyWalletAvailability(action.paymentMethods, previousState.walletState)
            ) to actionCommand(ValidateForm)
    }

    /**
     * Enables sending once the required ratings are set. Build quality is always required, and
     * delivery quality is also required for courier or express shipping. The check is whether
     * zeroOrNull is false for each one.
     */
    override fun processRatingChanged(
        previousState: ViewState,
        action: RatingChanged
    ): Pair<ViewState, (() -> Action?)?> {
        val shouldHasCourierOrExpressShipping = previousState.components.hasCourierOrExpressShipping()
        val isEnableEvaluationSend =
            if (shouldHasCourierOrExpressShipping) {
                // Example: courier shipping with build 4 and delivery 0 gives a disabled dialog if
                // zeroOrNull(0) is true. Pickup with build 4 is enabled.
                !zeroOrNull(action.orderEvaluation.buildQuality) &&
                    !zeroOrNull(action.orderEvaluation.deliveryQuality)
            } else {
                !zeroOrNull(action.orderEvaluation.buildQuality)
            }
        val ratingDialog = if (isEnableEvaluationSend) {
            EvaluationDialogState.EvaluationDialogEnabled
        } else {
            EvaluationDialogState.EvaluationDialogDisabled
        }

        return previousState.copy(
            evaluationDialogBottom = ratingDialog
        ) to null
    }

    /**
     * Pops this screen and leaves the state unchanged.
     */
    override fun processBack(
        previousState: ViewState,
        action: Back
    ): Pair<ViewState, (() -> Action?)?> {
        val effect = router.pop()
        return previousState to command(effect)
    }

    /**
     * Submits the rating for the order id found in the first Status component. The result comes
     * back through orderEvaluationState as UpdateEvaluationState.
     */
    override fun processSendRatingClicked(
        previousState: ViewState,
        action: SendRatingClicked
    ): Pair<ViewState, (() -> Action?)?> {
        val updatedComponents = previousState.components

        val status = updatedComponents.firstOrNull { it is OrderComponentUi.Status }
            as? OrderComponentUi.Status

        // Connectivity is checked before anything else. Offline, the dialog is rebuilt in its
        // default form, which drops the entered ratings, and a no-internet message is shown.
        if (!connectivityService.isConnected()) {
            val ratingDialog = buildEvaluationDialog(updatedComponents)

            val newState = previousState.copy(
                evaluationDialogBottom = ratingDialog,
                newsError = Oneshot(resourceReader.getString(R.string.no_internet_error))
            )

            return newState to null
        }

        // Without a Status component there is no order id, so nothing is sent and the dialog stays
        // as it is.
        return if (status == null) {
            previousState to null
        } else {
            // Shows the loading state in the dialog until UpdateEvaluationState replaces it.
            val nextState = previousState.copy(
                evaluationDialogBottom =
                EvaluationDialogState.EvaluationDialogIsLoading
            )

            nextState to command {
                orderDetailModel.setOrderEvaluationById(status.orderId, action.orderEvaluation)
            }
        }
    }

    /**
     * Closes the rating dialog and opens the feedback form. The message theme follows the shipping
     * type, and the order id and number come from the first Status component, or are null if there
     * is none.
     */
    override fun processRatingDialogFeedbackClicked(
        previousState: ViewState,
        action: RatingDialogFeedbackClicked
    ): Pair<ViewState, (() -> Action?)?> {
        val type = if (previousState.components.hasCourierOrExpressShipping()) {
            SendMessageTheme.BUILD_DELIVERY
        } else {
            SendMessageTheme.BUILD
        }
        val status = previousState.components.firstOrNull { it is OrderComponentUi.Status } as? OrderComponentUi.Status
        val newState = previousState.copy(evaluationDialogBottom = null)
        val effect = router.push(
            route = SparRoute.AuthorizedSendMessage(
                ratingTheme = type,
                additionalCommentOrderId = status?.orderId,
                additionalCommentNumber = status?.number,
                additionalCommentServiceId = MarketPlaceService.ServiceId.online
            )
        )
        return newState to command(effect)
    }

    /**
     * Clears the rating dialog. The banner can reopen it through processBannerEvaluationClicked.
     */
    override fun processRatingDialogDismiss(
        previousState: ViewState,
        action: RatingDialogDismiss
    ): Pair<ViewState, (() -> Action?)?> {
        return previousState.copy(evaluationDialogBottom = null) to null
    }

    override fun processBindedCardDeletionDialogDeclined(
        previousState: ViewState,
        action: BindedCardDeletionDialogDeclined
    ): Pair<ViewState, (() -> Action?)?> {
        return previousState.copy(bindedCardDeletionDialogState = null) to null
    }

    /**
     * Closes the confirmation and asks the model to unbind the card by its binding id. Progress
     * arrives through unbindCardState as UnbindCard.
     */
    override fun processBindedCardDeletionDialogAccepted(
        previousState: ViewState,
        action: BindedCardDeletionDialogAccepted
    ): Pair<ViewState, (() -> Action?)?> {
        return previousState
            .copy(bindedCardDeletionDialogState = null) to
            command { orderDetailModel.unbindCard(action.bindingId) }
    }

    /**
     * Receives the pair produced from the wallet QR code. Both parts must be present to build the
     * wallet payment; if either is null, only the QR error message is shown.
     */
    override fun processWalletPay(
        previousState: ViewState,
        action: WalletPay
    ): Pair<ViewState, (() -> Action?)?> {
        val encrypted = action.encrypted
        val sign = action.sign
        return if (encrypted != null && sign != null) {
            previousState to command { orderDetailModel.payOrder(PaymentMethod.Wallet(encrypted, sign)) }
        } else {
            previousState.copy(
                newsError = Oneshot(resourceReader.getString(R.string.error_qr_code))
            ) to null
        }
    }

    /**
     * Stores the wallet snapshot and re-applies wallet availability to the list already shown.
     * This is needed because the wallet state and the payment methods can arrive in either order.
     */
    override fun processWalletState(
        previousState: ViewState,
        action: WalletState
    ): Pair<ViewState, (() -> Action?)?> {
        // For example, a balance string "150,75" has its comma replaced, becomes 150.75 and meets
        // a total of 120, so the wallet is enabled. A missing wallet or an unparseable balance
        // counts as zero.
        return previousState.copy(
            paymentMethodList = applyWalletAvailability(
                previousState.paymentMethodList,
                action.state
            ),
            walletState = action.state
        ) to null
    }

    /**
     * Called after the view shows the one-shot error, so the same message is not shown again.
     */
    override fun processNewsErrorClear(
        previousState: ViewState,
        action: NewsErrorClear
    ): Pair<ViewState, (() -> Action?)?> {
        return previousState.copy(newsError = null) to null
    }

    /**
     * Opens the default rating dialog for the current shipping type.
     */
    override fun processBannerEvaluationClicked(
        previousState: ViewState,
        action: BannerEvaluationClicked
    ): Pair<ViewState, (() -> Action?)?> {
        val state = buildEvaluationDialog(previousState.components)
        return previousState.copy(
            evaluationDialogBottom = state
        ) to null
    }

    /**
     * Only bound cards can be removed. Any other method type is ignored and no dialog opens.
     */
    override fun processPaymentMethodRemoved(
        previousState: ViewState,
        action: PaymentMethodRemoved
    ): Pair<ViewState, (() -> Action?)?> {
        val paymentType = action.paymentMethod.type as? PaymentMethod.BindedCard
            ?: return previousState to null

        return previousState.copy(
            bindedCardDeletionDialogState = BindedCardDeletionDialogState(paymentType.bindingId)
        ) to null
    }

    /**
     * Maps the pin state read when pay was clicked: 0 pays at once, 1 opens the biometric screen
     * in CHECK mode, and any other value opens it in SWITCH_ON mode. A confirmed check returns
     * through the biometric Ok stream as PayClicked.
     */
    override fun processBiometricCheck(
        previousState: ViewState,
        action: BiometricCheck
    ): Pair<ViewState, (() -> Action?)?> {
        return when (action.pinState) {
            0 -> previousState to actionCommand(PayClicked(total = action.total))
            1 -> {
                // The route context carries this screen's scope name, so the biometric screen runs
                // in the same scope.
                val effect = router
                    .push(
                        SparRoute.KDBiometry(BiometricCase.CHECK),
                        RouteContext(params.scopeName)
                    )
                previousState to command(effect)
            }
            else -> {
                val effect = router
                    .push(
                        SparRoute.KDBiometry(BiometricCase.SWITCH_ON),
                        RouteContext(params.scopeName)
                    )
                previousState to command(effect)
            }
        }
    }

    /**
     * Runs after the view returns from the SBP link. sbpPayState must still be set, because its
     * orderId selects the status screen.
     */
    override fun processSbpPayResult(
        previousState: ViewState,
        action: SbpPayResult
    ): Pair<ViewState, (() -> Action?)?> {
        // History goes under the status screen. The status screen has no transition, so it appears
        // in place after everything above AuthorizedTabs is removed.
        val routes = listOf<RouteData<SparRoute, RouteContext>>(
            RouteData(SparRoute.ShopOrdersHistory),
            RouteData(
                SparRoute.SbpPaymentStatus(orderId = previousState.sbpPayState!!.orderId),
                RouteContext(null, RouterTransitionType.None)
            )
        )
        // Cleared so the view does not open the SBP link again.
        val newState = previousState.copy(
            sbpPayState = null
        )
        val effect = router
            .pushRoutesAndRemoveUntil(routes) { path -> path == SparRoute.AuthorizedTabs.path }
        return newState to command(effect)
    }

    /**
     * Only visibility changes; the titles stay in place for the next error.
     */
    override fun processShippingMethodErrorDialogDismissed(
        previousState: ViewState,
        action: ShippingMethodErrorDialogDismissed
    ): Pair<ViewState, (() -> Action?)?> {
        val newShippingMethodErrorDialog = previousState.shippingMethodErrorDialog.copy(
            isVisible = false
        )
        return previousState.copy(shippingMethodErrorDialog = newShippingMethodErrorDialog) to null
    }

    /**
     * Goes back to the shipping step already on the stack so another method can be chosen. The
     * dialog state is left unchanged.
     */
    override fun processShippingMethodErrorDialogPositiveButton(
        previousState: ViewState,
        action: ShippingMethodErrorDialogPositiveButton
    ): Pair<ViewState, (() -> Action?)?> {
        val effect = router
            .popTo(SparRoute.Shipping)

        return previousState to command(effect)
    }

    /**
     * Goes back to the cart already on the stack.
     */
    override fun processShippingMethodErrorDialogNegativeButton(
        previousState: ViewState,
        action: ShippingMethodErrorDialogNegativeButton
    ): Pair<ViewState, (() -> Action?)?> {
        val effect = router
            .popTo(SparRoute.ShoppingCart())

        return previousState to command(effect)
    }

    override fun processWalletDialogDismissed(
        previousState: ViewState,
        action: WalletDialogDismissed
    ): Pair<ViewState, (() -> Action?)?> {
        return previousState.copy(walletDialogState = WalletDialogState.Gone) to null
    }

    /**
     * Hides the wallet dialog and reopens the method chooser, so the user can pick another method.
     */
    override fun processWalletDialogButton(
        previousState: ViewState,
        action: WalletDialogButton
    ): Pair<ViewState, (() -> Action?)?> {
        val newState = previousState.copy(walletDialogState = WalletDialogState.Gone)
        return newState to actionCommand(PaymentMethodChooserClicked)
    }

    /**
     * Reduces the unbind request for every bound card in the list. While any unbind is loading,
     * all remove buttons are disabled and only the card whose bindingId equals the state's content
     * shows a spinner. Once it is not loading, the spinner stops and removing is enabled again.
     */
    override fun processUnbindCard(
        previousState: ViewState,
        action: UnbindCard
    ): Pair<ViewState, (() -> Action?)?> {
        val state = action.state

        return previousState.copy(
            paymentMethodList = previousState.paymentMethodList.map { ui ->
                when (val method = ui.type) {
                    is PaymentMethod.BindedCard -> {
                        // Example: unbinding "b2" while loading gives card b2 isLoading true and
                        // card b1 false, with both having isEnabledRemove false.
                        val deletionLoading = state.isLoading && (method.bindingId == state.content)

                        ui.copy(
                            isLoading = deletionLoading,
                            isEnabledRemove = !state.isLoading
                        )
                    }
                    else -> ui
                }
            },
            newsError = state.error?.let { Oneshot(it) }
        ) to null
    }

    /**
     * Reduces the rating submission. Content replaces the dialog with the form built from the
     * returned evaluation, and an error restores the default dialog with a refresh hint. Loading
     * leaves the loading dialog set by processSendRatingClicked.
     */
    override fun processUpdateEvaluationState(
        previousState: ViewState,
        action: UpdateEvaluationState
    ): Pair<ViewState, (() -> Action?)?> {
        return when {
            action.state.isContent -> {
                // Null content clears the rating dialog.
                val evaluation: OrderEvaluation? = action.state.content

                previousState.copy(
                    evaluationDialogBottom = evaluation?.getDialogFeedbackFormOnline(resourceReader)
                ) to null
            }
            action.state.isError -> {
                val updatedComponents = previousState.components
                val ratingDialog = buildEvaluationDialog(updatedComponents)
                previousState.copy(
                    evaluationDialogBottom = ratingDialog,
                    newsError = Oneshot(
                        resourceReader
                            .getString(
                                R.string.try_refreshing_page
                            )
                    )
                ) to null
            }
            else -> previousState to null
        }
    }

    /**
     * Returns the payment types to hide. The list is empty when Google Pay is ready and the wallet
     * version is not critical, and it holds at most the two types.
     */
    private fun getFiltersPaymentType(
        googlePayReadyStatus: GooglePayStatus,
        isEnabledIntegrationWallet: Boolean
    ): List<PaymentMethodType> {
        val disabledPaymentMethodsTypes = mutableListOf<PaymentMethodType>()
        if (googlePayReadyStatus != GooglePayStatus.READY) {
            disabledPaymentMethodsTypes += PaymentMethodType.GOOGLE_PAY
        }
        if (!isEnabledIntegrationWallet) {
            disabledPaymentMethodsTypes += PaymentMethodType.WALLET
        }
        return disabledPaymentMethodsTypes
    }

    /**
     * Only the first Status component is inspected. Without one the result is false, so the
     * build-only rating variant is used.
     */
    private fun List<OrderComponentUi>.hasCourierOrExpressShipping(): Boolean {
        val statusComponent = firstOrNull { it is OrderComponentUi.Status }
            as? OrderComponentUi.Status
            ?: return false

        return listOf(ShippingMethodType.COURIER, ShippingMethodType.EXPRESS)
            .contains(statusComponent.shippingMethodType)
    }

    /**
     * Builds the empty rating dialog. Courier or express shipping gets a build-and-delivery
     * variant with both rating labels, while other shipping gets a build-only variant whose labels
     * are null.
     */
    private fun buildEvaluationDialog(
        components: List<OrderComponentUi>
    ): EvaluationDialogState.EvaluationDialogDefault {
        val shouldHasCourierOrExpressShipping = components.hasCourierOrExpressShipping()

        val (title: String, description: String) =
            if (shouldHasCourierOrExpressShipping) {
                // The courier title reuses the same dynamic text as the banner, converted to
                // String.
                val dynamic = dynamicResourceReader.getTextById(DefaultDynamicTextIds.OPERATIONS_BASE_BANNER).toString()
                dynamic to resourceReader.getString(R.string.evaluation_building_and_delivery_description)
            } else {
                resourceReader.getString(R.string.evaluation_building) to
                    resourceReader.getString(R.string.evaluation_building_description)
            }

        return EvaluationDialogState.EvaluationDialogDefault(
            title,
            description,
            resourceReader.getString(R.string.build).takeIf { shouldHasCourierOrExpressShipping },
            null,
            resourceReader.getString(R.string.delivery).takeIf { shouldHasCourierOrExpressShipping },
            null,
            shouldHasCourierOrExpressShipping
        )
    }

    private companion object {
        /**
         * Sets isEnabled only on wallet entries: enabled when the wallet exists and has enough
         * funds or a bound account. Other entries are returned as they are.
         */
        private fun applyWalletAvailability(
            paymentMethodList: List<PaymentMethodUi>,
            walletState: WalletResponseState
        ): List<PaymentMethodUi> {
            return paymentMethodList.map {
                if (it.type is PaymentMethod.Wallet) {
                    // Example: exists true, funds false and bound true gives enabled. Exists false
                    // disables the wallet whatever the funds.
                    it.copy(
                        isEnabled = walletState.isExists &&
                            (walletState.isEnoughFunds || walletState.isAccountBound)
                    )
                } else {
                    it
                }
            }
        }
    }
}
