/*
 * Runs the detail screen for one order, identified by params.orderId, as an MVI loop.
 * createIntents turns model state streams and view intents into ScreenAction values, and
 * reduceViewState passes each action to actionsReducer. The process* overrides each return the
 * next ViewState and an optional follow-up, which is a model call, a navigation, or a further
 * action to reduce. Calls such as fetchOrderDetails, payOrder and cancelOrder report back through
 * the goOrderHistoryModel streams subscribed in createIntents. Paying runs as a chain:
 * PaymentMethodCheck, BiometricCheck for wallets, PayButtonClicked, payOrder or the wallet QR
 * path, then PayResult and PayOnlyResult.
 */
package go.orderdetail

import androidx.annotation.StringRes
import go.common.CartInfoState
import go.common.GooglePayDialogState
import go.common.GooglePayResult
import go.common.PaymentMethodDialogState
import go.common.PaymentMethodState
import go.common.PaymentMethodUi
import go.ordering.OrderCreationScreen
import io.reactivex.Observable
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.withLatestFrom
import java.math.BigDecimal
import javax.inject.Inject
import javax.inject.Named
import orderdetail.entity.EvaluationDialogState
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.core.util.isNotNull
import ru.ralvodex.base.core.util.withBootstrap
import ru.ralvodex.base.domain.core.util.config.MarketPlaceConfig
import ru.ralvodex.base.domain.core.util.mapError
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.base.ui.mvi.core.BaseDispatchingMviPresenter
import ru.ralvodex.base.ui.mvi.core.actionCommand
import ru.ralvodex.base.ui.mvi.core.command
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.domain.biometric.BiometricModel
import ru.ralvodex.dallavik.domain.entities.biometric.BiometricCase
import ru.ralvodex.dallavik.domain.entities.biometric.BiometricResult
import ru.ralvodex.dallavik.domain.entities.catalog.marketplace.MarketPlaceService
import ru.ralvodex.dallavik.domain.entities.catalog.products.unit.ProductUnitType
import ru.ralvodex.dallavik.domain.entities.help.SendMessageTheme
import ru.ralvodex.dallavik.domain.entities.kdpay.DefaultDynamicTextIds
import ru.ralvodex.dallavik.domain.entities.orders.OrderEstimationType
import ru.ralvodex.dallavik.domain.entities.orders.OrderPaymentState
import ru.ralvodex.dallavik.domain.entities.orders.Status
import ru.ralvodex.dallavik.domain.entities.orders.WebPayData
import ru.ralvodex.dallavik.domain.entities.shoppingcart.Currency
import ru.ralvodex.dallavik.domain.entities.shoppingcart.PaymentMethod
import ru.ralvodex.dallavik.domain.entities.shoppingcart.PaymentMethodType
import ru.ralvodex.dallavik.domain.entities.wallet.WalletAccountResponse
import ru.ralvodex.dallavik.domain.profile.ProfileModel
import ru.ralvodex.dallavik.domain.shop.go.GoOrderHistoryModel
import ru.ralvodex.dallavik.domain.wallet.WalletModel
import ru.ralvodex.dallavik.domain.wallet.WalletSettingsModel
import ru.ralvodex.dallavik.ui.core.utils.SingleEvent
import ru.ralvodex.dallavik.ui.core.utils.contentOnly
import ru.ralvodex.dallavik.ui.core.utils.formatAsHistoryDateTime
import ru.ralvodex.dallavik.ui.routing.SparRoute
import ru.ralvodex.dallavik.ui.shop.mvi.R
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.OrderDetailScreen
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.transformers.PaymentMethodToUiTransformer
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.transformers.QrToEncryptedSign
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.transformer.MoneyToTextTransformer
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.transformer.ProductQuantityToStringTransformer
import timber.log.Timber
import unnamed.asDeliveryDate
import unnamed.getDialogFeedbackFormGo
import unnamed.zeroOrNull
import utils.PriceCalculator
import utils.SbpPayState
import utils.WalletResponseState
import utils.filterWalletState

/**
 * The presenter is itself the ActionReceiver, so the process* overrides below are the handlers for
 * each ScreenAction type that actionsReducer passes back to it.
 */
