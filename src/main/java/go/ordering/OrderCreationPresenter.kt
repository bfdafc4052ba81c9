/*
 * Drives the order creation screen by mapping streams from the order, wallet, profile and
 * biometric models, and the view's events, to ScreenAction values. Each action is reduced against
 * the previous ViewState into a new state plus an optional follow-up command. Reducers chain
 * through actionCommand: paying runs as CheckHaveToSaveOptions, then PaymentMethodCheck, then
 * BiometricCheck for a wallet, then PayButtonClicked, and the model's result comes back as
 * PayResult and CreationAndPayResult, which navigate away. Router calls are made while reducing,
 * but the navigation they return runs only inside the command. The wallet QR lookup runs outside
 * the reducer: a command signals walletPayRelay, and its stream turns the card's QR into a
 * WalletPay action.
 */
package go.ordering

import utils.getFiltersPaymentType
import go.common.GooglePayDialogState
import go.common.GooglePayResult
import go.common.PaymentMethodDialogState
import go.common.PaymentMethodState
import go.common.PaymentMethodUi
import go.ordering.OrderCreationScreen.AddressState
import go.ordering.OrderCreationScreen.CustomerDialogState
import go.ordering.OrderCreationScreen.ErrorItem
import go.ordering.OrderCreationScreen.ListState
import go.ordering.OrderCreationScreen.OrderInfoState
import go.ordering.OrderCreationScreen.RecipientState
import go.ordering.OrderCreationScreen.ReplacementAndCommentState
import go.ordering.OrderCreationScreen.ReplacementOptionUi
import go.ordering.OrderCreationScreen.ReplacementOptionsDialogState
import go.ordering.OrderCreationScreen.ViewState
import go.ordering.OrderCreationScreen.WalletDialogState
import io.reactivex.Observable
import kotlin.jvm.internal.Ref
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.withLatestFrom
import java.math.BigDecimal
import javax.inject.Inject
import javax.inject.Named
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.core.util.correctEmail
import ru.ralvodex.base.core.util.correctName
import ru.ralvodex.base.core.util.isNotNull
import ru.ralvodex.base.core.util.isNull
import ru.ralvodex.base.core.util.withBootstrap
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.base.ui.mvi.core.BaseDispatchingMviPresenter
import ru.ralvodex.base.ui.mvi.core.Command
import ru.ralvodex.base.ui.mvi.core.actionCommand
import ru.ralvodex.base.ui.mvi.core.command
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.domain.biometric.BiometricModel
import ru.ralvodex.dallavik.domain.entities.biometric.BiometricCase
import ru.ralvodex.dallavik.domain.entities.biometric.BiometricResult
import ru.ralvodex.dallavik.domain.entities.calculateWeight
import ru.ralvodex.dallavik.domain.entities.kdpay.DefaultDynamicTextIds
import ru.ralvodex.dallavik.domain.entities.orders.OrderPaymentState
import ru.ralvodex.dallavik.domain.entities.orders.WebPayData
import ru.ralvodex.dallavik.domain.entities.shoppingcart.Customer
import ru.ralvodex.dallavik.domain.entities.shoppingcart.OrderPackage
import ru.ralvodex.dallavik.domain.entities.shoppingcart.PaymentMethod
import ru.ralvodex.dallavik.domain.entities.shoppingcart.PaymentMethodType
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ReplacementOption
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShippingAddress
import ru.ralvodex.dallavik.domain.entities.wallet.VersionInfo
import ru.ralvodex.dallavik.domain.entities.wallet.WalletAccountResponse
import ru.ralvodex.dallavik.domain.profile.ProfileModel
import ru.ralvodex.dallavik.domain.shop.ordercreation.OrderCreationModel
import ru.ralvodex.dallavik.domain.wallet.WalletModel
import ru.ralvodex.dallavik.domain.wallet.WalletSettingsModel
import ru.ralvodex.dallavik.ui.core.utils.SingleEvent
import ru.ralvodex.dallavik.ui.core.utils.blankToNull
import ru.ralvodex.dallavik.ui.core.utils.contentOnly
import ru.ralvodex.dallavik.ui.core.utils.toLceStateUi
import ru.ralvodex.dallavik.ui.routing.SparRoute
import ru.ralvodex.dallavik.ui.shop.mvi.R
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.OrderDetailScreen
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.transformers.PaymentMethodToUiTransformer
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.transformers.QrToEncryptedSign
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.transformer.MoneyToTextTransformer
import timber.log.Timber
import utils.SbpPayState
import utils.WalletResponseState
import utils.filterWalletState

/**
 * Обрабатывает состояния [OrderCreationModel] и преобразует в [ViewState].
 */