class GoOrderDetailPresenter @Inject constructor(
    private val params: GoOrderDetailScreen.Params,
    private val goOrderHistoryModel: GoOrderHistoryModel,
    private val router: Router<SparRoute, RouteContext>,
    internal val paymentMethodToUiTransformer: PaymentMethodToUiTransformer,
    internal val resourceReader: ResourceReader,
    private val dynamicResourceReader: DynamicResourceReader,
    private val marketPlaceConfig: MarketPlaceConfig,
    private val moneyToTextTransformer: MoneyToTextTransformer,
    private val productQuantityToStringTransformer: ProductQuantityToStringTransformer,
    private val priceCalculator: PriceCalculator,
    private val profileModel: ProfileModel,
    internal val qrToEncryptedSign: QrToEncryptedSign,
    private val biometricModel: BiometricModel,
    @Named("wallet") internal val walletModel: WalletModel,
    @Named("wallet_settings") private val walletSettingsModel: WalletSettingsModel,
    schedulers: AppSchedulers
) : BaseDispatchingMviPresenter<GoOrderDetailScreen.View, GoOrderDetailScreen.ViewState, ScreenAction>(
    schedulers
), ActionReceiver {

    /**
     * reduceViewState sends every action through this reducer, with this presenter as the receiver
     * of the process* calls.
     */
    private val actionsReducer = ActionsReducer.Builder().receiver(this).build()

    /**
     * A wallet payment asks for the loyalty card's QR; each signal here pays once with it.
     */
    private val walletPayRelay: PublishRelay<Unit> = PublishRelay.create()

    /**
     * The state before any order data arrives has nothing loaded, no error, no buttons and a
     * hidden payment method dialog with no list. The error item texts are read once from
     * dynamicResourceReader.
     */
    override fun createInitialState(): GoOrderDetailScreen.ViewState {
        // The dialog state is non-null from the start, so reducers can copy it without null
        // checks. While paymentMethodList is null here, processPaymentMethodClicked fetches
        // methods instead of only showing the dialog.
        val initialPaymentMethodDialogState = PaymentMethodDialogState(
            isVisible = false,
            isLoading = false,
            isError = false,
            errorMessage = null,
            paymentMethodList = null,
            buttonEnabled = false
        )
        // The rating dialog opens right away only when the screen was opened with showEvaluation.
        // Otherwise it stays null until the rating banner is clicked.
        val evaluationDialogState = if (params.showEvaluation) createEvaluationDialogState() else null
        return GoOrderDetailScreen.ViewState(
            orderNumber = null,
            creationDate = null,
            isLoading = false,
            isError = false,
            listState = null,
            isButtonsVisible = false,
            snackBarError = null,
            paymentMethodDialogState = initialPaymentMethodDialogState,
            googlePayDialogState = null,
            evaluationDialogState = evaluationDialogState,
            isCancelOrderDialogVisible = false,
            errorItem = GoOrderDetailScreen.ErrorItem(
                errorTitle = dynamicResourceReader.getTextById(DefaultDynamicTextIds.MAIN_SCREEN_BASE_ERROR_TITLE),
                errorDescription = dynamicResourceReader.getTextById(DefaultDynamicTextIds.MAIN_SCREEN_BASE_ERROR_DESCRIPTION),
                errorButtonText = dynamicResourceReader.getTextById(DefaultDynamicTextIds.MAIN_SCREEN_BASE_ERROR_BUTTON)
            )
        )
    }

    /**
     * Builds the default rating dialog with both ratings null and the second rating row visible.
     * It is used at start and by processRatingBannerClicked, so each opening begins with blank
     * ratings.
     */
    private fun createEvaluationDialogState(): EvaluationDialogState.EvaluationDialogDefault {
        val descriptionText = dynamicResourceReader.getTextById(DefaultDynamicTextIds.OPERATIONS_BASE_BANNER)
        return EvaluationDialogState.EvaluationDialogDefault(
            title = resourceReader.getString(R.string.evaluation_building_and_delivery_description),
            description = descriptionText.toString(),
            textRatingFirst = resourceReader.getString(R.string.build),
            ratingFirst = null,
            textRatingSecond = resourceReader.getString(R.string.delivery),
            ratingSecond = null,
            ratingSecondIsVisible = true
        )
    }

    /**
     * Returns every input stream as a ScreenAction source. Model streams pass through mapError, so
     * a failure carries its message, or the generic something-went-wrong text when the message is
     * null. The wallet chain reacts to walletPayRelay: it takes the latest loaded card, asks
     * walletModel for that card's QR code and waits for the first qrCodeState that is not loading.
     * It then turns the content into an encrypted and sign pair, or into (null, null) when there
     * is no content.
     */
    override fun createIntents(): List<Observable<out ScreenAction>> {
        // This stream holds only the content states of the order. Because it is used with
        // withLatestFrom and combineLatest, the pay, wallet and biometric streams emit nothing
        // until the order has loaded once.
        val orderDetailsData = goOrderHistoryModel.orderDetailsState
            .contentOnly()

        // Payment methods are split across two streams. Non-content states go to
        // PaymentMethodsStateUpdated. Content goes to PaymentMethodsUpdated, but only after the
        // shown intent and version info have each emitted at least once. A biometric Ok result is
        // combined with the latest order into PayButtonClicked. Only a new Ok fires it; order
        // content re-emitting alone does not.
        return listOf(
            goOrderHistoryModel.orderDetailsState
                .map { state -> state.mapError { error -> error.message ?: resourceReader.getString(R.string.something_went_wrong) } }
                .map { ScreenAction.GetOrderState(it) }
                .withBootstrap {
                    // This bootstrap is the first fetch for params.orderId. Its loading, error and
                    // content states arrive through the stream above as GetOrderState.
                    goOrderHistoryModel.fetchOrderDetails(params.orderId)
                },

            goOrderHistoryModel.cloneOrderState
                .map { state -> state.mapError { error -> error.message ?: resourceReader.getString(R.string.something_went_wrong) } }
                .map { ScreenAction.CloneOrderState(it) },

            goOrderHistoryModel.orderCanceledState
                .map { state -> state.mapError { error -> error.message ?: resourceReader.getString(R.string.something_went_wrong) } }
                .map { ScreenAction.CancelOrderState(it) },

            goOrderHistoryModel.unbindCardState
                .map { state -> state.mapError { error -> error.message ?: resourceReader.getString(R.string.something_went_wrong) } }
                .map { ScreenAction.CardUnboundState(it) },

            goOrderHistoryModel.orderEvaluationState
                .map { state -> state.mapError { error -> error.message ?: resourceReader.getString(R.string.something_went_wrong) } }
                .map { ScreenAction.OrderEvaluationState(it) },

            intent(GoOrderDetailScreen.View::onOrderPay)
                .withLatestFrom(
                    orderDetailsData,
                    biometricModel.pinExistsState()
                ) { _, cart, pinState -> ScreenAction.PaymentMethodCheck(cart, pinState) }
                .withBootstrap {
                    // The pin state is requested for the pay flow. A pay tap becomes
                    // PaymentMethodCheck only after both the order and the pin state have emitted,
                    // and each tap uses their latest values.
                    biometricModel.checkPinExists()
                },

            // The loyalty card QR is turned into the encrypted payload used for wallet payment
            walletPayRelay
                .withLatestFrom(profileModel.cardState.contentOnly()) { _, card -> card }
                .doOnNext { card -> walletModel.getQrCode(card.fullNumber) }
                .switchMap { walletModel.qrCodeState.filter { !it.isLoading }.take(1) }
                .map { state -> state.content?.let { qr -> qrToEncryptedSign(qr) } ?: (null to null) }
                .map { (encrypted, sign) -> ScreenAction.WalletPay(encrypted, sign) }
                .withBootstrap {
                    // The card is loaded up front, so a wallet payment finds it at once.
                    profileModel.getCard()
                },

            goOrderHistoryModel.paymentMethods
                .filter { state -> !state.isContent }
                .map { state -> LceStateGeneric(state.isLoading, Unit, state.error) }
                .map { state -> state.mapError { error -> error.message ?: resourceReader.getString(R.string.something_went_wrong) } }
                .map { ScreenAction.PaymentMethodsStateUpdated(it) },

            goOrderHistoryModel.paymentResult
                .map { state -> state.mapError { error -> error.message ?: resourceReader.getString(R.string.something_went_wrong) } }
                .map { ScreenAction.PayResult(it) },

            Observable.combineLatest(
                walletModel.walletState.contentOnly(),
                orderDetailsData
            ) { wallet, order ->
                // The balance comes as text; an unreadable one counts as no funds.
                val balance = wallet.wallet?.balance?.replace(',', '.')?.toBigDecimalOrNull() ?: BigDecimal.ZERO
                // Example: the balance text "150,75" becomes 150.75, and with an order total of
                // 150.0 the check 150.75 >= 150.0 sets isEnoughFunds. Text such as "1 150,75"
                // fails to parse and counts as zero. The total is built from its text form, and
                // the stream re-emits when either the wallet or the order changes.
                ScreenAction.WalletState(
                    WalletResponseState(
                        state = wallet.response,
                        isEnoughFunds = balance >= BigDecimal(order.totalPrice.toString()),
                        isExists = wallet.wallet != null,
                        isAccountBound = wallet.wallet?.hasDefault() == true
                    )
                )
            }
                .withBootstrap {
                    // This is the bootstrap for the wallet stream. The WalletState it yields is
                    // what processPaymentMethodSelected checks and what filterWalletState
                    // receives.
                    walletModel.getWallet(false)
                },

            goOrderHistoryModel.paymentMethods
                .contentOnly()
                .withLatestFrom(
                    intent(GoOrderDetailScreen.View::onPaymentMethodClicked),
                    walletSettingsModel.versionInfo
                ) { paymentMethods, _, versionInfo -> paymentMethods to versionInfo }
                .map { (paymentMethods, _) -> paymentMethods.map { paymentMethodToUiTransformer(it) } }
                .map { ScreenAction.PaymentMethodsUpdated(it) }
                .withBootstrap {
                    // This is the bootstrap for the version info that the content stream waits on.
                    // The versionInfo value is put into the pair and then dropped by the next map,
                    // so only its arrival matters.
                    walletSettingsModel.getVersionInfo()
                },

            biometricModel.result().ofType(BiometricResult.Ok::class.java)
                .withLatestFrom(
                    orderDetailsData
                ) { _, order -> ScreenAction.PayButtonClicked(BigDecimal(order.totalPrice.toString())) },

            intent(GoOrderDetailScreen.View::onRefresh)
                .map { ScreenAction.Refresh },

            intent(GoOrderDetailScreen.View::onBackPressed)
                .map { ScreenAction.BackPressed },

            intent(GoOrderDetailScreen.View::onOrderCancel)
                .map { ScreenAction.OrderCancel },

            intent(GoOrderDetailScreen.View::onCancelOrderDialogDismissed)
                .map { ScreenAction.CancelOrderDialogDismissed },

            intent(GoOrderDetailScreen.View::onCancelOrderDialogPositiveButton)
                .map { ScreenAction.CancelOrderDialogPositiveButton },

            intent(GoOrderDetailScreen.View::onOrderRepeat)
                .map { ScreenAction.OrderRepeat },

            intent(GoOrderDetailScreen.View::onExpandProductsClicked)
                .map { ScreenAction.ExpandProductsClicked },

            intent(GoOrderDetailScreen.View::onPaymentMethodClicked)
                .map { ScreenAction.PaymentMethodClicked },

            intent(GoOrderDetailScreen.View::onPaymentMethodSelected)
                .map { ScreenAction.PaymentMethodSelected(it) },

            intent(GoOrderDetailScreen.View::onPaymentMethodDelete)
                .map { ScreenAction.PaymentMethodDelete(it) },

            intent(GoOrderDetailScreen.View::onPaymentMethodDialogButton)
                .map { ScreenAction.PaymentMethodDialogButton },

            intent(GoOrderDetailScreen.View::onPaymentMethodDialogDismissed)
                .map { ScreenAction.PaymentMethodDialogDismissed },

            intent(GoOrderDetailScreen.View::onPaymentMethodDialogErrorRetry)
                .map { ScreenAction.PaymentMethodDialogErrorRetry },

            intent(GoOrderDetailScreen.View::onDeleteBoundCardDialogConfirmed)
                .map { ScreenAction.DeleteBoundCardDialogConfirmed(it) },

            intent(GoOrderDetailScreen.View::onDeleteBoundCardDialogDeclined)
                .map { ScreenAction.DeleteBoundCardDialogDeclined },

            intent(GoOrderDetailScreen.View::onGooglePayResult)
                .map { ScreenAction.GooglePayResult(it) },

            intent(GoOrderDetailScreen.View::onWalletDialogStateButtonClicked)
                .map { ScreenAction.WalletDialogButton },

            intent(GoOrderDetailScreen.View::onWalletDialogStateDismissed)
                .map { ScreenAction.WalletDialogDismissed },

            intent(GoOrderDetailScreen.View::onRatingBannerClicked)
                .map { ScreenAction.RatingBannerClicked },

            intent(GoOrderDetailScreen.View::onRatingChanged)
                .map { ScreenAction.RatingChanged(it) },

            intent(GoOrderDetailScreen.View::onRatingDialogDismiss)
                .map { ScreenAction.RatingDialogDismiss },

            intent(GoOrderDetailScreen.View::onSendRatingClicked)
                .map { ScreenAction.SendRatingClicked(it) },

            intent(GoOrderDetailScreen.View::onSbpPayResult)
                .map { ScreenAction.SbpPayResult },

            intent(GoOrderDetailScreen.View::onRatingDialogFeedbackClicked)
                .withLatestFrom(
                    goOrderHistoryModel.orderDetailsState.contentOnly()
                ) { _, order -> ScreenAction.RatingDialogFeedbackClicked(order.id, order.orderNumber) }
        )
    }

    /**
     * In this file the follow-up is a model call, a navigation, or a function that yields another
     * action to reduce next.
     */
    override fun reduceViewState(
        previousState: GoOrderDetailScreen.ViewState,
        action: ScreenAction
    ): Pair<GoOrderDetailScreen.ViewState, (() -> ScreenAction?)?> {
        return actionsReducer.reduce(previousState, action)
    }

    override fun processBackPressed(previousState: GoOrderDetailScreen.ViewState, action: ScreenAction.BackPressed): Pair<GoOrderDetailScreen.ViewState, (() -> ScreenAction?)?> {
        // The state is kept as it is, and the follow-up wraps the navigation returned by
        // router.pop().
        return previousState to command(router.pop())
    }

    override fun processRefresh(previousState: GoOrderDetailScreen.ViewState, action: ScreenAction.Refresh): Pair<GoOrderDetailScreen.ViewState, (() -> ScreenAction?)?> {
        // Refetches the order. The new states come back through the order details stream as
        // GetOrderState, which raises isLoading in the meantime.
        return previousState to command { goOrderHistoryModel.fetchOrderDetails(params.orderId) }
    }

    /**
     * Maps the order stream into screen state. Loading keeps the shown content, and content
     * rebuilds listState from scratch. Any other state, including content whose value is null,
     * leaves the state unchanged. This method never returns a follow-up.
     */
    override fun processGetOrderState(previousState: GoOrderDetailScreen.ViewState, action: ScreenAction.GetOrderState): Pair<GoOrderDetailScreen.ViewState, (() -> ScreenAction?)?> {
        val newState = when {
            // isError is cleared while the previous listState stays on screen as it was.
            action.state.isLoading -> {
                previousState.copy(
                    isLoading = true,
                    isError = false
                )
            }

            // On failure the rating dialog is dropped, and the previously built listState is left
            // in place.
            action.state.isError -> {
                previousState.copy(
                    isLoading = false,
                    isError = true,
                    evaluationDialogState = null
                )
            }

            // The content != null check guards asContent(), so a content state without a value
            // falls through to the unchanged else branch.
            action.state.isContent && action.state.content != null -> {
                val order = action.state.asContent()
                // The creation date is shown together with the shop name from marketPlaceConfig.
                // If formatAsHistoryDateTime yields null, the line becomes an empty string.
                val createdDate = order.dateTimeCreate.formatAsHistoryDateTime()?.let { date ->
                    resourceReader.getString(
                        R.string.go_order_detail_date_time_create,
                        date,
                        marketPlaceConfig.sparGoShopName
                    )
                } ?: ""
                // Progress sent by the server wins. Without it, a status code inside the
                // Awaiting_assemble range still gets a bare progress holding only the status name,
                // and any other status shows no progress.
                val progress = order.progress?.let {
                    GoOrderDetailScreen.OrderProgress(
                        status = it.status,
                        description = it.statusDescription,
                        progress = it.progress
                    )
                } ?: run {
                    val result = if (order.status.code in Status.Description.Awaiting_assemble.range) {
                        GoOrderDetailScreen.OrderProgress(
                            status = order.status.name,
                            description = null,
                            progress = null
                        )
                    } else {
                        null
                    }
                    result
                }
                // The method row shows the order's own payment method converted for the UI. A null
                // method leaves the row empty, and isPayButtonEnabled is then false further down.
                val paymentMethodState = PaymentMethodState(
                    title = resourceReader.getString(R.string.order_creation_payment_method),
                    hint = resourceReader.getString(R.string.order_creation_payment_method_hint),
                    method = order.paymentMethod?.let(paymentMethodToUiTransformer::invoke)
                )
                // The recipient line joins name, phone and email with commas. The address is the
                // full address plus whichever of flat, entrance and floor are present.
                val orderDetails = GoOrderDetailScreen.OrderDetails(
                    title = resourceReader.getString(R.string.information),
                    recipient = "${order.customer.fullName}, ${order.customer.phone}, ${order.customer.email}",
                    address = StringBuilder(order.shippingAddress.fullAddress).also {
                        // Example: full address "Main St 1" with flat "12", a blank entrance and
                        // floor "3" becomes "Main St 1". Then comes ", " plus the flat text
                        // formatted with 12, and ", " plus the floor text formatted with 3.
                        it.appendIfPresent(order.shippingAddress.flat, R.string.process_order_flat)
                        it.appendIfPresent(order.shippingAddress.entrance, R.string.process_order_entrance)
                        it.appendIfPresent(order.shippingAddress.floor, R.string.process_order_floor)
                    }.toString(),
                    date = order.dateTimeShipping.asDeliveryDate(),
                    comment = order.description
                )
                // The replacement option's description is passed on as
                // listState.replacementOption.
                val orderRecipientName = order.replacementOption.description
                // The product list starts expanded. Every reload of the order sets expanded back
                // to true, which undoes a collapse made in processExpandProductsClicked.
                val orderItems = GoOrderDetailScreen.OrderItems(
                    title = resourceReader.getString(R.string.order_details_order_list_title),
                    expanded = true,
                    items = order.items.map { item ->
                        GoOrderDetailScreen.SimpleItem(
                            id = item.id,
                            image = item.image,
                            name = item.name,
                            quantity = resourceReader.getString(
                                if (item.cartProductUnit.currentType == ProductUnitType.PIECES) {
                                    // Pieces and weight use different quantity resources, and the
                                    // number text comes from productQuantityToStringTransformer
                                    // for the item's current unit type. The line total is priced
                                    // in RUB, with canChangeUnitType true when the item has more
                                    // than one unit.
                                    R.string.measure_unit_pieces
                                } else {
                                    R.string.measure_unit_weight
                                },
                                productQuantityToStringTransformer(
                                    item.cartProductUnit.currentType,
                                    item.quantity
                                )
                            ),
                            total = priceCalculator.calculatePrice(
                                price = item.price.value,
                                canChangeUnitType = item.cartProductUnit.units.size > 1,
                                currencyType = item.cartProductUnit.currentType,
                                currency = Currency.RUB,
                                cartItem = item
                            )
                        )
                    }
                )
                // Both paymentSelectionVisible and isButtonsVisible depend on the status code
                // lying in the Awaiting_payment range.
                val isAwaitingPayment = order.status.code in Status.Description.Awaiting_payment.range
                // All summary texts are in RUB, and the discount gets a leading minus unless it is
                // exactly 0.0. The final figure is (total - discount) + assembly + shipping.
                // Example: total 1000, discount 100, assembly 50 and shipping 200 give 1150.
                val cartInfoState = CartInfoState(
                    order.itemsCount.toString(),
                    moneyToTextTransformer.format(order.totalPrice, Currency.RUB),
                    moneyToTextTransformer.format(order.shippingPrice, Currency.RUB),
                    moneyToTextTransformer.format(order.assemblyPrice, Currency.RUB),
                    "${if (order.discountPrice == 0.0) "" else "-"}${moneyToTextTransformer.format(order.discountPrice, Currency.RUB)}",
                    moneyToTextTransformer.format((order.totalPrice - order.discountPrice) + order.assemblyPrice + order.shippingPrice, Currency.RUB),
                    order.itemsWeight.toFloat()
                )

                // An order whose estimationType is NONE gets no rating block at all.
                val evaluationOrder = order.takeIf {
                    it.estimationType != OrderEstimationType.NONE
                }
                val orderEvaluationState: GoOrderDetailScreen.OrderEvaluationState? = evaluationOrder?.let {
                    val buildQuality = evaluationOrder.evaluation?.buildQuality
                    val deliveryQuality = evaluationOrder.evaluation?.deliveryQuality
                    // When both qualities are present, the stored ratings are shown as floats.
                    // When either is missing, the banner with the dynamic banner text is shown
                    // instead.
                    if (buildQuality != null && deliveryQuality != null) {
                        GoOrderDetailScreen.OrderEvaluationState.Evaluation(
                            assemblyRating = buildQuality.toFloat(),
                            deliveryRating = deliveryQuality.toFloat()
                        )
                    } else {
                        GoOrderDetailScreen.OrderEvaluationState.BannerState(
                            title = dynamicResourceReader.getTextById(DefaultDynamicTextIds.OPERATIONS_BASE_BANNER).toString()
                        )
                    }
                }

                // isCloneInProgress is reset because listState is rebuilt. isPayButtonEnabled
                // follows whether the order already has a payment method.
                previousState.copy(
                    orderNumber = order.orderNumber,
                    creationDate = createdDate,
                    isLoading = false,
                    listState = GoOrderDetailScreen.ListState(
                        orderProgress = progress,
                        paymentMethod = paymentMethodState,
                        orderDetails = orderDetails,
                        replacementOption = orderRecipientName,
                        orderItems = orderItems,
                        orderInfoState = cartInfoState,
                        isCloneInProgress = false,
                        paymentSelectionVisible = isAwaitingPayment,
                        evaluationState = orderEvaluationState
                    ),
                    isButtonsVisible = isAwaitingPayment,
                    isPayButtonEnabled = order.paymentMethod.isNotNull()
                )
            }

            else -> {
                // A state that is neither loading, error nor content with a value changes nothing.
                previousState
            }
        }

        return newState to null
    }

    /**
     * Appends ", " and the resource text formatted with the value, but only when the value is not
     * blank. orEmpty only satisfies the nullable type, because the blank check has already
     * excluded null.
     */
    private fun StringBuilder.appendIfPresent(value: String?, @StringRes resId: Int) {
        if (!value.isNullOrBlank()) {
            append(", ")
            append(resourceReader.getString(resId, value.orEmpty()))
        }
    }

    /**
     * An error shows its message once in the snackbar, and loading changes nothing. Any other
     * state, content included, pops this screen.
     */
    override fun processCancelOrderState(previousState: GoOrderDetailScreen.ViewState, action: ScreenAction.CancelOrderState): Pair<GoOrderDetailScreen.ViewState, (() -> ScreenAction?)?> {
        return when {
            action.state.isError -> {
                previousState.copy(
                    snackBarError = action.state.error?.let { SingleEvent(it) }
                ) to null
            }
            action.state.isLoading -> {
                previousState to null
            }
            else -> {
                previousState to command(router.pop())
            }
        }
    }

    /**
     * Only opens the confirmation dialog. The cancel request itself is sent by
     * processCancelOrderDialogPositiveButton.
     */
    override fun processOrderCancel(previousState: GoOrderDetailScreen.ViewState, action: ScreenAction.OrderCancel): Pair<GoOrderDetailScreen.ViewState, (() -> ScreenAction?)?> {
        return previousState.copy(
            isCancelOrderDialogVisible = true
        ) to null
    }

    override fun processCancelOrderDialogDismissed(previousState: GoOrderDetailScreen.ViewState, action: ScreenAction.CancelOrderDialogDismissed): Pair<GoOrderDetailScreen.ViewState, (() -> ScreenAction?)?> {
        return previousState.copy(
            isCancelOrderDialogVisible = false
        ) to null
    }

    /**
     * Sends the cancel request. Its states return as CancelOrderState, which pops the screen once
     * the state is neither loading nor an error.
     */
    override fun processCancelOrderDialogPositiveButton(previousState: GoOrderDetailScreen.ViewState, action: ScreenAction.CancelOrderDialogPositiveButton): Pair<GoOrderDetailScreen.ViewState, (() -> ScreenAction?)?> {
        return previousState to command { goOrderHistoryModel.cancelOrder(params.orderId) }
    }

    /**
     * Clones the order. The result returns as CloneOrderState, which opens the shopping cart on
     * success.
     */
    override fun processOrderRepeat(previousState: GoOrderDetailScreen.ViewState, action: ScreenAction.OrderRepeat): Pair<GoOrderDetailScreen.ViewState, (() -> ScreenAction?)?> {
        return previousState to command { goOrderHistoryModel.cloneOrder(params.orderId) }
    }

    /**
     * Toggles the product list open or closed. Before any order has loaded, listState is null and
     * the toggle does nothing.
     */
    override fun processExpandProductsClicked(previousState: GoOrderDetailScreen.ViewState, action: ScreenAction.ExpandProductsClicked): Pair<GoOrderDetailScreen.ViewState, (() -> ScreenAction?)?> {
        return previousState.copy(
            listState = previousState.listState?.let { listState ->
                listState.copy(
                    orderItems = listState.orderItems.copy(
                        expanded = !listState.orderItems.expanded
                    )
                )
            }
        ) to null
    }

    /**
     * When the cached method list has items, the dialog is simply shown again. Otherwise methods
     * are fetched, and the dialog opens once their states arrive as PaymentMethodsStateUpdated or
     * PaymentMethodsUpdated.
     */
    override fun processPaymentMethodClicked(previousState: GoOrderDetailScreen.ViewState, action: ScreenAction.PaymentMethodClicked): Pair<GoOrderDetailScreen.ViewState, (() -> ScreenAction?)?> {
        return if (!previousState.paymentMethodDialogState.paymentMethodList.isNullOrEmpty()) {
            previousState.copy(
                paymentMethodDialogState = previousState.paymentMethodDialogState.copy(
                    isVisible = true,
                    isLoading = false
                )
            ) to null
        } else {
            previousState to command { goOrderHistoryModel.fetchPaymentMethods() }
        }
    }

    /**
     * Runs on a pay tap with the latest order and pin state. If no method is chosen, nothing
     * happens. A wallet method goes through BiometricCheck first, and any other method goes
     * straight to PayButtonClicked with the order total as a BigDecimal.
     */
    override fun processPaymentMethodCheck(previousState: GoOrderDetailScreen.ViewState, action: ScreenAction.PaymentMethodCheck): Pair<GoOrderDetailScreen.ViewState, (() -> ScreenAction?)?> {
        val paymentMethod = previousState.listState?.paymentMethod?.method?.type
            ?: return previousState to null

        return previousState to if (paymentMethod is PaymentMethod.Wallet) {
            actionCommand(ScreenAction.BiometricCheck(action.order, action.pinState))
        } else {
            actionCommand(ScreenAction.PayButtonClicked(BigDecimal(action.order.totalPrice.toString())))
        }
    }

    /**
     * Handles a fresh method list from the model. The entry matching the current method by both
     * type and name is marked selected, and the list then goes through filterWalletState with the
     * current wallet state. The dialog is shown with any error cleared, and its confirm button
     * starts enabled only if a method was already chosen.
     */
    override fun processPaymentMethodsUpdated(previousState: GoOrderDetailScreen.ViewState, action: ScreenAction.PaymentMethodsUpdated): Pair<GoOrderDetailScreen.ViewState, (() -> ScreenAction?)?> {

        val selectedPaymentMethod = previousState.listState?.paymentMethod?.method

        val methods = action.paymentMethods.map { method ->
            method.copy(
                isSelected = method.type == selectedPaymentMethod?.type && method.name == selectedPaymentMethod?.name
            )
        }.let { methods ->
            methods.filterWalletState(previousState.walletState)
        }

        return previousState.copy(
            paymentMethodDialogState = previousState.paymentMethodDialogState.copy(
                isVisible = true,
                isLoading = false,
                isError = false,
                errorMessage = null,
                paymentMethodList = methods,
                buttonEnabled = selectedPaymentMethod.isNotNull()
            )
        ) to null
    }

    /**
     * Choosing a wallet is checked against walletState in this order: missing wallet, then too
     * little money without a bound account, then NOT_AUTHORIZED. The first check that fails closes
     * the method dialog and shows a wallet dialog instead, and the selection stays unchanged.
     */
    override fun processPaymentMethodSelected(previousState: GoOrderDetailScreen.ViewState, action: ScreenAction.PaymentMethodSelected): Pair<GoOrderDetailScreen.ViewState, (() -> ScreenAction?)?> {

        // Until the wallet stream has emitted, the wallet counts as not found, so choosing it
        // shows the not-exists dialog.
        val walletState = previousState.walletState
            ?: WalletResponseState(WalletAccountResponse.NOT_FOUND, false, false)

        if (action.paymentMethod.type is PaymentMethod.Wallet) {
            if (walletState.isExists.not()) {
                return previousState.copy(
                    paymentMethodDialogState = previousState.paymentMethodDialogState.copy(
                        isVisible = false
                    ),
                    walletDialogState = OrderCreationScreen.WalletDialogState.Visible(
                        title = resourceReader.getString(R.string.order_detail_wallet_not_exists_title),
                        description = resourceReader.getString(R.string.order_detail_wallet_not_exists_description),
                        buttonTitle = resourceReader.getString(R.string.order_detail_button_change_payment_method)
                    )
                ) to null
            }

            // Both conditions must hold for this dialog to show. Example: a balance of 100 against
            // a total of 150 with isAccountBound true passes this check and goes on to the
            // authorization check.
            if (walletState.isEnoughFunds.not() && walletState.isAccountBound.not()) {
                return previousState.copy(
                    paymentMethodDialogState = previousState.paymentMethodDialogState.copy(
                        isVisible = false
                    ),
                    walletDialogState = OrderCreationScreen.WalletDialogState.Visible(
                        title = resourceReader.getString(R.string.order_details_wallet_insufficient_funds_title),
                        description = resourceReader.getString(R.string.order_details_wallet_insufficient_funds_description),
                        buttonTitle = resourceReader.getString(R.string.order_detail_button_change_payment_method)
                    )
                ) to null
            }

            // This check comes last, so a missing wallet, or a short wallet with no bound account,
            // is reported first even when the wallet is also unauthorized.
            if (walletState.state == WalletAccountResponse.NOT_AUTHORIZED) {
                return previousState.copy(
                    paymentMethodDialogState = previousState.paymentMethodDialogState.copy(
                        isVisible = false
                    ),
                    walletDialogState = OrderCreationScreen.WalletDialogState.Visible(
                        title = resourceReader.getString(R.string.order_details_wallet_not_authorized_title),
                        description = resourceReader.getString(R.string.order_details_wallet_not_authorized_description),
                        buttonTitle = resourceReader.getString(R.string.order_detail_button_change_payment_method)
                    )
                ) to null
            }
        }

        // Marks only the chosen entry, matching type and name together. The list stays null when
        // none was loaded.
        val methods = previousState.paymentMethodDialogState.paymentMethodList
            ?.map { method ->
                method.copy(
                    isSelected = method.type == action.paymentMethod.type && method.name == action.paymentMethod.name
                )
            }
        // The choice is only staged in the dialog here. listState keeps the old method until
        // processPaymentMethodDialogButton copies the new one over, while isPayButtonEnabled is
        // set to true in any case.
        return previousState.copy(
            paymentMethodDialogState = previousState.paymentMethodDialogState.copy(
                paymentMethodList = methods,
                buttonEnabled = methods?.firstOrNull { it.isSelected }.isNotNull()
            ),
            isPayButtonEnabled = true
        ) to null
    }

    /**
     * Hides the dialog but keeps its list, so the next click on the method row reopens it without
     * a fetch.
     */
    override fun processPaymentMethodDialogDismissed(previousState: GoOrderDetailScreen.ViewState, action: ScreenAction.PaymentMethodDialogDismissed): Pair<GoOrderDetailScreen.ViewState, (() -> ScreenAction?)?> {
        return previousState.copy(
            paymentMethodDialogState = previousState.paymentMethodDialogState.copy(
                isVisible = false,
                isLoading = false
            )
        ) to null
    }

    /**
     * Retries the fetch. The dialog follows the new states through PaymentMethodsStateUpdated.
     */
    override fun processPaymentMethodDialogErrorRetry(previousState: GoOrderDetailScreen.ViewState, action: ScreenAction.PaymentMethodDialogErrorRetry): Pair<GoOrderDetailScreen.ViewState, (() -> ScreenAction?)?> {
        return previousState to command { goOrderHistoryModel.fetchPaymentMethods() }
    }

    /**
     * Receives only non-content method states, because the stream feeding this action filters
     * content out. Content goes to processPaymentMethodsUpdated instead.
     */
    override fun processPaymentMethodsStateUpdated(previousState: GoOrderDetailScreen.ViewState, action: ScreenAction.PaymentMethodsStateUpdated): Pair<GoOrderDetailScreen.ViewState, (() -> ScreenAction?)?> {
        return when {
            // The dialog stays open and shows a fixed fetch-error text rather than the message
            // carried by the action.
            action.state.isError -> {
                previousState.copy(
                    paymentMethodDialogState = previousState.paymentMethodDialogState.copy(
                        isVisible = true,
                        isLoading = false,
                        isError = true,
                        errorMessage = resourceReader.getString(R.string.payment_method_fetch_error)
                    )
                ) to null
            }
            action.state.isLoading -> {
                // Placeholder items shown while payment methods are loading
                previousState.copy(
                    paymentMethodDialogState = PaymentMethodDialogState(
                        isVisible = true,
                        isLoading = true,
                        isError = false,
                        errorMessage = null,
                        paymentMethodList = (0 until 5).map {
                            // Shows five dummy entries named name0 to name4, all of type
                            // CardOnDelivery. The whole dialog state is replaced, so the previous
                            // list and selection are dropped.
                            PaymentMethodUi(
                                PaymentMethod.CardOnDelivery,
                                "name$it",
                                0,
                                0,
                                true,
                                false,
                                false,
                                false,
                                true,
                                false
                            )
                        },
                        buttonEnabled = false
                    )
                ) to null
            }
            else -> {
                // A state that is neither an error nor loading leaves the dialog as it is.
                previousState to null
            }
        }
    }

    /**
     * isCloneInProgress lives inside listState, so it is tracked only after the order has loaded.
     * A null listState stays null in all three branches.
     */
    override fun processCloneOrderState(previousState: GoOrderDetailScreen.ViewState, action: ScreenAction.CloneOrderState): Pair<GoOrderDetailScreen.ViewState, (() -> ScreenAction?)?> {
        return when {
            action.state.isLoading -> {
                previousState.copy(
                    listState = previousState.listState?.copy(
                        isCloneInProgress = true
                    )
                ) to null
            }
            // A failure clears the progress flag and shows the error once.
            action.state.isError -> {
                previousState.copy(
                    listState = previousState.listState?.copy(
                        isCloneInProgress = false
                    ),
                    snackBarError = action.state.error?.let { SingleEvent(it) }
                ) to null
            }
            else -> {
                val newState = previousState.copy(
                    listState = previousState.listState?.copy(
                        isCloneInProgress = false
                    )
                )
                // On success the shopping cart route is pushed, with a predicate that matches the
                // AuthorizedTabs path.
                newState to command(
                    router.pushAndRemoveUntil(
                        route = SparRoute.GoShoppingCart(),
                        predicate = { path -> path == SparRoute.AuthorizedTabs.path }
                    )
                )
            }
        }
    }

    /**
     * Dispatches the payment by the chosen method's type. Google Pay only opens its dialog state,
     * and the payment waits for GooglePayResult. A wallet signals walletPayRelay, which starts the
     * QR chain in createIntents and ends in processWalletPay. Any other method calls payOrder
     * directly, and its result comes back as PayResult.
     */
    override fun processPayButtonClicked(previousState: GoOrderDetailScreen.ViewState, action: ScreenAction.PayButtonClicked): Pair<GoOrderDetailScreen.ViewState, (() -> ScreenAction?)?> {
        val paymentMethod = previousState.listState?.paymentMethod?.method?.type

        // With no method chosen, the pay attempt ends with a snackbar.
        if (paymentMethod == null) {
            val errorString = resourceReader.getString(R.string.process_order_payment_method_not_selected)
            return previousState.copy(
                snackBarError = SingleEvent(errorString)
            ) to null
        } else if (paymentMethod is PaymentMethod.GooglePay) {
            // The total is passed as text, so BigDecimal 1150.5 becomes "1150.5", and the merchant
            // id comes from the chosen Google Pay method.
            return previousState.copy(
                googlePayDialogState = GooglePayDialogState(
                    total = action.total.toString(),
                    merchantId = paymentMethod.merchantId
                )
            ) to null
        } else if (paymentMethod is PaymentMethod.Wallet) {
            return previousState to command { walletPayRelay.accept(Unit) }
        }

        // The remaining method types, such as Card, Sbp or CardOnDelivery, are sent as they are.
        return previousState to command { goOrderHistoryModel.payOrder(params.orderId, paymentMethod) }
    }

    /**
     * Closes the card deletion dialog without unbinding the card.
     */
    override fun processDeleteBoundCardDialogDeclined(previousState: GoOrderDetailScreen.ViewState, action: ScreenAction.DeleteBoundCardDialogDeclined): Pair<GoOrderDetailScreen.ViewState, (() -> ScreenAction?)?> {
        return previousState.copy(
            bindedCardDeletionDialogState = null
        ) to null
    }

    /**
     * Closes the deletion dialog, marks the card with this binding id as loading in the dialog
     * list and asks the model to unbind it. The outcome arrives as CardUnboundState.
     */
    override fun processDeleteBoundCardDialogConfirmed(previousState: GoOrderDetailScreen.ViewState, action: ScreenAction.DeleteBoundCardDialogConfirmed): Pair<GoOrderDetailScreen.ViewState, (() -> ScreenAction?)?> {
        val copyPaymentList = previousState.paymentMethodDialogState.paymentMethodList?.map { paymentMethod ->
            if (paymentMethod.type is PaymentMethod.BindedCard &&
                paymentMethod.type.bindingId == action.id
            ) {
                paymentMethod.copy(isLoading = true)
            } else {
                paymentMethod
            }
        }

        return previousState.copy(
            bindedCardDeletionDialogState = null,
            paymentMethodDialogState = previousState.paymentMethodDialogState.copy(
                paymentMethodList = copyPaymentList
            )
        ) to command { goOrderHistoryModel.unbindCard(action.id) }
    }

    /**
     * An error clears loading on every entry, not only the one being removed, and shows the error
     * once. Content carries the unbound binding id, and the card with that id is removed from the
     * list. Other states change nothing.
     */
    override fun processCardUnboundState(previousState: GoOrderDetailScreen.ViewState, action: ScreenAction.CardUnboundState): Pair<GoOrderDetailScreen.ViewState, (() -> ScreenAction?)?> {
        return when {
            action.state.isError -> {
                val copyPaymentList = previousState.paymentMethodDialogState.paymentMethodList?.map { paymentMethod ->
                    paymentMethod.copy(isLoading = false)
                }

                previousState.copy(
                    paymentMethodDialogState = previousState.paymentMethodDialogState.copy(
                        paymentMethodList = copyPaymentList
                    ),
                    snackBarError = action.state.error?.let { SingleEvent(it) }
                ) to null
            }
            action.state.isContent -> {
                val copyPaymentList = previousState.paymentMethodDialogState.paymentMethodList?.filterNot { paymentMethod ->
                    paymentMethod.type is PaymentMethod.BindedCard &&
                        paymentMethod.type.bindingId == action.state.asContent()
                }

                previousState.copy(
                    paymentMethodDialogState = previousState.paymentMethodDialogState.copy(
                        paymentMethodList = copyPaymentList
                    )
                ) to null
            }
            else -> {
                previousState to null
            }
        }
    }

    /**
     * Turns a pay-only success into the next step by method. A card payment opens the web payment
     * page with the result's form URL and order id, plus the method's return and fail URLs. SBP
     * stores the order id and deep link in sbpPayState. Any other method goes straight to the
     * success screen.
     */
    override fun processPayOnlyResult(previousState: GoOrderDetailScreen.ViewState, action: ScreenAction.PayOnlyResult): Pair<GoOrderDetailScreen.ViewState, (() -> ScreenAction?)?> {
        val paymentResult = action.result
        val paymentMethod = paymentResult.paymentMethod

        if (paymentMethod is PaymentMethod.Card) {
            val formUrl = paymentResult.result.formUrl!!
            val id = paymentResult.result.orderId
            val webPayData = WebPayData(
                formUrl = formUrl,
                orderId = id,
                returnUrl = paymentMethod.returnUrl,
                failUrl = paymentMethod.failUrl
            )

            return previousState to command(
                router.push(SparRoute.WebPay(webPayData, false))
            )
        } else if (paymentMethod is PaymentMethod.Sbp) {
            // sbpPayState stays set until processSbpPayResult clears it.
            val paymentId = paymentResult.result.orderId
            val sbpUrl = paymentResult.result.sbpUrl!!

            return previousState.copy(
                sbpPayState = SbpPayState(
                    orderId = paymentId,
                    deepLink = sbpUrl
                )
            ) to null
        }

        // The success route list puts order detail for the paid order id with the success result
        // on top, pushed with a predicate matching the AuthorizedTabs path. The total shown is the
        // text already held in orderInfoState.
        return previousState to command(
            router.pushListAndRemoveUntil(
                listOf(
                    SparRoute.GoOrderDetail(paymentResult.result.orderId),
                    SparRoute.GoPaymentResult(
                        resultType = SparRoute.GoPaymentResult.ResultType.Success,
                        total = previousState.listState?.orderInfoState?.totalPrice,
                        type = paymentMethod.type
                    )
                ),
                { path -> path == SparRoute.AuthorizedTabs.path }
            )
        )
    }

    /**
     * Only bound cards can be deleted. For them a confirmation dialog opens with the binding id,
     * and any other method type is ignored.
     */
    override fun processPaymentMethodDelete(previousState: GoOrderDetailScreen.ViewState, action: ScreenAction.PaymentMethodDelete): Pair<GoOrderDetailScreen.ViewState, (() -> ScreenAction?)?> {
        return (action.paymentMethod.type as? PaymentMethod.BindedCard)?.let { bindedCard ->
            previousState.copy(
                bindedCardDeletionDialogState = OrderDetailScreen.BindedCardDeletionDialogState(
                    bindingId = bindedCard.bindingId
                )
            ) to null
        } ?: run {
            previousState to null
        }
    }

    /**
     * Commits the staged selection to the method row, then dispatches PaymentMethodDialogDismissed
     * to hide the dialog. With nothing selected, the button does nothing.
     */
    override fun processPaymentMethodDialogButton(previousState: GoOrderDetailScreen.ViewState, action: ScreenAction.PaymentMethodDialogButton): Pair<GoOrderDetailScreen.ViewState, (() -> ScreenAction?)?> {

        val paymentMethod = previousState.paymentMethodDialogState.paymentMethodList?.firstOrNull { it.isSelected }

        if (paymentMethod != null) {
            return previousState.copy(
                listState = previousState.listState?.let { listState ->
                    listState.copy(
                        paymentMethod = listState.paymentMethod.copy(
                            method = paymentMethod
                        )
                    )
                }
            ) to actionCommand(ScreenAction.PaymentMethodDialogDismissed)
        } else {
            return previousState to null
        }
    }

    /**
     * Both parts of the QR pair are needed. If qrToEncryptedSign gave nothing, or the QR state had
     * no content, a QR error is shown instead of paying.
     */
    override fun processWalletPay(previousState: GoOrderDetailScreen.ViewState, action: ScreenAction.WalletPay): Pair<GoOrderDetailScreen.ViewState, (() -> ScreenAction?)?> {
        return if (action.encrypted != null && action.sign != null) {
            previousState to command { goOrderHistoryModel.payOrder(params.orderId, PaymentMethod.Wallet(action.encrypted, action.sign)) }
        } else {
            val errorString = resourceReader.getString(R.string.error_qr_code)
            previousState.copy(
                snackBarError = SingleEvent(errorString)
            ) to null
        }
    }

    /**
     * Stores the latest wallet check, which processPaymentMethodSelected and
     * processPaymentMethodsUpdated read.
     */
    override fun processWalletState(previousState: GoOrderDetailScreen.ViewState, action: ScreenAction.WalletState): Pair<GoOrderDetailScreen.ViewState, (() -> ScreenAction?)?> {
        return previousState.copy(
            walletState = action.state
        ) to null
    }

    /**
     * Handles the outcome of the Google Pay dialog. Every branch sets googlePayDialogState to
     * null, so the dialog is not requested again.
     */
    override fun processGooglePayResult(previousState: GoOrderDetailScreen.ViewState, action: ScreenAction.GooglePayResult): Pair<GoOrderDetailScreen.ViewState, (() -> ScreenAction?)?> {
        return when (val result = action.googlePayResult) {
            GooglePayResult.Canceled -> {
                previousState.copy(
                    googlePayDialogState = null
                ) to null
            }
            GooglePayResult.Error -> {
                val errorMessage = resourceReader.getString(R.string.something_went_wrong)
                previousState.copy(
                    snackBarError = SingleEvent(errorMessage),
                    googlePayDialogState = null
                ) to null
            }
            is GooglePayResult.Success -> {
                // The token is paid with the method currently chosen. If the row no longer holds a
                // Google Pay method, the token is discarded and an error is shown.
                val paymentMethod = previousState.listState?.paymentMethod?.method?.type as? PaymentMethod.GooglePay

                if (paymentMethod == null) {
                    val errorMessage = resourceReader.getString(R.string.something_went_wrong)
                    previousState.copy(
                        snackBarError = SingleEvent(errorMessage),
                        googlePayDialogState = null
                    ) to null
                } else {
                    previousState.copy(
                        googlePayDialogState = null
                    ) to command { goOrderHistoryModel.payOrder(params.orderId, paymentMethod, result.token) }
                }
            }
        }
    }

    /**
     * pinState decides the wallet path. With 0 the payment goes ahead at once through
     * PayButtonClicked, with 1 the biometry screen opens in CHECK mode, and any other value opens
     * it in SWITCH_ON mode. A BiometricResult.Ok later comes back through the biometric stream,
     * which builds PayButtonClicked from the latest order.
     */
    override fun processBiometricCheck(
        previousState: GoOrderDetailScreen.ViewState,
        action: ScreenAction.BiometricCheck
    ): Pair<GoOrderDetailScreen.ViewState, (() -> ScreenAction?)?> {
        val resultCommand = when (action.pinState) {
            0 -> {
                actionCommand(ScreenAction.PayButtonClicked(BigDecimal(action.order.totalPrice.toString())))
            }

            // The biometry route gets the screen scope from params as its RouteContext.
            1 -> {
                command(
                    router.push(SparRoute.KDBiometry(BiometricCase.CHECK), RouteContext(params.screenScope))
                )
            }

            else -> {
                command(
                    router.push(SparRoute.KDBiometry(BiometricCase.SWITCH_ON), RouteContext(params.screenScope))
                )
            }
        }
        return previousState to resultCommand
    }

    /**
     * The wallet dialog's button closes it and reopens the payment method choice through
     * PaymentMethodClicked, which shows the cached list or fetches it.
     */
    override fun processWalletDialogButton(
        previousState: GoOrderDetailScreen.ViewState,
        action: ScreenAction.WalletDialogButton
    ): Pair<GoOrderDetailScreen.ViewState, (() -> ScreenAction?)?> {
        return previousState.copy(
            walletDialogState = OrderCreationScreen.WalletDialogState.Gone
        ) to actionCommand(ScreenAction.PaymentMethodClicked)
    }

    /**
     * Dismissing only hides the wallet dialog, and the staged selection stays as it is.
     */
    override fun processWalletDialogDismissed(
        previousState: GoOrderDetailScreen.ViewState,
        action: ScreenAction.WalletDialogDismissed
    ): Pair<GoOrderDetailScreen.ViewState, (() -> ScreenAction?)?> {
        return previousState.copy(walletDialogState = OrderCreationScreen.WalletDialogState.Gone) to null
    }

    /**
     * Handles the outcome of any payOrder call. Loading shows pay progress. An error opens the
     * error result screen with the total text, the method type and the error message. Content
     * clears the progress and goes on only for PayOnlySuccess.
     */
    override fun processPayResult(
        previousState: GoOrderDetailScreen.ViewState,
        action: ScreenAction.PayResult
    ): Pair<GoOrderDetailScreen.ViewState, (() -> ScreenAction?)?> {
        val state = action.state
        val content = action.state.content

        return when {
            state.isLoading -> {
                previousState.copy(
                    isPayProgress = true
                ) to null
            }
            state.isError -> {
                val newState = previousState.copy(
                    isPayProgress = false
                )
                val paymentCommand = command<ScreenAction>(
                    router.push(
                        route = SparRoute.GoPaymentResult(
                            resultType = SparRoute.GoPaymentResult.ResultType.Error,
                            total = previousState.listState?.orderInfoState?.totalPrice,
                            type = previousState.listState?.paymentMethod?.method?.type?.type,
                            message = action.state.error
                        )
                    )
                )

                newState to paymentCommand
            }
            state.isContent && content != null -> {
                // Any other OrderPaymentState content only ends the progress, with no further
                // step.
                val processSuccessAction = if (content is OrderPaymentState.PayOnlySuccess) {
                    actionCommand(ScreenAction.PayOnlyResult(content))
                } else {
                    null
                }

                previousState.copy(
                    isPayProgress = false
                ) to processSuccessAction
            }
            else -> {
                // Reached when the state is neither loading, an error, nor content with a value.
                Timber.e("content is null")
                previousState to null
            }
        }
    }

    /**
     * Clears sbpPayState and shows the SBP info result on top of a fresh order detail screen for
     * params.orderId, with no total or message.
     */
    override fun processSbpPayResult(previousState: GoOrderDetailScreen.ViewState, action: ScreenAction.SbpPayResult): Pair<GoOrderDetailScreen.ViewState, (() -> ScreenAction?)?> {
        return previousState.copy(
            sbpPayState = null
        ) to command(
            router.pushListAndRemoveUntil(
                routes = listOf(
                    SparRoute.GoOrderDetail(params.orderId),
                    SparRoute.GoPaymentResult(
                        resultType = SparRoute.GoPaymentResult.ResultType.SbpInfo,
                        total = null,
                        type = PaymentMethodType.SBP,
                        message = null
                    )
                ), predicate = { path -> path == SparRoute.AuthorizedTabs.path }
            )
        )
    }

    /**
     * Opens a new blank rating dialog and discards any earlier dialog state.
     */
    override fun processRatingBannerClicked(previousState: GoOrderDetailScreen.ViewState, action: ScreenAction.RatingBannerClicked): Pair<GoOrderDetailScreen.ViewState, (() -> ScreenAction?)?> {
        return previousState.copy(
            evaluationDialogState = createEvaluationDialogState()
        ) to null
    }

    /**
     * Handles the result of sending a rating. Content swaps in the dialog from
     * getDialogFeedbackFormGo and refetches the order, so the rating block is rebuilt from the new
     * evaluation. An error re-enables sending and shows a snackbar. Loading puts the dialog into
     * its loading state.
     */
    override fun processOrderEvaluationState(previousState: GoOrderDetailScreen.ViewState, action: ScreenAction.OrderEvaluationState): Pair<GoOrderDetailScreen.ViewState, (() -> ScreenAction?)?> {
        return when {
            action.state.isContent -> {
                previousState.copy(
                    evaluationDialogState = action.state.content?.getDialogFeedbackFormGo(resourceReader)
                ) to command { goOrderHistoryModel.fetchOrderDetails(params.orderId) }
            }

            action.state.isError -> {
                previousState.copy(
                    evaluationDialogState = EvaluationDialogState.EvaluationDialogEnabled,
                    snackBarError = SingleEvent(resourceReader.getString(R.string.evaluation_cant_evaluate))
                ) to null
            }

            action.state.isLoading -> {
                previousState.copy(
                    evaluationDialogState = EvaluationDialogState.EvaluationDialogIsLoading
                ) to null
            }

            else -> previousState to null
        }
    }

    /**
     * Sending is enabled only when zeroOrNull is false for both the build and the delivery rating;
     * otherwise the dialog is set to disabled.
     */
    override fun processRatingChanged(previousState: GoOrderDetailScreen.ViewState, action: ScreenAction.RatingChanged): Pair<GoOrderDetailScreen.ViewState, (() -> ScreenAction?)?> {
        val orderEvaluation = action.orderEvaluation
        val isRatingFilled = !zeroOrNull(orderEvaluation.buildQuality) && !zeroOrNull(orderEvaluation.deliveryQuality)

        return previousState.copy(
            evaluationDialogState = if (isRatingFilled) EvaluationDialogState.EvaluationDialogEnabled else EvaluationDialogState.EvaluationDialogDisabled
        ) to null
    }

    /**
     * Closing the rating dialog clears it, and the banner in listState is left untouched.
     */
    override fun processRatingDialogDismiss(previousState: GoOrderDetailScreen.ViewState, action: ScreenAction.RatingDialogDismiss): Pair<GoOrderDetailScreen.ViewState, (() -> ScreenAction?)?> {
        return previousState.copy(
            evaluationDialogState = null
        ) to null
    }

    /**
     * Closes the dialog and opens the message screen with the build-and-delivery theme. The screen
     * is prefilled with the order id and number taken from the latest order content, and with the
     * go service id.
     */
    override fun processRatingDialogFeedbackClicked(previousState: GoOrderDetailScreen.ViewState, action: ScreenAction.RatingDialogFeedbackClicked): Pair<GoOrderDetailScreen.ViewState, (() -> ScreenAction?)?> {
        val newState = previousState.copy(
            evaluationDialogState = null
        )
        val route = SparRoute.AuthorizedSendMessage(
            ratingTheme = SendMessageTheme.BUILD_DELIVERY,
            additionalCommentOrderId = action.orderId,
            additionalCommentNumber = action.orderNumber,
            additionalCommentServiceId = MarketPlaceService.ServiceId.go
        )

        return newState to command(router.push(route))
    }

    /**
     * Sends the ratings for this order. Progress and result arrive as OrderEvaluationState.
     */
    override fun processSendRatingClicked(previousState: GoOrderDetailScreen.ViewState, action: ScreenAction.SendRatingClicked): Pair<GoOrderDetailScreen.ViewState, (() -> ScreenAction?)?> {
        return previousState to command { goOrderHistoryModel.evaluateOrder(params.orderId, action.orderEvaluation) }
    }
}