class OrderCreationPresenter @Inject constructor(
    schedulers: AppSchedulers,
    private val params: OrderCreationScreen.Params,
    internal val orderCreationModel: OrderCreationModel,
    internal val router: Router<SparRoute, RouteContext>,
    internal val resourceReader: ResourceReader,
    private val dynamicResourceReader: DynamicResourceReader,
    internal val paymentMethodToUiTransformer: PaymentMethodToUiTransformer,
    private val moneyToTextTransformer: MoneyToTextTransformer,
    internal val profileModel: ProfileModel,
    internal val qrToEncryptedSign: QrToEncryptedSign,
    private val biometricModel: BiometricModel,
    @Named("wallet") internal val walletModel: WalletModel,
    @Named("wallet_settings") private val walletSettingsModel: WalletSettingsModel,
) : BaseDispatchingMviPresenter<OrderCreationScreen.View, ViewState, ScreenAction>(schedulers), ActionReceiver {

    /**
     * Built with this presenter as its receiver. reduceViewState hands every action to it, and the
     * process overrides below are the ActionReceiver methods that produce each next state.
     */
    private val actionsReducer = ActionsReducer.Builder()
        .receiver(this)
        .build()

    /**
     * A wallet payment asks for the loyalty card's QR; each signal here pays once with it.
     */
    private val walletPayRelay: PublishRelay<Unit> = PublishRelay.create()

    /**
     * The Go stack is unwound down to the tabs (or a Go catalogue pushed on its own) before the
     * order's screens are opened.
     */
    private fun isGoRootPath(path: String): Boolean =
        path == SparRoute.AuthorizedTabs.path || path == SparRoute.GoShopCatalog.path

    /**
     * Each entry maps one source to a ScreenAction: model streams carry loading, content and error
     * states, and view intents carry user events. Many entries use withLatestFrom, so they emit
     * only after the shopping cart (and, where used, the pin state or card) has emitted at least
     * once. An event that arrives before that is dropped. The withBootstrap blocks start the model
     * requests whose results these streams carry.
     */
    override fun createIntents(): List<Observable<out ScreenAction>> = listOf(
        orderCreationModel.replacementOptions
            .withLatestFrom(orderCreationModel.shoppingCart) { state, cart ->
                // The cart's current option is shown as the selected one.
                val options = LceStateGeneric(
                    state.isLoading,
                    state.content?.map { option ->
                        ReplacementOptionUi(
                            isSelected = option.type == cart.replacementOption?.type,
                            type = option.type,
                            description = option.description
                        )
                    },
                    state.error
                )
                // Loading flag and error pass through unchanged and only the option list is
                // rebuilt, so processReplacementOptionsState still sees the usual cases. Example:
                // options of types A and B with the cart on B give A unselected and B selected, so
                // the dialog's button starts enabled.
                ScreenAction.ReplacementOptionsState(options.toLceStateUi(resourceReader))
            },
        walletPayRelay
            .withLatestFrom(profileModel.cardState.contentOnly()) { _, card -> card }
            .doOnNext { card ->
                Timber.d("Card state received for wallet payment")
                // Each relay signal pairs with the latest loaded card and asks for a QR built from
                // its full number; the answer is read from qrCodeState, not from this call.
                // Loading emissions are skipped and only the first settled state is taken.
                // switchMap drops an unfinished wait if the relay fires again. A QR state without
                // content becomes a pair of nulls, which processWalletPay turns into an error
                // snackbar.
                walletModel.getQrCode(card.fullNumber)
            }
            .switchMap { walletModel.qrCodeState.filter { !it.isLoading }.take(1) }
            .map { state -> state.content?.let { qr -> qrToEncryptedSign(qr) } ?: (null to null) }
            .map { (encrypted, sign) -> ScreenAction.WalletPay(encrypted, sign) }
            .withBootstrap {
                // The card is loaded up front, so a wallet payment finds it at once.
                profileModel.getCard()
            },
        orderCreationModel.paymentMethods
            .filter { !it.isContent }
            .map { ScreenAction.PaymentMethodsStateUpdated(LceStateGeneric(it.isLoading, Unit, it.error).toLceStateUi(resourceReader)) },
        orderCreationModel.unbindCardState.map { ScreenAction.CardUnboundState(it.toLceStateUi(resourceReader)) },
        orderCreationModel.shoppingCartLoadingState.map { ScreenAction.ShoppingCartLoadingUpdated(it.toLceStateUi(resourceReader)) },
        orderCreationModel.shoppingCart
            .map { ScreenAction.ShoppingCartUpdated(it) }
            .withBootstrap {
                // The cart fetch started here feeds shoppingCart, which most other streams read
                // through withLatestFrom or combineLatest. processShoppingCartUpdated copies each
                // cart into the list state.
                orderCreationModel.fetchShoppingCart()
            },
        orderCreationModel.paymentResult.map { ScreenAction.PayResult(it.toLceStateUi(resourceReader)) },
        orderCreationModel.changeAddressAndReplacementOptionState
            .withLatestFrom(orderCreationModel.shoppingCart, biometricModel.pinExistsState()) { state, cart, pinState ->
                ScreenAction.ChangeReplacementOptionAndAddressState(state.toLceStateUi(resourceReader), cart, pinState)
            },
        orderCreationModel.fetchCustomersState
            .withLatestFrom(orderCreationModel.shoppingCart) { customers, cart ->
                ScreenAction.CustomersState(customers.toLceStateUi(resourceReader), cart.customer)
            },
        Observables.combineLatest(
            walletModel.walletState.contentOnly(),
            orderCreationModel.shoppingCart
        ) { wallet, cart ->
            // The balance comes as text; an unreadable one counts as no funds.
            val balance = wallet.wallet?.balance?.replace(',', '.')?.toBigDecimalOrNull() ?: BigDecimal.ZERO
            // Recomputed whenever the wallet or the cart changes. Example: a balance of "150,50"
            // becomes 150.50, so against a cart total of 149.99 isEnoughFunds is true, and against
            // 200 it is false. A missing cart total counts as zero. isAccountBound is true only
            // for an existing wallet whose hasDefault() returns true.
            ScreenAction.WalletState(
                WalletResponseState(
                    state = wallet.response,
                    isEnoughFunds = balance >= (cart.totalPrice?.amount ?: BigDecimal.ZERO),
                    isExists = wallet.wallet != null,
                    isAccountBound = wallet.wallet?.hasDefault() == true
                )
            )
        }.withBootstrap {
            // Requests the wallet whose state walletState then emits, passed through contentOnly
            // before it is combined with the cart.
            walletModel.getWallet(false)
        },
        Observables.combineLatest(
            orderCreationModel.paymentMethods.contentOnly(),
            intent(OrderCreationScreen.View::onGooglePayStatus),
            walletSettingsModel.versionInfo.map { it !is VersionInfo.Critical }
        )
            .map { (methods, googlePayStatus, isWalletAvailable) ->
                // The filter lists the types to drop; the other methods keep their order.
                val filter = getFiltersPaymentType(googlePayStatus, isWalletAvailable)
                // Every source must emit once before a list is produced, and a change in any of
                // them rebuilds it from the same methods. isWalletAvailable is false only for a
                // Critical version. Example: methods Card, GooglePay and Wallet with a filter
                // holding GooglePay give Card then Wallet. processPaymentMethodsUpdated still
                // ignores new lists once one is loaded.
                methods
                    .filter { method -> method.type !in filter }
                    .map { paymentMethodToUiTransformer(it) }
            }
            .map { ScreenAction.PaymentMethodsUpdated(it) }
            .withBootstrap {
                // Loads the version info that decides isWalletAvailable above. Until it emits, no
                // PaymentMethodsUpdated action is produced.
                walletSettingsModel.getVersionInfo()
            },
        biometricModel.result()
            .ofType(BiometricResult.Ok::class.java)
            .withLatestFrom(orderCreationModel.shoppingCart) { _, cart ->
                ScreenAction.PayButtonClicked(cart.totalPrice?.amount ?: BigDecimal.ZERO)
            },
        intent(OrderCreationScreen.View::onPayButtonClicked)
            .withLatestFrom(
                orderCreationModel.shoppingCart,
                biometricModel.pinExistsState()
            ) { _, cart, pinState -> ScreenAction.CheckHaveToSaveOptions(cart, pinState) }
            .withBootstrap {
                // Asks for the pin state that pinExistsState emits. A pay click before it has
                // emitted is dropped by withLatestFrom; after that, the pin state travels through
                // CheckHaveToSaveOptions and PaymentMethodCheck to processBiometricCheck. A
                // BiometricResult.Ok resumes the flow directly at PayButtonClicked with the cart
                // total, zero when the cart has none.
                biometricModel.checkPinExists()
            },
        intent(OrderCreationScreen.View::onBackPressed).map { ScreenAction.BackPressed },
        intent(OrderCreationScreen.View::onSelectRecipientClicked)
            .withLatestFrom(orderCreationModel.shoppingCart) { _, cart ->
                ScreenAction.SelectRecipientClicked(cart.customer)
            },
        intent(OrderCreationScreen.View::onAddCustomerButton).map { ScreenAction.AddCustomerButton },
        intent(OrderCreationScreen.View::onCustomerNameInput)
            .map { name: String ->
                ScreenAction.CustomerNameInput(name)
            },
        intent(OrderCreationScreen.View::onCustomerEmailInput)
            .map { email: String ->
                ScreenAction.CustomerEmailInput(email)
            },
        intent(OrderCreationScreen.View::onCustomerPhoneInput)
            .map { phone: String ->
                ScreenAction.CustomerPhoneInput(phone)
            },
        intent(OrderCreationScreen.View::onCustomerDialogButton).map { ScreenAction.CustomerDialogButton },
        intent(OrderCreationScreen.View::onCustomerSelected)
            .map { selected: Customer ->
                ScreenAction.CustomerSelected(selected)
            },
        intent(OrderCreationScreen.View::onCustomerDialogBack).map { ScreenAction.CustomerDialogBack },
        intent(OrderCreationScreen.View::onCustomerDialogDismissed).map { ScreenAction.CustomerDialogDismissed },
        intent(OrderCreationScreen.View::onCustomerDialogErrorRetry).map { ScreenAction.CustomerDialogErrorRetry },
        intent(OrderCreationScreen.View::onCommentInput)
            .map { input: String ->
                ScreenAction.CommentInput(input)
            },
        intent(OrderCreationScreen.View::onAddressDetailsChanged)
            .map { (flat, entrance, floor) ->
                ScreenAction.AddressDetailsChanged(
                    flat,
                    entrance,
                    floor
                )
            },
        intent(OrderCreationScreen.View::onRefresh).map { ScreenAction.Refresh },
        intent(OrderCreationScreen.View::onPaymentMethodClicked).map { ScreenAction.PaymentMethodClicked },
        intent(OrderCreationScreen.View::onPaymentMethodSelected)
            .map { ScreenAction.PaymentMethodSelected(it) },
        intent(OrderCreationScreen.View::onPaymentMethodDialogButton).map { ScreenAction.PaymentMethodDialogButton },
        intent(OrderCreationScreen.View::onPaymentMethodDialogDismissed).map { ScreenAction.PaymentMethodDialogDismissed },
        intent(OrderCreationScreen.View::onPaymentMethodDialogErrorRetry).map { ScreenAction.PaymentMethodDialogErrorRetry },
        intent(OrderCreationScreen.View::onPaymentMethodDelete)
            .map { ScreenAction.PaymentMethodDelete(it) },
        intent(OrderCreationScreen.View::onDeleteBoundCardDialogConfirmed)
            .map { ScreenAction.DeleteBoundCardDialogConfirmed(it) },
        intent(OrderCreationScreen.View::onDeleteBoundCardDialogDeclined)
            .map { ScreenAction.DeleteBoundCardDialogDeclined },
        intent(OrderCreationScreen.View::onReplacementOptionsClicked).map { ScreenAction.ReplacementOptionsClicked },
        intent(OrderCreationScreen.View::onReplacementOptionSelected)
            .map { ScreenAction.ReplacementOptionSelected(it) },
        intent(OrderCreationScreen.View::onReplacementOptionsButtonClicked)
            .map { ScreenAction.ReplacementOptionsButtonClicked },
        intent(OrderCreationScreen.View::onReplacementOptionsDialogDismissed)
            .map { ScreenAction.ReplacementOptionsDialogDismissed },
        intent { it.onMinimalPackageSwitchClicked }.map { ScreenAction.UpdateMinimalPackageValue },
        intent(OrderCreationScreen.View::onWalletDialogStateButtonClicked).map { ScreenAction.WalletDialogButton },
        intent(OrderCreationScreen.View::onWalletDialogStateDismissed).map { ScreenAction.WalletDialogDismissed },
        intent(OrderCreationScreen.View::onGooglePayResult).map { ScreenAction.GooglePayResult(it) },
        intent(OrderCreationScreen.View::onSbpPayResult).map { ScreenAction.SbpPayResult },
        intent { it.onShowInfoDialog }.map { ScreenAction.ShowInfoDialog(it) },
    )

    /**
     * Opens the dialog on an empty input form with the button disabled; the input handlers enable
     * it only when all three fields are non-blank. The cached customersList is kept, so
     * CustomerDialogBack can return to it.
     */
    override fun processAddCustomerButton(
        previousState: ViewState,
        action: ScreenAction.AddCustomerButton
    ): Pair<ViewState, Command<ScreenAction>?> =
        previousState.copy(
            customerDialogState = previousState.customerDialogState.copy(
                isVisible = true,
                state = CustomerDialogState.State.CustomerInput(
                    name = "",
                    email = "",
                    phone = ""
                ),
                buttonState = CustomerDialogState.ButtonState.Disabled
            )
        ) to null

    /**
     * Only the local address state changes here. processCheckHaveToSaveOptions later compares
     * these values with the cart's address to decide whether a save is needed, and the next cart
     * emission overwrites them.
     */
    override fun processAddressDetailsChanged(
        previousState: ViewState,
        action: ScreenAction.AddressDetailsChanged
    ): Pair<ViewState, Command<ScreenAction>?> =
        previousState.copy(
            listState = previousState.listState.copy(
                addressState = previousState.listState.addressState.copy(
                    flat = action.flat,
                    entrance = action.entrance,
                    floor = action.floor
                )
            )
        ) to null

    override fun processBackPressed(
        previousState: ViewState,
        action: ScreenAction.BackPressed
    ): Pair<ViewState, Command<ScreenAction>?> {
        // pop is called while reducing, but the navigation it returns runs only when the command
        // executes. The state is left as it was.
        val pop = router.pop()
        return previousState to command { pop() }
    }

    override fun processBiometricCheck(
        previousState: ViewState,
        action: ScreenAction.BiometricCheck
    ): Pair<ViewState, Command<ScreenAction>?> {
        // Only wallet payments reach here, and pinState comes unchanged from
        // biometricModel.pinExistsState. A value of 0 pays at once with the cart total. A value of
        // 1 opens the biometry screen in CHECK mode, and any other value opens it in SWITCH_ON
        // mode, both in this screen's scope. After that screen, a BiometricResult.Ok re-enters the
        // flow as PayButtonClicked.
        val nextCommand: Command<ScreenAction> = when (action.pinState) {
            0 -> actionCommand(ScreenAction.PayButtonClicked(
                action.cart.totalPrice?.amount ?: BigDecimal.ZERO
            ))
            1 -> {
                val push = router.push(
                    SparRoute.KDBiometry(BiometricCase.CHECK),
                    RouteContext(params.scopeName)
                )
                command { push() }
            }
            else -> {
                val push = router.push(
                    SparRoute.KDBiometry(BiometricCase.SWITCH_ON),
                    RouteContext(params.scopeName)
                )
                command { push() }
            }
        }
        return previousState to nextCommand
    }

    override fun processCardUnboundState(
        previousState: ViewState,
        action: ScreenAction.CardUnboundState
    ): Pair<ViewState, Command<ScreenAction>?> {
        // Result of the unbindCard call started by processDeleteBoundCardDialogConfirmed. A
        // loading state changes nothing, so the card's spinner set there stays on until content or
        // an error arrives.
        return when {
            action.state.isContent -> {
                // The content is the unbound binding id, and only the bound card with that id is
                // removed. Example: with bound cards b1 and b2 and content b1, only b2 and the
                // non-card methods remain.
                val unbindedCardId = action.state.asContent()
                val options = previousState.paymentMethodDialogState.paymentMethodList
                    ?.filter {
                        val type = it.type
                        !(type is PaymentMethod.BindedCard && type.bindingId == unbindedCardId)
                    }
                previousState.copy(
                    paymentMethodDialogState = previousState.paymentMethodDialogState
                        .copy(
                            paymentMethodList = options
                        )
                ) to null
            }
            action.state.isError -> {
                // On failure, every item's spinner is cleared, not only the one for the card being
                // removed. The error text, when present, is shown as a snackbar.
                val options = previousState.paymentMethodDialogState.paymentMethodList
                    ?.map { it.copy(isLoading = false) }
                previousState.copy(
                    paymentMethodDialogState = previousState.paymentMethodDialogState
                        .copy(
                            paymentMethodList = options
                        ),
                    snackbarMessage = action.state.error?.let { SingleEvent(it) }
                ) to null
            }
            else -> previousState to null
        }
    }

    override fun processChangeReplacementOptionAndAddressState(
        previousState: ViewState,
        action: ScreenAction.ChangeReplacementOptionAndAddressState
    ): Pair<ViewState, Command<ScreenAction>?> {
        // Tracks the save of a changed address, replacement option or comment, showing the pay
        // progress while it runs. On content, payment continues with the cart and pin state taken
        // when the model state emitted. This is the same PaymentMethodCheck that
        // processCheckHaveToSaveOptions issues directly when nothing changed.
        return when {
            action.state.isLoading -> {
                previousState.copy(isPayProgress = true) to null
            }
            action.state.isError -> {
                previousState.copy(
                    isPayProgress = false,
                    snackbarMessage = action.state.error?.let { SingleEvent(it) }
                ) to null
            }
            action.state.isContent -> {
                previousState.copy(isPayProgress = false) to
                    actionCommand(ScreenAction.PaymentMethodCheck(action.cart, action.pinState))
            }
            else -> previousState to null
        }
    }

    override fun processCheckHaveToSaveOptions(
        previousState: ViewState,
        action: ScreenAction.CheckHaveToSaveOptions
    ): Pair<ViewState, Command<ScreenAction>?> {
        // The cart's address with the locally edited flat, entrance and floor, where null local
        // fields become empty strings. A cart without an address gives null here, so no address is
        // saved.
        val newShippingAddress = action.shoppingCart.shippingAddress
            ?.copy(
                flat = previousState.listState.addressState.flat ?: "",
                entrance = previousState.listState.addressState.entrance ?: "",
                floor = previousState.listState.addressState.floor ?: ""
            )
        // Only an address that differs from the cart's one has to be saved
        val addressToSave = if (newShippingAddress == action.shoppingCart.shippingAddress) null else newShippingAddress
        // Compared by type only. Picking another option of the same type, or only toggling the
        // minimal package, does not count as a change.
        val wasReplacementChanged = action.shoppingCart.replacementOption?.type != previousState.listState.replacementAndCommentState.replacementOption?.type
        // Any non-blank comment counts as a change, even one that matches text already on the
        // cart.
        val wasCommentChanged = previousState.listState.replacementAndCommentState.comment.blankToNull().isNotNull()
        // Example: an unchanged option type, an empty comment and address fields equal to the
        // cart's skip straight to PaymentMethodCheck. A comment such as "ring twice" takes the
        // save path. A null field on the cart never matches, because the local value is compared
        // as an empty string.
        val nextCommand = if (!wasReplacementChanged && !wasCommentChanged && !addressToSave.isNotNull()) {
            actionCommand(ScreenAction.PaymentMethodCheck(action.shoppingCart, action.pinState))
        } else {
            // The address, null when unchanged, goes to SaveOptionsCommand in a mutable holder
            // along with the previous state. The pin state is not passed;
            // processChangeReplacementOptionAndAddressState reads it again from the stream when
            // the save state reaches content.
            val address = Ref.ObjectRef<ShippingAddress>().apply { element = addressToSave }
            command { SaveOptionsCommand(Unit, this, previousState, address)() }
        }
        return previousState to nextCommand
    }

    override fun processCheckout(
        previousState: ViewState,
        action: ScreenAction.Checkout
    ): Pair<ViewState, Command<ScreenAction>?> {
        // Recomputed from scratch after each cart update, payment method commit and replacement
        // confirm. The pay button is enabled only when the payment method, recipient name and
        // replacement option are all set.
        val isPayButtonEnabled =
            previousState.listState.paymentMethod.method != null &&
                previousState.listState.recipientState.value != null &&
                previousState.listState.replacementAndCommentState.replacementOption != null
        return previousState.copy(isPayButtonEnabled = isPayButtonEnabled) to null
    }

    override fun processCommentInput(
        previousState: ViewState,
        action: ScreenAction.CommentInput
    ): Pair<ViewState, Command<ScreenAction>?> =
        previousState.copy(
            listState = previousState.listState.copy(
                replacementAndCommentState = previousState
                    .listState
                    .replacementAndCommentState
                    .copy(comment = action.input)
            )
        ) to null

    override fun processCreationAndPayResult(
        previousState: ViewState,
        action: ScreenAction.CreationAndPayResult
    ): Pair<ViewState, Command<ScreenAction>?> {
        // Handles the model's combined create-and-pay result, forwarded by processPayResult. Each
        // navigating branch pushes orders history, then the order detail, then the next screen as
        // one list, with isGoRootPath as the predicate passed to the router.
        return when (val result = action.result) {
            is OrderPaymentState.CreationAndPay.PaymentError -> {
                // On a payment error, the order already exists, so its id is routed to. The result
                // screen gets the displayed total text, the method's type and the exception's
                // message.
                val push = router.pushListAndRemoveUntil(
                    listOf(
                        SparRoute.GoShopOrdersHistory(),
                        SparRoute.GoOrderDetail(result.orderId),
                        SparRoute.GoPaymentResult(
                            SparRoute.GoPaymentResult.ResultType.Error,
                            previousState.listState.orderInfoState.totalPrice,
                            result.paymentMethod.type,
                            result.t.message
                        )
                    )
                ) { isGoRootPath(it) }
                previousState to command { push() }
            }
            is OrderPaymentState.CreationAndPay.Success -> {
                when (val paymentMethod = result.paymentMethod) {
                    is PaymentMethod.Card -> {
                        // Card payments continue in the web payment form. formUrl must be present
                        // in the result, and the method's return and fail URLs are passed along.
                        val webPayData = WebPayData(
                            result.result.formUrl!!,
                            result.result.orderId,
                            paymentMethod.returnUrl,
                            paymentMethod.failUrl
                        )
                        val push = router.pushListAndRemoveUntil(
                            listOf(
                                SparRoute.GoShopOrdersHistory(),
                                SparRoute.GoOrderDetail(result.result.orderId),
                                SparRoute.WebPay(webPayData, false)
                            )
                        ) { isGoRootPath(it) }
                        previousState to command { push() }
                    }
                    is PaymentMethod.Sbp -> {
                        // SBP does not navigate here: the order id and payment link are stored in
                        // sbpPayState. processSbpPayResult navigates once the view reports
                        // onSbpPayResult.
                        previousState.copy(
                            sbpPayState = SbpPayState(
                                result.result.orderId,
                                result.result.sbpUrl!!
                            )
                        ) to null
                    }
                    else -> {
                        // Any other method goes straight to a Success result screen with the
                        // displayed total and the method's type.
                        val push = router.pushListAndRemoveUntil(
                            listOf(
                                SparRoute.GoShopOrdersHistory(),
                                SparRoute.GoOrderDetail(result.result.orderId),
                                SparRoute.GoPaymentResult(
                                    SparRoute.GoPaymentResult.ResultType.Success,
                                    previousState.listState.orderInfoState.totalPrice,
                                    paymentMethod.type
                                )
                            )
                        ) { isGoRootPath(it) }
                        previousState to command { push() }
                    }
                }
            }
        }
    }

    /**
     * Returns from the input form to the cached list with nothing selected and the button
     * disabled, discarding the typed fields.
     */
    override fun processCustomerDialogBack(
        previousState: ViewState,
        action: ScreenAction.CustomerDialogBack
    ): Pair<ViewState, Command<ScreenAction>?> {
        return previousState.copy(
            customerDialogState = previousState.customerDialogState.copy(
                isVisible = true,
                state = CustomerDialogState.State.CustomerList(
                    customers = previousState.customerDialogState.customersList,
                    selected = null
                ),
                buttonState = CustomerDialogState.ButtonState.Disabled
            )
        ) to null
    }

    override fun processCustomerDialogButton(
        previousState: ViewState,
        action: ScreenAction.CustomerDialogButton
    ): Pair<ViewState, Command<ScreenAction>?> {
        // The same button either confirms a new customer or applies a chosen one, depending on the
        // form the dialog shows. Loading and error forms ignore it.
        return when (val state = previousState.customerDialogState.state) {
            is CustomerDialogState.State.CustomerInput -> {
                val phone = state.phone
                // Checks run in order (name, then email, then phone) and only the first failure is
                // shown as a toast. A phone that is blank or shorter than 18 characters fails: 17
                // characters are rejected, while 18 pass the length check.
                val (isCorrect, error) = when {
                    !correctName(state.name) -> false to resourceReader.getString(R.string.go_customer_name_invalid)
                    !correctEmail(state.email) -> false to resourceReader.getString(R.string.go_customer_email_invalid)
                    phone.isNullOrBlank() || phone.length < 18 ->
                        false to resourceReader.getString(R.string.go_customer_phone_invalid)
                    else -> true to null
                }
                if (isCorrect) {
                    // The new customer is only appended to the presenter's list and preselected,
                    // with the button visible. Nothing reaches the model until the button is
                    // pressed again in the list form. Duplicates are not checked, so the same
                    // customer added twice appears twice.
                    val customer = Customer(
                        fullName = state.name ?: "",
                        phone = state.phone ?: "",
                        email = state.email ?: ""
                    )
                    val newList = previousState.customerDialogState.customersList.toMutableList()
                    newList.add(customer)
                    previousState.copy(
                        customerDialogState = CustomerDialogState(
                            isVisible = true,
                            state = CustomerDialogState.State.CustomerList(
                                customers = newList,
                                selected = customer
                            ),
                            customersList = newList,
                            buttonState = CustomerDialogState.ButtonState.Visible
                        )
                    ) to null
                } else {
                    previousState.copy(
                        toast = error?.let { SingleEvent(it) }
                    ) to null
                }
            }
            is CustomerDialogState.State.CustomerList -> {
                // With nothing selected, the press is ignored. Otherwise the dialog closes and the
                // model is asked to change the cart's customer; the recipient field takes its name
                // from the next cart emission.
                val selected = state.selected
                if (selected == null) {
                    previousState to null
                } else {
                    previousState.copy(
                        customerDialogState = previousState.customerDialogState.copy(
                            isVisible = false
                        )
                    ) to command { orderCreationModel.changeCustomer(selected) }
                }
            }
            else -> {
                previousState to null
            }
        }
    }

    /**
     * Only hides the dialog. The form and the cached list stay, so SelectRecipientClicked reopens
     * the list without fetching unless the list is empty.
     */
    override fun processCustomerDialogDismissed(
        previousState: ViewState,
        action: ScreenAction.CustomerDialogDismissed
    ): Pair<ViewState, Command<ScreenAction>?> =
        previousState.copy(
            customerDialogState = previousState.customerDialogState.copy(
                isVisible = false
            )
        ) to null

    /**
     * Refetches; loading, error and content states come back through fetchCustomersState as
     * CustomersState.
     */
    override fun processCustomerDialogErrorRetry(
        previousState: ViewState,
        action: ScreenAction.CustomerDialogErrorRetry
    ): Pair<ViewState, Command<ScreenAction>?> = previousState to command { orderCreationModel.fetchCustomers() }

    override fun processCustomerEmailInput(
        previousState: ViewState,
        action: ScreenAction.CustomerEmailInput
    ): Pair<ViewState, Command<ScreenAction>?> {
        // Typing only applies while the input form is shown; in any other form the event is
        // ignored.
        val state =
            previousState.customerDialogState.state as? CustomerDialogState.State.CustomerInput
                ?: return previousState to null
        val newState = state.copy(
            email = action.email
        )
        // The new email is checked together with the name and phone already stored, so the button
        // becomes visible only when all three are non-blank. Format validity is checked later, in
        // processCustomerDialogButton.
        val buttonState =
            if (!state.phone.isNullOrBlank() &&
                !state.name.isNullOrBlank() &&
                action.email.isNotBlank()
            ) {
                CustomerDialogState.ButtonState.Visible
            } else {
                CustomerDialogState.ButtonState.Disabled
            }
        return previousState.copy(
            customerDialogState = previousState.customerDialogState.copy(
                state = newState,
                buttonState = buttonState
            )
        ) to null
    }

    override fun processCustomerNameInput(
        previousState: ViewState,
        action: ScreenAction.CustomerNameInput
    ): Pair<ViewState, Command<ScreenAction>?> {
        val state =
            previousState.customerDialogState.state as? CustomerDialogState.State.CustomerInput
                ?: return previousState to null
        val newState = state.copy(
            name = action.name
        )
        // As with email: the new name plus the stored email and phone must all be non-blank for
        // the button to become visible.
        val buttonState =
            if (!state.email.isNullOrBlank() &&
                !state.phone.isNullOrBlank() &&
                action.name.isNotBlank()
            ) {
                CustomerDialogState.ButtonState.Visible
            } else {
                CustomerDialogState.ButtonState.Disabled
            }
        return previousState.copy(
            customerDialogState = previousState.customerDialogState.copy(
                state = newState,
                buttonState = buttonState
            )
        ) to null
    }

    override fun processCustomerPhoneInput(
        previousState: ViewState,
        action: ScreenAction.CustomerPhoneInput
    ): Pair<ViewState, Command<ScreenAction>?> {
        val state =
            previousState.customerDialogState.state as? CustomerDialogState.State.CustomerInput
                ?: return previousState to null
        val newState = state.copy(
            phone = action.phone
        )
        // As with email: the new phone plus the stored email and name must all be non-blank. The
        // 18-character length rule applies only on the button press.
        val buttonState =
            if (!state.email.isNullOrBlank() &&
                !state.name.isNullOrBlank() &&
                action.phone.isNotBlank()
            ) {
                CustomerDialogState.ButtonState.Visible
            } else {
                CustomerDialogState.ButtonState.Disabled
            }
        return previousState.copy(
            customerDialogState = previousState.customerDialogState.copy(
                state = newState,
                buttonState = buttonState
            )
        ) to null
    }

    override fun processCustomerSelected(
        previousState: ViewState,
        action: ScreenAction.CustomerSelected
    ): Pair<ViewState, Command<ScreenAction>?> {
        // Records the tapped customer as the list's selection and makes the button visible; the
        // cart changes only when that button is pressed.
        val currentState =
            previousState.customerDialogState.state as CustomerDialogState.State.CustomerList
        return previousState.copy(
            customerDialogState = previousState.customerDialogState.copy(
                state = currentState.copy(
                    selected = action.selected
                ),
                buttonState = CustomerDialogState.ButtonState.Visible
            )
        ) to null
    }

    override fun processCustomersState(
        previousState: ViewState,
        action: ScreenAction.CustomersState
    ): Pair<ViewState, Command<ScreenAction>?> {
        // Rebuilds the whole dialog from the fetch state, which replaces any customers added
        // locally.
        val newState = when {
            // Loading clears the cached list. If this fetch then fails, the list stays empty and
            // the next SelectRecipientClicked fetches again.
            action.state.isLoading ->
                previousState.copy(
                    customerDialogState = CustomerDialogState(
                        isVisible = true,
                        state = CustomerDialogState.State.Loading,
                        customersList = emptyList(),
                        buttonState = CustomerDialogState.ButtonState.Disabled
                    )
                )
            // An error hides the button and shows the error text, or an empty one when there is
            // none. A retry arrives as CustomerDialogErrorRetry.
            action.state.isError ->
                previousState.copy(
                    customerDialogState = CustomerDialogState(
                        isVisible = true,
                        state = CustomerDialogState.State.Error(
                            message = action.state.error ?: ""
                        ),
                        customersList = emptyList(),
                        buttonState = CustomerDialogState.ButtonState.Hidden
                    )
                )
            action.state.isContent -> {
                val customersList = action.state.asContent()!!
                // With no saved customers, the dialog opens straight on the input form, with
                // fields null rather than empty.
                if (customersList.isEmpty()) {
                    previousState.copy(
                        customerDialogState = CustomerDialogState(
                            isVisible = true,
                            state = CustomerDialogState.State.CustomerInput(
                                name = null,
                                email = null,
                                phone = null
                            ),
                            customersList = emptyList(),
                            buttonState = CustomerDialogState.ButtonState.Disabled
                        )
                    )
                } else {
                    // The cart's current customer, taken from the stream, is preselected and the
                    // button is visible only when there is one. Confirming without a tap therefore
                    // re-applies the current customer.
                    previousState.copy(
                        customerDialogState = CustomerDialogState(
                            isVisible = true,
                            state = CustomerDialogState.State.CustomerList(
                                customers = customersList,
                                selected = action.current
                            ),
                            customersList = customersList,
                            buttonState = if (action.current.isNotNull()) {
                                CustomerDialogState.ButtonState.Visible
                            } else {
                                CustomerDialogState.ButtonState.Disabled
                            }
                        )
                    )
                }
            }
            else -> previousState
        }
        return newState to null
    }

    override fun processDeleteBoundCardDialogConfirmed(
        previousState: ViewState,
        action: ScreenAction.DeleteBoundCardDialogConfirmed
    ): Pair<ViewState, Command<ScreenAction>?> {
        // Closes the confirmation and marks only the matching bound card as loading while
        // unbindCard runs. processCardUnboundState later removes that card or clears every
        // spinner.
        val options = previousState.paymentMethodDialogState.paymentMethodList
            ?.map {
                val type = it.type
                if (type is PaymentMethod.BindedCard &&
                    type.bindingId == action.id
                ) {
                    it.copy(isLoading = true)
                } else it
            }
        return previousState.copy(
            bindedCardDeletionDialogState = null,
            paymentMethodDialogState = previousState.paymentMethodDialogState.copy(
                paymentMethodList = options
            )
        ) to command { orderCreationModel.unbindCard(action.id) }
    }

    override fun processDeleteBoundCardDialogDeclined(
        previousState: ViewState,
        action: ScreenAction.DeleteBoundCardDialogDeclined
    ): Pair<ViewState, Command<ScreenAction>?> {
        // Closes the confirmation and leaves the list untouched.
        return previousState.copy(
            bindedCardDeletionDialogState = null
        ) to null
    }

    override fun processGooglePayResult(
        previousState: ViewState,
        action: ScreenAction.GooglePayResult
    ): Pair<ViewState, Command<ScreenAction>?> =
        when (val googlePayResult = action.googlePayResult) {
            GooglePayResult.Canceled -> {
                previousState.copy(
                    googlePayDialogState = null
                ) to null
            }

            GooglePayResult.Error -> {
                previousState.copy(
                    snackbarMessage = SingleEvent(resourceReader.getString(R.string.something_went_wrong)),
                    googlePayDialogState = null
                ) to null
            }

            is GooglePayResult.Success -> {
                // The token is used only if the committed method is still Google Pay. Otherwise
                // the same generic error as a failed result is shown.
                val type = previousState.listState
                    .paymentMethod
                    .method
                    ?.type as? PaymentMethod.GooglePay
                if (type != null) {
                    previousState.copy(
                        googlePayDialogState = null
                    ) to command { orderCreationModel.payOrder(type, googlePayResult.token) }
                } else {
                    previousState.copy(
                        snackbarMessage = SingleEvent(resourceReader.getString(R.string.something_went_wrong)),
                        googlePayDialogState = null
                    ) to null
                }
            }
        }

    override fun processPayButtonClicked(
        previousState: ViewState,
        action: ScreenAction.PayButtonClicked
    ): Pair<ViewState, Command<ScreenAction>?> {
        // Final step before paying, reached from PaymentMethodCheck or a biometric Ok. Google Pay
        // only opens its dialog with the total as text and the merchant id; payment happens later,
        // in processGooglePayResult.
        val paymentMethodType = previousState.listState.paymentMethod.method?.type
        return if (paymentMethodType != null) {
            if (paymentMethodType is PaymentMethod.GooglePay) {
                previousState.copy(
                    googlePayDialogState = GooglePayDialogState(
                        action.total.toString(),
                        paymentMethodType.merchantId
                    )
                ) to null
            } else if (paymentMethodType is PaymentMethod.Wallet) {
                // Runs PayButtonClickedCommand, then signals walletPayRelay, whose stream fetches
                // the card's QR and comes back as WalletPay. Other methods pay directly with their
                // type.
                previousState to command { PayButtonClickedCommand(Unit, this)(); walletPayRelay.accept(Unit) }
            } else {
                previousState to command { orderCreationModel.payOrder(paymentMethodType) }
            }
        } else {
            // Without a committed method, nothing is paid and a snackbar asks for one.
            previousState.copy(
                snackbarMessage = SingleEvent(
                    resourceReader.getString(R.string.process_order_payment_method_not_selected)
                )
            ) to null
        }
    }

    override fun processPayResult(
        previousState: ViewState,
        action: ScreenAction.PayResult
    ): Pair<ViewState, Command<ScreenAction>?> {
        // Result of every payOrder call made by this screen; loading only turns the pay progress
        // on.
        val content = action.state.content
        return when {
            action.state.isLoading -> previousState.copy(
                isPayProgress = true
            ) to null
            action.state.isError -> {
                val newViewState = previousState.copy(
                    isPayProgress = false
                )
                // A failed payment keeps the screen's stack and pushes only the result screen. It
                // passes the displayed total, the committed method's type (null when none) and the
                // error text.
                val push = router.push(
                    SparRoute.GoPaymentResult(
                        SparRoute.GoPaymentResult.ResultType.Error,
                        previousState.listState.orderInfoState.totalPrice,
                        previousState.listState.paymentMethod.method?.type?.type,
                        action.state.error
                    )
                )
                newViewState to command { push() }
            }
            action.state.isContent && content != null -> {
                // Only CreationAndPay content navigates, through processCreationAndPayResult; any
                // other content just ends the progress.
                val nextCommand = when (content) {
                    is OrderPaymentState.CreationAndPay ->
                        actionCommand(ScreenAction.CreationAndPayResult(content))
                    else -> null
                }
                previousState.copy(isPayProgress = false) to nextCommand
            }
            else -> {
                Timber.e("content is null")
                previousState to null
            }
        }
    }

    override fun processPaymentMethodCheck(
        previousState: ViewState,
        action: ScreenAction.PaymentMethodCheck
    ): Pair<ViewState, Command<ScreenAction>?> {
        // Without a committed method, nothing happens and no message is shown. Wallet payments go
        // through BiometricCheck; the others go to PayButtonClicked with the cart total, zero when
        // the cart has none.
        val paymentMethodType = previousState.listState.paymentMethod.method?.type
            ?: return previousState to null
        return previousState to if (paymentMethodType is PaymentMethod.Wallet) {
            actionCommand(ScreenAction.BiometricCheck(action.cart, action.pinState))
        } else {
            actionCommand(ScreenAction.PayButtonClicked(action.cart.totalPrice?.amount ?: BigDecimal.ZERO))
        }
    }

    /**
     * A loaded list is reopened as it is, with its last marks. Otherwise the methods are fetched,
     * and the dialog opens through PaymentMethodsStateUpdated for loading or error and through
     * PaymentMethodsUpdated for content.
     */
    override fun processPaymentMethodClicked(
        previousState: ViewState,
        action: ScreenAction.PaymentMethodClicked
    ): Pair<ViewState, Command<ScreenAction>?> =
        if (!previousState.paymentMethodDialogState.paymentMethodList.isNullOrEmpty()) {
            previousState.copy(
                paymentMethodDialogState = previousState.paymentMethodDialogState.copy(
                    isVisible = true,
                    isLoading = false
                )
            ) to null
        } else {
            previousState to command { orderCreationModel.fetchPaymentMethods() }
        }

    override fun processPaymentMethodDelete(
        previousState: ViewState,
        action: ScreenAction.PaymentMethodDelete
    ): Pair<ViewState, Command<ScreenAction>?> {
        // Only bound cards can be deleted: they open a confirmation that holds the binding id. Any
        // other method is ignored.
        return when (val type = action.paymentMethod.type) {
            is PaymentMethod.BindedCard -> {
                previousState.copy(
                    bindedCardDeletionDialogState = OrderDetailScreen.BindedCardDeletionDialogState(
                        type.bindingId
                    )
                ) to null
            }
            else -> previousState to null
        }
    }

    override fun processPaymentMethodDialogButton(
        previousState: ViewState,
        action: ScreenAction.PaymentMethodDialogButton
    ): Pair<ViewState, Command<ScreenAction>?> {
        // Commits the item marked selected in the dialog as the order's method, closes the dialog
        // and recomputes the pay button through Checkout. With no mark, the press is ignored.
        val paymentMethod = previousState.paymentMethodDialogState.paymentMethodList
            ?.firstOrNull { it.isSelected }
        if (paymentMethod == null) {
            return previousState to null
        }
        return previousState.copy(
            listState = previousState.listState.copy(
                paymentMethod = previousState.listState.paymentMethod.copy(
                    method = paymentMethod
                )
            ),
            paymentMethodDialogState = previousState.paymentMethodDialogState.copy(
                isVisible = false,
                isLoading = false
            )
        ) to actionCommand(ScreenAction.Checkout)
    }

    /**
     * Closing keeps the list and its marks, so reopening shows marks that may never have been
     * committed.
     */
    override fun processPaymentMethodDialogDismissed(
        previousState: ViewState,
        action: ScreenAction.PaymentMethodDialogDismissed
    ): Pair<ViewState, Command<ScreenAction>?> =
        previousState.copy(
            paymentMethodDialogState = previousState.paymentMethodDialogState.copy(
                isVisible = false,
                isLoading = false
            )
        ) to null

    /**
     * Refetches; the dialog then goes through the loading placeholders again.
     */
    override fun processPaymentMethodDialogErrorRetry(
        previousState: ViewState,
        action: ScreenAction.PaymentMethodDialogErrorRetry
    ): Pair<ViewState, Command<ScreenAction>?> = previousState to command { orderCreationModel.fetchPaymentMethods() }

    override fun processPaymentMethodSelected(
        previousState: ViewState,
        action: ScreenAction.PaymentMethodSelected
    ): Pair<ViewState, Command<ScreenAction>?> {
        // Before any wallet state has arrived, a fallback with NOT_FOUND and false flags is
        // checked instead.
        val walletState = previousState.walletState
            ?: WalletResponseState(WalletAccountResponse.NOT_FOUND, false, false)
        // Choosing the wallet can be refused. The first failing check closes the method dialog and
        // opens a wallet dialog whose button leads back to method selection. The checks run as: no
        // wallet, then insufficient funds on an unbound account, then NOT_AUTHORIZED. Example: a
        // balance of 100 for a 250 total passes when the account is bound.
        if (action.paymentMethod.type is PaymentMethod.Wallet) {
            when {
                walletState.isExists.not() -> {
                    return previousState.copy(
                        paymentMethodDialogState = previousState.paymentMethodDialogState.copy(
                            isVisible = false,
                        ),
                        walletDialogState = WalletDialogState.Visible(
                            resourceReader.getString(R.string.order_detail_wallet_not_exists_title),
                            resourceReader.getString(R.string.order_detail_wallet_not_exists_description),
                            resourceReader.getString(R.string.order_detail_button_change_payment_method)
                        )
                    ) to null
                }

                walletState.isEnoughFunds.not() && walletState.isAccountBound.not() -> {
                    return previousState.copy(
                        paymentMethodDialogState = previousState.paymentMethodDialogState.copy(
                            isVisible = false,
                        ),
                        walletDialogState = WalletDialogState.Visible(
                            resourceReader.getString(R.string.order_details_wallet_insufficient_funds_title),
                            resourceReader.getString(R.string.order_details_wallet_insufficient_funds_description),
                            resourceReader.getString(R.string.order_detail_button_change_payment_method)
                        )
                    ) to null
                }

                walletState.state == WalletAccountResponse.NOT_AUTHORIZED -> {
                    return previousState.copy(
                        paymentMethodDialogState = previousState.paymentMethodDialogState.copy(
                            isVisible = false,
                        ),
                        walletDialogState = WalletDialogState.Visible(
                            resourceReader.getString(R.string.order_details_wallet_not_authorized_title),
                            resourceReader.getString(R.string.order_details_wallet_not_authorized_description),
                            resourceReader.getString(R.string.order_detail_button_change_payment_method)
                        )
                    ) to null
                }
            }
        }
        // Marks only the item whose type and name both match the tapped one, and enables the
        // button only when an item is marked. Nothing is committed until
        // processPaymentMethodDialogButton.
        val options = previousState.paymentMethodDialogState
            .paymentMethodList
            ?.map {
                it.copy(
                    isSelected = it.type == action.paymentMethod.type &&
                        it.name == action.paymentMethod.name
                )
            }
        return previousState.copy(
            paymentMethodDialogState = previousState.paymentMethodDialogState.copy(
                paymentMethodList = options,
                buttonEnabled = options?.firstOrNull { it.isSelected }.isNotNull()
            )
        ) to null
    }

    override fun processPaymentMethodsStateUpdated(
        previousState: ViewState,
        action: ScreenAction.PaymentMethodsStateUpdated
    ): Pair<ViewState, Command<ScreenAction>?> {
        // Only loading and error arrive here, because the stream drops content; content comes
        // through PaymentMethodsUpdated.
        val newState = when {
            // Keeps the current list but opens the dialog in error form with a fixed message, not
            // the model's error text.
            action.state.isError -> previousState.copy(
                paymentMethodDialogState = previousState.paymentMethodDialogState.copy(
                    isVisible = true,
                    isLoading = false,
                    isError = true,
                    errorMessage = resourceReader.getString(R.string.payment_method_fetch_error)
                )
            )
            action.state.isLoading -> {
                // Placeholder items shown while the payment methods are loading
                val placeholders = ArrayList<PaymentMethodUi>()
                // Five placeholder items replace any list. The dialog's isLoading flag set here is
                // what lets the next PaymentMethodsUpdated replace them.
                for (i in 0 until 5) {
                    placeholders.add(
                        PaymentMethodUi(
                            PaymentMethod.CardOnDelivery,
                            "name$i",
                            0,
                            0,
                            true,
                            false,
                            false,
                            false,
                            true,
                            false
                        )
                    )
                }
                previousState.copy(
                    paymentMethodDialogState = PaymentMethodDialogState(
                        isVisible = true,
                        isLoading = true,
                        isError = false,
                        errorMessage = null,
                        paymentMethodList = placeholders,
                        buttonEnabled = false
                    )
                )
            }
            else -> previousState
        }
        return newState to null
    }

    override fun processPaymentMethodsUpdated(
        previousState: ViewState,
        action: ScreenAction.PaymentMethodsUpdated
    ): Pair<ViewState, Command<ScreenAction>?> {
        // Once a real list is loaded, later lists are ignored, so a Google Pay status or version
        // change after that leaves the dialog as it is. Only the initial null list or the loading
        // placeholders get replaced.
        if (previousState.paymentMethodDialogState.paymentMethodList.isNotNull() &&
            !previousState.paymentMethodDialogState.isLoading
        ) {
            return previousState to null
        }
        val selectedPaymentType = previousState.listState.paymentMethod.method
        // The item matching the committed method by type and name is marked selected, and every
        // other item is unmarked.
        val m = action.paymentMethods.map {
            if (it.type == selectedPaymentType?.type &&
                it.name == selectedPaymentType?.name
            ) {
                it.copy(isSelected = true)
            } else {
                it.copy(isSelected = false)
            }
        }

        // filterWalletState gets the current wallet state, which is null until the first
        // WalletState action.
        val filtered = m.filterWalletState(previousState.walletState)

        // Opens the dialog with the new list. The button starts enabled only when a method is
        // already committed.
        return previousState.copy(
            paymentMethodDialogState = previousState.paymentMethodDialogState.copy(
                paymentMethodList = filtered,
                isVisible = true,
                isLoading = false,
                isError = false,
                errorMessage = null,
                buttonEnabled = selectedPaymentType.isNotNull()
            )
        ) to null
    }

    /**
     * Refresh refetches only the payment methods; the cart is not reloaded here.
     */
    override fun processRefresh(
        previousState: ViewState,
        action: ScreenAction.Refresh
    ): Pair<ViewState, Command<ScreenAction>?> = previousState to command { orderCreationModel.fetchPaymentMethods() }

    override fun processReplacementOptionSelected(
        previousState: ViewState,
        action: ScreenAction.ReplacementOptionSelected
    ): Pair<ViewState, Command<ScreenAction>?> {
        // Options are matched by description, so every option sharing the tapped description is
        // marked. The button is enabled when at least one is marked.
        val newOptions =
            previousState.replacementOptions.options?.map {
                it.copy(isSelected = it.description == action.replacementOption.description)
            }
        return previousState.copy(
            replacementOptions = previousState.replacementOptions.copy(
                options = newOptions,
                buttonEnabled = newOptions?.any { it.isSelected } == true
            )
        ) to null
    }

    override fun processReplacementOptionsButtonClicked(
        previousState: ViewState,
        action: ScreenAction.ReplacementOptionsButtonClicked
    ): Pair<ViewState, Command<ScreenAction>?> {
        val replacement = previousState.replacementOptions.options?.firstOrNull { it.isSelected }
        return if (replacement != null) {
            // The chosen option carries the minimal package flag as it is at confirm time, so
            // toggling the switch afterwards does not change the stored option. The comment is
            // kept, and Checkout recomputes the pay button.
            val selectedReplacement = ReplacementOption(
                replacement.type,
                replacement.description,
                previousState.listState.packageState.minPackage
            )
            previousState.copy(
                listState = previousState.listState.copy(
                    replacementAndCommentState = previousState.listState.replacementAndCommentState.copy(
                        replacementOption = selectedReplacement,
                        comment = previousState.listState.replacementAndCommentState.comment
                    )
                ),
                replacementOptions = previousState.replacementOptions.copy(isVisible = false)
            ) to actionCommand(ScreenAction.Checkout)
        } else previousState to null
    }

    override fun processReplacementOptionsClicked(
        previousState: ViewState,
        action: ScreenAction.ReplacementOptionsClicked
    ): Pair<ViewState, Command<ScreenAction>?> {
        // Always refetches. The dialog opens when the replacementOptions stream emits, through
        // processReplacementOptionsState.
        return previousState to command { orderCreationModel.fetchReplacementOptions() }
    }

    override fun processReplacementOptionsDialogDismissed(
        previousState: ViewState,
        action: ScreenAction.ReplacementOptionsDialogDismissed
    ): Pair<ViewState, Command<ScreenAction>?> {
        // Hides the dialog but keeps its options, so the next fetch replaces them.
        return previousState.copy(
            replacementOptions = previousState.replacementOptions.copy(
                isVisible = false,
                isLoading = false
            )
        ) to null
    }

    override fun processReplacementOptionsState(
        previousState: ViewState,
        action: ScreenAction.ReplacementOptionsState
    ): Pair<ViewState, Command<ScreenAction>?> {
        val state =
            when {
                // The content list already has the cart's option marked, so the button starts
                // enabled when the cart has one.
                action.lceState.isContent -> {
                    val st = action.lceState.asContent()
                    previousState.copy(
                        replacementOptions = ReplacementOptionsDialogState(
                            isVisible = true,
                            isLoading = false,
                            options = st,
                            buttonEnabled = st.any { it.isSelected }
                        )
                    )
                }
                // An error closes the dialog, drops its options and shows the error text when
                // there is one.
                action.lceState.isError -> {
                    previousState.copy(
                        snackbarMessage = action.lceState.error?.let { SingleEvent(it) },
                        replacementOptions = ReplacementOptionsDialogState(
                            isVisible = false,
                            isLoading = false,
                            options = null,
                            buttonEnabled = false
                        )
                    )
                }
                else -> {
                    // Placeholder options shown while loading
                    val stub = ArrayList<ReplacementOptionUi>()
                    // Every state other than content or error, loading included, shows four
                    // unselected stub options with isLoading set and the button disabled.
                    for (i in 0 until 4) {
                        stub.add(ReplacementOptionUi(false, "type$i", "content$i"))
                    }
                    previousState.copy(
                        replacementOptions = ReplacementOptionsDialogState(
                            isVisible = true,
                            isLoading = true,
                            options = stub,
                            buttonEnabled = false
                        )
                    )
                }
            }
        return state to null
    }

    override fun processSbpPayResult(
        previousState: ViewState,
        action: ScreenAction.SbpPayResult
    ): Pair<ViewState, Command<ScreenAction>?> {
        // Ignored unless an SBP payment has left sbpPayState. Clearing that state afterwards makes
        // a repeated result a no-op.
        val sbpPayState = previousState.sbpPayState ?: return previousState to null
        // The SbpInfo result screen gets no total and no message, only the SBP method type.
        val push = router.pushListAndRemoveUntil(
            listOf(
                SparRoute.GoShopOrdersHistory(),
                SparRoute.GoOrderDetail(sbpPayState.orderId),
                SparRoute.GoPaymentResult(
                    SparRoute.GoPaymentResult.ResultType.SbpInfo,
                    null,
                    PaymentMethodType.SBP,
                    null
                )
            )
        ) { isGoRootPath(it) }
        return previousState.copy(sbpPayState = null) to command { push() }
    }

    override fun processSelectRecipientClicked(
        previousState: ViewState,
        action: ScreenAction.SelectRecipientClicked
    ): Pair<ViewState, Command<ScreenAction>?> =
        if (previousState.customerDialogState.customersList.isEmpty()) {
            previousState to command { orderCreationModel.fetchCustomers() }
        } else {
            previousState.copy(
                customerDialogState = CustomerDialogState(
                    isVisible = true,
                    state = CustomerDialogState.State.CustomerList(
                        customers = previousState.customerDialogState.customersList,
                        selected = action.selected
                    ),
                    customersList = previousState.customerDialogState.customersList,
                    buttonState = CustomerDialogState.ButtonState.Disabled
                )
            ) to null
        }

    override fun processShoppingCartLoadingUpdated(
        previousState: ViewState,
        action: ScreenAction.ShoppingCartLoadingUpdated
    ): Pair<ViewState, Command<ScreenAction>?> {
        // Loading puts the address and order info into loading form and clears the screen error.
        // An error only sets isError and keeps the previous values. Content is ignored here,
        // because the cart itself comes through ShoppingCartUpdated.
        val newState = when {
            action.lce.isLoading -> {
                previousState.copy(
                    isError = false,
                    listState = previousState.listState.copy(
                        addressState = previousState.listState.addressState.copy(
                            isLoading = true
                        ),
                        orderInfoState = previousState.listState.orderInfoState.copy(
                            isLoading = true
                        )
                    )
                )
            }
            action.lce.isError -> previousState.copy(
                isError = true
            )
            else -> previousState
        }
        return newState to null
    }

    override fun processShoppingCartUpdated(
        previousState: ViewState,
        action: ScreenAction.ShoppingCartUpdated
    ): Pair<ViewState, Command<ScreenAction>?> {
        val items = action.shoppingCart.items
        val discount = action.shoppingCart.discountTotalPrice?.amount ?: BigDecimal.ZERO
        val totalPrice = action.shoppingCart.totalPrice?.amount ?: BigDecimal.ZERO
        val delivery = action.shoppingCart.shippingPrice?.amount ?: BigDecimal.ZERO
        val assembly = action.shoppingCart.assemblyPrice?.amount ?: BigDecimal.ZERO
        // Worked example: a total of 1000, discount 100, delivery 150 and assembly 50 give a cost
        // of 900 and a shown total of 1100. price shows the 1000 before discount. The discount
        // text gets a leading minus only when it is non-zero. Missing amounts count as zero, and a
        // cart without items shows "0" products and zero weight.
        val cost = totalPrice - discount
        val orderInfoState = OrderInfoState(
            isLoading = false,
            productsCount = items?.size?.toString() ?: "0",
            price = moneyToTextTransformer.format(
                totalPrice,
                action.shoppingCart.currency
            ),
            deliveryPrice = moneyToTextTransformer.format(
                delivery,
                action.shoppingCart.currency
            ),
            assemblyPrice = moneyToTextTransformer.format(
                assembly,
                action.shoppingCart.currency
            ),
            totalDiscrount = "${if (discount.signum() != 0) "-" else ""}${moneyToTextTransformer.format(
                discount,
                action.shoppingCart.currency
            )}",
            totalPrice = moneyToTextTransformer.format(
                cost + delivery + assembly,
                action.shoppingCart.currency
            ),
            weight = items?.calculateWeight() ?: 0f
        )
        // A replacement option chosen on this screen wins over the cart's; the cart's option is
        // used only while none has been chosen.
        val replacementOption = previousState.listState.replacementAndCommentState.replacementOption
        val shippingAddress = action.shoppingCart.shippingAddress
        // Address details, recipient name and order info are taken from every cart emission, which
        // overwrites unsaved edits to flat, entrance and floor. The package keeps its previous
        // value only when the cart has none. Checkout then recomputes the pay button.
        return previousState.copy(
            listState = previousState.listState.copy(
                addressState = previousState.listState.addressState.copy(
                    isLoading = false,
                    address = shippingAddress?.shortAddress ?: "",
                    flat = shippingAddress?.flat,
                    entrance = shippingAddress?.entrance,
                    floor = shippingAddress?.floor
                ),
                recipientState = previousState.listState.recipientState.copy(
                    value = action.shoppingCart.customer.fullName
                ),
                replacementAndCommentState =
                previousState.listState.replacementAndCommentState.copy(
                    replacementOption = if (replacementOption.isNull()) {
                        action.shoppingCart.replacementOption
                    } else {
                        replacementOption
                    }
                ),
                orderInfoState = orderInfoState,
                packageState = action.shoppingCart.orderPackage
                    ?: previousState.listState.packageState
            )
        ) to actionCommand(ScreenAction.Checkout)
    }

    override fun processShowInfoDialog(
        previousState: ViewState,
        action: ScreenAction.ShowInfoDialog
    ): Pair<ViewState, Command<ScreenAction>?> =
        previousState.copy(isInfoDialogVisible = action.isVisible) to null

    /**
     * Flips the local minimal package flag. Within this presenter it is read only when a
     * replacement option is confirmed.
     */
    override fun processUpdateMinimalPackageValue(
        previousState: ViewState,
        action: ScreenAction.UpdateMinimalPackageValue
    ): Pair<ViewState, Command<ScreenAction>?> =
        previousState.copy(
            listState = previousState.listState.copy(
                packageState = previousState.listState.packageState.copy(
                    minPackage = !previousState.listState.packageState.minPackage
                )
            )
        ) to null

    /**
     * Hides the wallet dialog and reopens payment method selection so that another method can be
     * picked.
     */
    override fun processWalletDialogButton(
        previousState: ViewState,
        action: ScreenAction.WalletDialogButton
    ): Pair<ViewState, Command<ScreenAction>?> =
        previousState.copy(
            walletDialogState = WalletDialogState.Gone
        ) to actionCommand(ScreenAction.PaymentMethodClicked)

    /**
     * Hides the dialog. The wallet was never marked, so nothing changes in the method list or the
     * committed method.
     */
    override fun processWalletDialogDismissed(
        previousState: ViewState,
        action: ScreenAction.WalletDialogDismissed
    ): Pair<ViewState, Command<ScreenAction>?> =
        previousState.copy(
            walletDialogState = WalletDialogState.Gone
        ) to null

    override fun processWalletPay(
        previousState: ViewState,
        action: ScreenAction.WalletPay
    ): Pair<ViewState, Command<ScreenAction>?> {
        val encrypted = action.encrypted
        val sign = action.sign
        // Both the encrypted payload and the signature are needed to pay with the wallet. A pair
        // of nulls from a failed QR lookup shows the QR error snackbar instead.
        return if (encrypted != null &&
            sign != null
        ) {
            previousState to command { orderCreationModel.payOrder(PaymentMethod.Wallet(encrypted, sign)) }
        } else {
            previousState.copy(
                snackbarMessage = SingleEvent(resourceReader.getString(R.string.error_qr_code))
            ) to null
        }
    }

    override fun processWalletState(
        previousState: ViewState,
        action: ScreenAction.WalletState
    ): Pair<ViewState, Command<ScreenAction>?> {
        // Stores the wallet state that processPaymentMethodSelected and
        // processPaymentMethodsUpdated read; it does not change any dialog itself.
        return previousState.copy(
            walletState = action.state
        ) to null
    }

    override fun createInitialState(): ViewState {
        // The payment list starts as null, so the first PaymentMethodsUpdated is accepted. The
        // replacement option and payment method start null and the comment empty, so the pay
        // button stays disabled until a cart and a method arrive. Error texts come from
        // dynamicResourceReader and the other labels from string resources.
        return ViewState(
            listState = ListState(
                addressState = AddressState.EMPTY,
                recipientState = RecipientState(
                    resourceReader.getString(R.string.order_creation_recipient),
                    resourceReader.getString(R.string.order_creation_recipient_hint),
                    null
                ),
                replacementAndCommentState = ReplacementAndCommentState(
                    resourceReader.getString(R.string.order_creation_replacement_option),
                    resourceReader.getString(R.string.order_creation_replacement_option_hint),
                    null,
                    ""
                ),
                paymentMethod = PaymentMethodState(
                    resourceReader.getString(R.string.order_creation_payment_method),
                    resourceReader.getString(R.string.order_creation_payment_method_hint),
                    null
                ),
                orderInfoState = OrderInfoState.EMPTY,
                packageState = OrderPackage.EMPTY
            ),
            paymentMethodDialogState = PaymentMethodDialogState(
                isVisible = false,
                isLoading = false,
                isError = false,
                errorMessage = null,
                paymentMethodList = null,
                buttonEnabled = false
            ),
            replacementOptions = ReplacementOptionsDialogState(
                isVisible = false,
                isLoading = false,
                options = null,
                buttonEnabled = false
            ),
            isPayButtonEnabled = false,
            snackbarMessage = null,
            customerDialogState = CustomerDialogState.EMPTY,
            isError = false,
            googlePayDialogState = null,
            toast = null,
            errorItem = ErrorItem(
                dynamicResourceReader.getTextById(DefaultDynamicTextIds.MAIN_SCREEN_BASE_ERROR_TITLE),
                dynamicResourceReader
                    .getTextById(DefaultDynamicTextIds.MAIN_SCREEN_BASE_ERROR_DESCRIPTION),
                dynamicResourceReader.getTextById(DefaultDynamicTextIds.MAIN_SCREEN_BASE_ERROR_BUTTON)
            )
        )
    }

    /**
     * Every action, whether it comes from createIntents or from an actionCommand, goes through
     * actionsReducer, which returns the next state and an optional command.
     */
    override fun reduceViewState(
        previousState: ViewState,
        action: ScreenAction
    ): Pair<ViewState, Command<ScreenAction>?> = actionsReducer.reduce(previousState, action)
}
