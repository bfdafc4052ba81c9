package com.selsalix.ui_scan_and_go.step_two

import com.selsalix.domain_scan_and_go.manzana_controller.ManzanaControllerModel
import com.selsalix.domain_scan_and_go.product_bucket.ProductBucketScreenModel
import com.selsalix.domain_scan_and_go.product_screen.ProductScreenModel
import com.selsalix.ui_scan_and_go.R
import com.selsalix.ui_scan_and_go.step_two.mappers.toUiModel
import com.selsalix.ui_scan_and_go.step_two.models.PaymentMethodUi
import com.selsalix.ui_scan_and_go.step_two.models.PaymentTypeUi
import com.selsalix.ui_scan_and_go.step_two.models.toMethod
import com.selsalix.ui_scan_and_go.step_two.models.toUiModel
import com.selsalix.ui_scan_and_go.step_two.payment_methods.BindedCardUi
import com.selsalix.ui_scan_and_go.step_two.payment_methods.toPaymentMethodUi
import com.selsalix.ui_scan_and_go.step_two.payment_methods.toUiModel
import io.reactivex.Observable
import javax.inject.Inject
import app.intents.CardErrorNavigation
import app.intents.CardSuccessNavigation
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.core.util.correctEmail
import ru.ralvodex.base.core.util.withBootstrap
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.base.ui.mvi.core.BaseDispatchingMviPresenter
import ru.ralvodex.base.ui.mvi.core.actionCommand
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.domain.deeplinks.DeeplinksModel
import ru.ralvodex.dallavik.domain.entities.calsalio.BonusesDTO
import ru.ralvodex.dallavik.domain.entities.calsalio.CardDTO
import ru.ralvodex.dallavik.domain.entities.calsalio.PaymentTypeDTO
import ru.ralvodex.dallavik.domain.entities.calsalio.SavedSecondStepState
import ru.ralvodex.dallavik.domain.entities.calsalio.ScanGoWebPayData
import ru.ralvodex.dallavik.ui.routing.SparRoute
import java.math.BigDecimal

/**
 * MVI presenter for this screen. The key carries values handed over from the previous screen:
 * saved second-step state, timer state, bucket id, clone flag and payment-attempt flag. The two
 * models marked internal are visible to other code in the module. The process overrides below
 * implement ActionReceiver, and each takes the previous state and one action and returns the next
 * state paired with an optional follow-up.
 */
class SecondStepProductBucketPresenter @Inject constructor(
    internal val productBucketScreenModel: ProductBucketScreenModel,
    private val productScreenModel: ProductScreenModel,
    internal val manzanaModel: ManzanaControllerModel,
    private val router: Router<SparRoute, RouteContext>,
    private val resourceReader: ResourceReader,
    private val key: SecondStepProductBucketKey,
    private val deeplinksModel: DeeplinksModel,
    schedulers: AppSchedulers,
) : BaseDispatchingMviPresenter<SecondStepProductBucketScreen.View, SecondStepProductBucketScreen.ViewState, Action>(
    schedulers
), ActionReceiver {

    /**
     * Built once, with this presenter as the receiver. Its reduce is the only thing
     * reduceViewState calls, so every action goes through this object.
     */
    val actionsReducer = ActionsReducer.Builder().receiver(this).build()

    /**
     * The second element of the returned pair is an optional follow-up that yields the next
     * Action. A null pair element means the action ends with the state change alone.
     */
    override fun reduceViewState(
        previousState: SecondStepProductBucketScreen.ViewState,
        action: Action,
    ): Pair<SecondStepProductBucketScreen.ViewState, (() -> Action?)?> {
        return actionsReducer.reduce(previousState, action)
    }

    /**
     * Restores the screen from the key. When savedSecondStepState is null, email, coupons,
     * selected method, bonuses and friend card all start empty, and checkPaymentEnabledAtStart is
     * false. The cursor is placed after the restored email, so an email of 11 characters gives
     * cursorPosition 11. Saved entered bonuses are kept as text in enteredBonusesAtStart, and
     * processGetBonusesAtStart parses them later.
     */
    override fun createInitialState(): SecondStepProductBucketScreen.ViewState {
        return SecondStepProductBucketScreen.ViewState(
            emailState = SecondStepProductBucketScreen.EmailState(
                emailEntered = key.savedSecondStepState?.enteredEmail,
                cursorPosition = key.savedSecondStepState?.enteredEmail?.length
            ),
            timerState = SecondStepProductBucketScreen.TimerState(
                initialTime = key.timerState?.initialTime,
                isEnabled = key.timerState?.isEnabled
            ),
            needClone = key.needClone,
            bucketId = key.bucketId,
            coupons = key.savedSecondStepState?.coupons,
            selectedPaymentMethod =
            // saved card
            if (key.savedSecondStepState?.bindedCard != null) {
                // Rebuilds a binded card selection. A missing card field becomes an empty string,
                // and iconRes falls back to 0. Only this restored card is marked deletable, while
                // the other saved methods are not.
                PaymentMethodUi(
                    title = key.savedSecondStepState?.title.orEmpty(),
                    type = PaymentTypeUi.Card(
                        BindedCardUi(
                            bindingId = key.savedSecondStepState?.bindedCard?.bindingId.orEmpty(),
                            maskedPan = key.savedSecondStepState?.bindedCard?.maskedPan.orEmpty(),
                            expiryDate = key.savedSecondStepState?.bindedCard?.expiryDate.orEmpty(),
                            paymentWay = key.savedSecondStepState?.bindedCard?.paymentWay.orEmpty(),
                            paymentSystem = when (key.savedSecondStepState!!.bindedCard!!.cardIconRes) {
                                // The payment system name is recovered from the saved icon
                                // resource, which processGoToCouponScreen stores in CardDTO. Any
                                // icon outside these six maps to null.
                                R.drawable.ic_pay_visa -> "VISA"
                                R.drawable.ic_pay_master_card -> "MASTERCARD"
                                R.drawable.ic_pay_american_express -> "AMEX"
                                R.drawable.ic_pay_jcb -> "JCB"
                                R.drawable.ic_pay_cup -> "CUP"
                                R.drawable.ic_pay_mir -> "MIR"
                                else -> null
                            }
                        )
                    ),
                    iconRes = key.savedSecondStepState?.bindedCard?.cardIconRes ?: 0,
                    canBeDeleted = true
                )
            } else if (key.savedSecondStepState != null) {
                // other methods
                PaymentMethodUi(
                    title = key.savedSecondStepState?.title.orEmpty(),
                    type = when (key.savedSecondStepState?.type) {
                        // Only a saved Sbp type comes back as Sbp. Every other saved type,
                        // including Card without a bindedCard and a null type, is restored as
                        // NewCard.
                        PaymentTypeDTO.Sbp -> PaymentTypeUi.Sbp
                        else -> PaymentTypeUi.NewCard
                    },
                    iconRes = null,
                    canBeDeleted = false
                )
            } else {
                // With nothing saved, no method is selected. ChangePaymentButtonState keeps the
                // button disabled until one is chosen.
                null
            },
            isPaymentAttemptWas = key.isPaymentAttemptWas,
            bonusesState = key.savedSecondStepState?.bonuses?.let { dto ->
                SecondStepProductBucketScreen.BonusesState(
                    bonusesAvailable = dto.availableBonuses,
                    isActivated = dto.isActivated == true
                )
            },
            enteredBonusesAtStart = key.savedSecondStepState?.bonuses?.enteredBonuses?.toString(),
            checkPaymentEnabledAtStart = key.savedSecondStepState != null,
            friendCard = key.savedSecondStepState?.cardNumber,
        )

    }

    /**
     * Model streams come first, then view intents. A stream passed to withBootstrap comes with the
     * model call that requests its data: user info, token, friend card number and available
     * methods. Card balance, sold price, binded cards, purchase status, cloned bucket and order
     * status have no request here and only map what their models emit.
     */
    override fun createIntents(): List<Observable<out Action>> = listOf(
        // User info
        productBucketScreenModel.userInfo
            .map { GetUserInfo(it) }
            .withBootstrap { productBucketScreenModel.fetchUserInfo() },
        // Token request
        productBucketScreenModel.token
            .map { GetToken(it) }
            .withBootstrap { productBucketScreenModel.tokenRequest() },
        // FriendCard request
        manzanaModel.cardNumber
            .map { OnFetchFriendCardNumber(it) }
            .withBootstrap {
                // The card number request is keyed by the bucket id from the key, converted to
                // text. It is not keyed by the bucketId in the view state, which
                // processFetchClonedBucket may replace later.
                manzanaModel.fetchCardNumber(key.bucketId.toString())
            },
        // FriendCard balance
        manzanaModel.cardBalance
            .map { OnFetchCardBalance(it) },
        // Sold price request
        manzanaModel.soldPriceForBucket
            .map { OnFetchSoldPrice(it) },
        // Available payment methods request
        productBucketScreenModel.availableMethods
            .map { GetAvailableMethods(it) }
            .withBootstrap { productBucketScreenModel.fetchAvailableMethods() },
        // Binded cards
        productBucketScreenModel.bindedCards
            .map { GetBindedCards(it) },
        // purchase status
        productBucketScreenModel.purchaseStatus
            .map { FetchPaymentUrl(it) },
        // cloned buckets
        productBucketScreenModel.clonedBucket
            .map { FetchClonedBucket(it) },
    ) +
            // Payment method related
            listOf(
                intent { it.onPaymentMethodSelected }
                    .map { PaymentMethodSelected(it) },
                intent { it.onPaymentMethodChooserClicked }
                    .map { PaymentMethodChooserClicked },
                intent { it.onPaymentMethodApproved }
                    .map { PaymentMethodApproved },
                intent { it.onPaymentMethodRemoved }
                    .map { PaymentMethodRemoved(it) },

                intent { it.onPaymentMethodsDialogDismissed }
                    .map { PaymentMethodsDialogDismissed }
            ) +
            listOf(
                intent { it.goToFirstStep() }
                    .map { GoToFirstStep },
                intent { it.purchase() }
                    .map { PurchaseClick },
                intent { it.goToCouponScreen() }
                    .map { GoToCouponScreen },
                intent { it.goToProductBucket() }
                    .map { GoToProductBucket },
                intent { it.goToWebPage() }
                    .map { GoToWebPage },
                intent { it.checkOrderStatus() }
                    .map { CheckOrderStatus }
            ) +
            listOf(
                productBucketScreenModel.orderStatus
                    .map { FetchOrderStatus(it) },
                intent { it.goBackToPaymentMethods() }
                    .map { GoBackToPaymentMethods },
                intent { it.onSaveNewEmailAccepted() }
                    .map { SaveNewEmail },
                intent { it.onLeaveOldEmailAccepted() }
                    .map { LeaveOldEmail }
            ) +
            listOf(
                intent { it.updateEmail() }
                    .map { UpdateEmail(it) },
                intent { it.onBonusesActivated }
                    .map { OnBonusesActivated(it) },
                intent { it.onBonusesEntered }
                    .map { OnBonusesEntered(it) },
                intent { it.dismissSnackbar() }
                    .map { HideWaitOrderSnackbar },
                intent { it.onCardDeletionDialogAccepted }
                    .map { CardDeletionDialogAccept(it) },
                intent { it.onCardDeletionDialogDeclined }
                    .map { CardDeletionDialogDecline },
                intent { it.cloneByKey() }
                    .map { GetNewBucket },
                intent { it.changePaymentButtonState() }
                    .map { ChangePaymentButtonState },
                intent { it.bonusesAtStart() }
                    .map { GetBonusesAtStart },
                intent { it.timeToTransaction() }
                    .map { TimeToTransaction(it) },
                intent { it.resumeTimer() }
                    .map { ResumedTimer(it) }
            )

    /**
     * The method list is built in processGetAllPaymentMethods rather than here, because it also
     * needs availableMethods from the state.
     */
    override fun processGetBindedCards(
        previousState: SecondStepProductBucketScreen.ViewState,
        action: GetBindedCards
    ): Pair<SecondStepProductBucketScreen.ViewState, (() -> Action?)?> {
        val bindedCards = action.bindedCards
        // Loading and error leave the state unchanged. Success forwards the list, which may be
        // null, to GetAllPaymentMethods; an error forwards null, so the other methods are listed.
        return if (bindedCards.isLoading) {
            previousState to null
        } else if (bindedCards.isError) {
            previousState to actionCommand(GetAllPaymentMethods(bindedCards = null))
        } else {
            previousState to actionCommand(
                GetAllPaymentMethods(bindedCards = bindedCards.content?.map { bindedCardDTO ->
                    bindedCardDTO.toUiModel()
                })
            )
        }
    }

    /**
     * Rebuilds paymentMethods from scratch in a fixed order: SBP first, then each binded card,
     * then the online new-card option. It reads availableMethods from the state, so SBP and new
     * card appear only after processGetAvailableMethods has stored them. For example, SBP enabled,
     * POS disabled and two cards give the list SBP, card1, card2.
     */
    override fun processGetAllPaymentMethods(
        previousState: SecondStepProductBucketScreen.ViewState,
        action: GetAllPaymentMethods
    ): Pair<SecondStepProductBucketScreen.ViewState, (() -> Action?)?> {
        val allPaymentMethods: MutableList<PaymentMethodUi> =
            mutableListOf()
        // The condition holds only when availableMethods is non-null and has at least one enabled
        // entry whose payMethod is exactly SBP. Several such entries still add a single SBP
        // option.
        if (previousState.availableMethods?.filter { method -> method.payMethod == "SBP" && method.isEnabled }
                .isNullOrEmpty().not()
        ) {
            allPaymentMethods.add(
                PaymentMethodUi(
                    title = resourceReader.getString(R.string.process_order_pay_sbp),
                    type = PaymentTypeUi.Sbp,
                    iconRes = R.drawable.ic_sbp,
                    canBeDeleted = false,
                    enabled = true
                )
            )
        }
        // A null or empty card list adds nothing, so an error in processGetBindedCards leaves only
        // the SBP and new-card options.
        if (action.bindedCards?.isNotEmpty() == true) {
            allPaymentMethods.addAll(
                action.bindedCards.map { bindedCardsUI ->
                    bindedCardsUI.toPaymentMethodUi()
                }
            )
        }
        // An enabled POS entry adds the new-card option, with no icon.
        if (previousState.availableMethods?.filter { method -> method.payMethod == "POS" && method.isEnabled }
                .isNullOrEmpty().not()
        ) {
            allPaymentMethods.add(
                PaymentMethodUi(
                    title = resourceReader.getString(R.string.process_order_pay_new_cart_online),
                    type = PaymentTypeUi.NewCard,
                    canBeDeleted = false,
                    enabled = true
                )
            )
        }
        // The selected method is not touched, so a selection that is no longer in the list stays
        // selected.
        return previousState.copy(paymentMethods = allPaymentMethods) to null
    }

    /**
     * On success, availableMethods is stored and the work is handed to GetAvailableMethodsCommand.
     * The command receives previousState, the state from before availableMethods was set, with
     * this presenter as its receiver.
     */
    override fun processGetAvailableMethods(
        previousState: SecondStepProductBucketScreen.ViewState,
        action: GetAvailableMethods
    ): Pair<SecondStepProductBucketScreen.ViewState, (() -> Action?)?> {
        val methods = action.methods
        return if (methods.isLoading) {
            // Loading and error both keep the state and send no follow-up, so after an error
            // availableMethods keeps whatever it held before, which is null at start.
            previousState to null
        } else if (methods.isError) {
            previousState to null
        } else {
            previousState.copy(availableMethods = methods.content) to
                    GetAvailableMethodsCommand(
                        result = null,
                        state = previousState,
                        presenter = this
                    )
        }
    }

    /**
     * Applies the bonuses restored from the coupon screen once. The text was made from a Double in
     * createInitialState, so 50.0 is saved as "50.0" and parsed back to 50.0. If bonusesState is
     * null the value is dropped. enteredBonusesAtStart is cleared either way, and
     * CheckIsBonusValid then sets isValid.
     */
    override fun processGetBonusesAtStart(
        previousState: SecondStepProductBucketScreen.ViewState,
        action: GetBonusesAtStart
    ): Pair<SecondStepProductBucketScreen.ViewState, (() -> Action?)?> {
        return previousState.copy(
            bonusesState = previousState.bonusesState?.copy(
                bonusesEntered = previousState.enteredBonusesAtStart?.toDouble()
            ),
            enteredBonusesAtStart = null
        ) to actionCommand(CheckIsBonusValid)
    }

    /**
     * Stores the friend card number in the state, then passes the whole action to
     * GetCardBalanceCommand together with previousState, which does not yet hold the new number.
     */
    override fun processGetCardBalance(
        previousState: SecondStepProductBucketScreen.ViewState,
        action: GetCardBalance
    ): Pair<SecondStepProductBucketScreen.ViewState, (() -> Action?)?> {
        return previousState.copy(friendCard = action.friendCardNumber) to
                GetCardBalanceCommand(
                    result = null,
                    balance = action,
                    presenter = this,
                    state = previousState
                )
    }

    /**
     * On success with a card number, the follow-up is GetCardBalance for that number and the
     * bucketId currently in the state. If the content or its card number is null, the value given
     * to actionCommand is null.
     */
    override fun processOnFetchFriendCardNumber(
        previousState: SecondStepProductBucketScreen.ViewState,
        action: OnFetchFriendCardNumber
    ): Pair<SecondStepProductBucketScreen.ViewState, (() -> Action?)?> {
        val card = action.card
        return if (card.isLoading) {
            previousState to null
        } else if (card.isError) {
            previousState to null
        } else {
            previousState to actionCommand(
                card.content?.cardNumber?.let { cardNumber ->
                    GetCardBalance(
                        friendCardNumber = cardNumber,
                        bucketId = previousState.bucketId.toString()
                    )
                }
            )
        }
    }

    /**
     * Only successful content moves on, as OnCardBalanceFetched. Loading and error change nothing.
     */
    override fun processOnFetchCardBalance(
        previousState: SecondStepProductBucketScreen.ViewState,
        action: OnFetchCardBalance
    ): Pair<SecondStepProductBucketScreen.ViewState, (() -> Action?)?> {
        val cardBalance = action.cardBalance
        return if (cardBalance.isLoading) {
            previousState to null
        } else if (cardBalance.isError) {
            previousState to null
        } else {
            previousState to actionCommand(cardBalance.content?.let { OnCardBalanceFetched(it) })
        }
    }

    /**
     * Sets the available bonuses from the card balance and creates a BonusesState when none exists
     * yet, so bonuses can appear without any saved state. The full coupon list is replaced by the
     * fetched one, and that list is what processGoToCouponScreen checks. CardBalanceFetchedCommand
     * receives previousState.
     */
    override fun processOnCardBalanceFetched(
        previousState: SecondStepProductBucketScreen.ViewState,
        action: OnCardBalanceFetched
    ): Pair<SecondStepProductBucketScreen.ViewState, (() -> Action?)?> {
        return previousState.copy(
            bonusesState =
            previousState.bonusesState?.copy(
                bonusesAvailable = action.manzana.card.balance,
            ) ?: SecondStepProductBucketScreen.BonusesState(bonusesAvailable = action.manzana.card.balance),
            fullCouponsList = action.manzana.coupons
        ) to CardBalanceFetchedCommand(
            result = null,
            presenter = this,
            state = previousState
        )
    }

    /**
     * Maps the sold price result. On error, the message is shown through errorText unless it
     * contains the fixed text in the condition, in which case the state is kept.
     */
    override fun processOnFetchSoldPrice(
        previousState: SecondStepProductBucketScreen.ViewState,
        action: OnFetchSoldPrice
    ): Pair<SecondStepProductBucketScreen.ViewState, (() -> Action?)?> {
        val manzana = action.manzana
        return if (manzana.isLoading) {
            previousState to null
        } else if (manzana.isError) {
            val throwable = manzana.error
            // Comparing with == false also skips the error text when the throwable or its message
            // is null, because null == false is false and the else branch keeps the state
            // unchanged.
            if (throwable?.message?.contains("Корзина сформирована и защищена от модификации.") == false)
                previousState.copy(
                    errorText = manzana.error?.message
                ) to null
            else previousState to null
        } else {
            // Successful content is mapped to its UI model and displayed through DisplayPrices.
            // Null content gives actionCommand a null value.
            previousState to
                    actionCommand(
                        manzana.content
                            ?.toUiModel()
                            ?.let { DisplayPrices(it) }
                    )
        }
    }

    /**
     * The PriceState is built anew each time, so payByBonuses from the server replaces any zero
     * set earlier by ChangePaymentButtonState. finalSum comes from the provisional amount.
     */
    override fun processDisplayPrices(
        previousState: SecondStepProductBucketScreen.ViewState,
        action: DisplayPrices
    ): Pair<SecondStepProductBucketScreen.ViewState, (() -> Action?)?> {
        val pricesState =
            SecondStepProductBucketScreen.PriceState(
                sumWithoutDiscount = action.manzana.totalSum,
                discountSum = action.manzana.discount,
                finalSum = action.manzana.provisionalAmount,
                countOfProducts = action.manzana.numberOfProducts,
                payByBonuses = action.manzana.payByBonuses
            )
        return previousState.copy(priceState = pricesState) to
                null
    }

    /**
     * The token is stored only on success. Loading and error leave the earlier token in place.
     */
    override fun processGetToken(
        previousState: SecondStepProductBucketScreen.ViewState,
        action: GetToken
    ): Pair<SecondStepProductBucketScreen.ViewState, (() -> Action?)?> {
        val token = action.token
        return if (token.isLoading) {
            previousState to null
        } else if (token.isError) {
            previousState to null
        } else {
            previousState.copy(token = token.content) to null
        }
    }

    /**
     * On success, the entered email is replaced by the profile email, even one restored from the
     * saved state, and emailSaved is set to the same value. Right after this they are equal, so
     * processPurchaseClick will not ask about saving the email unless the user edits it. The
     * button state is then recomputed.
     */
    override fun processGetUserInfo(
        previousState: SecondStepProductBucketScreen.ViewState,
        action: GetUserInfo
    ): Pair<SecondStepProductBucketScreen.ViewState, (() -> Action?)?> {
        val userInfo = action.userInfo
        return if (userInfo.isLoading) {
            previousState to null
        } else if (userInfo.isError) {
            previousState to null
        } else {
            previousState.copy(
                emailState = SecondStepProductBucketScreen.EmailState(
                    emailEntered = userInfo.content?.email,
                    cursorPosition = userInfo.content?.email?.length
                ),
                emailSaved = userInfo.content?.email
            ) to actionCommand(ChangePaymentButtonState)
        }
    }

    /**
     * Only runs when a bucket id is known. It starts the transaction timer at 180000 ms, clears
     * needClone, and passes productScreenModel.lastShopId to GetNewBucketCommand as newBucketId,
     * together with previousState.
     */
    override fun processGetNewBucket(
        previousState: SecondStepProductBucketScreen.ViewState,
        action: GetNewBucket
    ): Pair<SecondStepProductBucketScreen.ViewState, (() -> Action?)?> {
        val finalBucketId = productScreenModel.lastShopId
        if (previousState.bucketId != null)
            return previousState.copy(
                timerState = SecondStepProductBucketScreen.TimerState(
                    // three minutes
                    initialTime = 180000L,
                    isEnabled = true
                ),
                needClone = false
            ) to GetNewBucketCommand(
                result = null,
                presenter = this,
                newBucketId = finalBucketId,
                state = previousState
            )
        // Without a bucket id, neither the timer nor the command is started.
        return previousState to null
    }

    /**
     * Sends the bonus amount from countBonuses and the selected coupons, which may be null, for
     * the current bucket and friend card. Until both the bucket id and the friend card number are
     * known, nothing is sent.
     */
    override fun processPatchToManzana(
        previousState: SecondStepProductBucketScreen.ViewState,
        action: PatchToManzana
    ): Pair<SecondStepProductBucketScreen.ViewState, (() -> Action?)?> {
        val bId = previousState.bucketId
        val bn = previousState.friendCard
        val bb = previousState.countBonuses()
        val listCoupons = previousState.coupons
        return if (bId != null && bn != null) {
            previousState to
                    PatchToManzanaCommand(
                        result = null,
                        presenter = this,
                        bucketId = bId,
                        friendCard = bn,
                        price = bb,
                        coupons = listCoupons
                    )
        } else previousState to null
    }

    /**
     * Replaces the whole TimerState with one holding only timeToDisplay. initialTime and isEnabled
     * are not carried over from the previous timer state.
     */
    override fun processTimeToTransaction(
        previousState: SecondStepProductBucketScreen.ViewState,
        action: TimeToTransaction
    ): Pair<SecondStepProductBucketScreen.ViewState, (() -> Action?)?> {
        return previousState.copy(
            timerState = SecondStepProductBucketScreen.TimerState(
                timeToDisplay = action.time
            )
        ) to null
    }

    /**
     * Same replacement pattern, but it sets only initialTime. A null time keeps the current timer
     * state.
     */
    override fun processResumedTimer(
        previousState: SecondStepProductBucketScreen.ViewState,
        action: ResumedTimer
    ): Pair<SecondStepProductBucketScreen.ViewState, (() -> Action?)?> {
        return if (action.time != null) {
            previousState.copy(
                timerState = SecondStepProductBucketScreen.TimerState(
                    initialTime = action.time
                )
            ) to null
        } else {
            previousState to null
        }
    }

    /**
     * Handles order status polling. While loading, a loader is shown in the dialog. Error, SUCCESS
     * and any other status end the payment attempt and navigate through the command; WAIT keeps
     * the attempt open. Every finished branch hides the loader.
     */
    override fun processFetchOrderStatus(
        previousState: SecondStepProductBucketScreen.ViewState,
        action: FetchOrderStatus
    ): Pair<SecondStepProductBucketScreen.ViewState, (() -> Action?)?> {
        val orderStatus = action.orderStatus
        return if (orderStatus.isLoading) {
            previousState.copy(showLoaderInDialog = true) to null
        } else if (orderStatus.isError) {
            previousState.copy(
                isPaymentAttemptWas = false,
                showLoaderInDialog = false
            ) to FetchOrderStatusCommand2(
                action = CardErrorNavigation(router, deeplinksModel),
                result = null
            )
        } else {
            // The status is compared as an exact string, so a null status or any value other than
            // SUCCESS and WAIT takes the last branch.
            val status = action.orderStatus.content?.status
            if (status == "SUCCESS") {
                previousState.copy(
                    isPaymentAttemptWas = false,
                    showLoaderInDialog = false
                ) to FetchOrderStatusCommand1(
                    action = CardSuccessNavigation(router, deeplinksModel),
                    result = null
                )
            } else if (status == "WAIT") {
                // WAIT neither navigates nor sends a command. isPaymentAttemptWas stays true and
                // the wait snackbar is shown, so the user can check the status again.
                previousState.copy(
                    isPaymentAttemptWas = true,
                    showLoaderInDialog = false,
                    showWaitOrderSnackbar = true
                ) to null
            } else {
                // An unknown status sets the wait snackbar flag and also goes to the error screen
                // through FetchOrderStatusCommand3.
                previousState.copy(
                    isPaymentAttemptWas = false,
                    showLoaderInDialog = false,
                    showWaitOrderSnackbar = true
                ) to FetchOrderStatusCommand3(
                    action = CardErrorNavigation(router, deeplinksModel),
                    result = null
                )
            }
        }
    }

    /**
     * On success, both the order status UI model and the url come from mapping the same content,
     * and the url is its messageOrUrl. GoToWebPage then opens the page, provided a payment method
     * is selected.
     */
    override fun processFetchPaymentUrl(
        previousState: SecondStepProductBucketScreen.ViewState,
        action: FetchPaymentUrl
    ): Pair<SecondStepProductBucketScreen.ViewState, (() -> Action?)?> {
        val paymentStatus = action.paymentStatus
        return if (paymentStatus.isLoading) {
            previousState to null
        } else if (paymentStatus.isError) {
            previousState to null
        } else {
            previousState.copy(
                orderStatusUi = paymentStatus.content?.toUiModel(),
                url = paymentStatus.content?.toUiModel()?.messageOrUrl
            ) to actionCommand(GoToWebPage)
        }
    }

    /**
     * Passes the current state and this presenter to CheckOrderStatusCommand without changing the
     * state.
     */
    override fun processCheckOrderStatus(
        previousState: SecondStepProductBucketScreen.ViewState,
        action: CheckOrderStatus
    ): Pair<SecondStepProductBucketScreen.ViewState, (() -> Action?)?> {
        return previousState to CheckOrderStatusCommand(
            result = null,
            state = previousState,
            presenter = this
        )
    }

    /**
     * The whole EmailState from the view replaces the old one. Every edit recomputes the button,
     * because email validity is one of its conditions.
     */
    override fun processUpdateEmail(
        previousState: SecondStepProductBucketScreen.ViewState,
        action: UpdateEmail
    ): Pair<SecondStepProductBucketScreen.ViewState, (() -> Action?)?> {
        return previousState.copy(emailState = action.emailState) to
                actionCommand(ChangePaymentButtonState)
    }

    /**
     * Purchase is enabled only when the entered email passes correctEmail, a method is selected,
     * and bonusesState exists with isValid true. A null bonusesState therefore disables the
     * button. Every branch clears checkPaymentEnabledAtStart.
     */
    override fun processChangePaymentButtonState(
        previousState: SecondStepProductBucketScreen.ViewState,
        action: ChangePaymentButtonState
    ): Pair<SecondStepProductBucketScreen.ViewState, (() -> Action?)?> {
        val isEmailCorrect = correctEmail(previousState.emailState?.emailEntered)
        val isPaymentEnabled = isEmailCorrect &&
                previousState.selectedPaymentMethod != null &&
                previousState.bonusesState?.isValid == true

        // Disabled branch: payByBonuses is zeroed, and CheckPatch still sends PatchToManzana when
        // the bonuses are valid. For example, an invalid email with valid bonuses still patches,
        // while invalid bonuses patch nothing.
        return if (!isPaymentEnabled) {
            previousState.copy(
                paymentButtonState = SecondStepProductBucketScreen.PaymentButtonState(
                    colorResId = R.color.primary_red_60,
                    isPaymentEnabled = isPaymentEnabled,
                    buttonTextResId = R.string.product_bucket_st_two_purchase,
                    textAlignment = 3,
                    sumVisibility = true,
                ),
                priceState = previousState.priceState?.copy(
                    payByBonuses = BigDecimal(0.0.toString())
                ),
                checkPaymentEnabledAtStart = false
            ) to actionCommand(CheckPatch(previousState.bonusesState?.isValid == true))
        } else if (previousState.selectedPaymentMethod?.type is PaymentTypeUi.Sbp) {
            // An enabled SBP method gets its own colour and text and hides the sum. The enabled
            // card and new-card cases use the branch below.
            previousState.copy(
                paymentButtonState = SecondStepProductBucketScreen.PaymentButtonState(
                    colorResId = R.color.primary_green_100,
                    isPaymentEnabled = isPaymentEnabled,
                    buttonTextResId = R.string.product_bucket_st_two_purchase_sbp,
                    textAlignment = 17,
                    sumVisibility = false
                ),
                checkPaymentEnabledAtStart = false
            ) to actionCommand(PatchToManzana)
        } else {
            // Both enabled branches end with PatchToManzana, so the server receives the current
            // bonus amount each time the button is recomputed.
            previousState.copy(
                paymentButtonState = SecondStepProductBucketScreen.PaymentButtonState(
                    colorResId = R.color.primary_red_100,
                    isPaymentEnabled = isPaymentEnabled,
                    buttonTextResId = R.string.product_bucket_st_two_purchase,
                    textAlignment = 3,
                    sumVisibility = true
                ),
                checkPaymentEnabledAtStart = false
            ) to actionCommand(PatchToManzana)
        }

    }

    /**
     * Non-numeric text becomes null, so "abc" or an empty field counts as nothing entered, which
     * CheckIsBonusValid treats as valid. If bonusesState is null, the input is not stored at all.
     */
    override fun processOnBonusesEntered(
        previousState: SecondStepProductBucketScreen.ViewState,
        action: OnBonusesEntered
    ): Pair<SecondStepProductBucketScreen.ViewState, (() -> Action?)?> {
        return previousState.copy(
            bonusesState = previousState.bonusesState?.copy(
                bonusesEntered = action.bonusState.textEntered?.toDoubleOrNull(),
                cursorPosition = action.bonusState.cursorPosition
            )
        ) to actionCommand(CheckIsBonusValid)
    }

    /**
     * With neither an entered nor an available amount, nothing changes and nothing follows. An
     * empty entry is valid. An entry above the available balance, where a null balance counts as
     * 0, is invalid. Every non-empty entry goes on to RewriteEnteredBonuses, which may clamp it.
     */
    override fun processCheckIsBonusValid(
        previousState: SecondStepProductBucketScreen.ViewState,
        action: CheckIsBonusValid
    ): Pair<SecondStepProductBucketScreen.ViewState, (() -> Action?)?> {
        return if (previousState.bonusesState?.bonusesEntered != null ||
            previousState.bonusesState?.bonusesAvailable != null
        ) {
            if (previousState.bonusesState?.bonusesEntered == null) {
                previousState.copy(
                    bonusesState = previousState.bonusesState?.copy(
                        isValid = true
                    )
                ) to actionCommand(ChangePaymentButtonState)
            } else {
                // Example: available 100.0 and entered 150.0 mark the bonuses invalid and send
                // RewriteEnteredBonuses(150.0). Entered 80.0 is valid and sends
                // RewriteEnteredBonuses(80.0).
                if ((previousState.bonusesState!!.bonusesAvailable ?: 0.0) < previousState.bonusesState!!.bonusesEntered!!) {
                    previousState.copy(
                        bonusesState = previousState.bonusesState?.copy(
                            isValid = false
                        )
                    ) to actionCommand(RewriteEnteredBonuses(previousState.bonusesState!!.bonusesEntered))
                } else {
                    previousState.copy(
                        bonusesState = previousState.bonusesState?.copy(
                            isValid = true
                        )
                    ) to actionCommand(RewriteEnteredBonuses(previousState.bonusesState!!.bonusesEntered))
                }
            }
        } else {
            previousState to null
        }
    }

    /**
     * Passes the current state and this presenter to FetchFriendCardNumberCommand without changing
     * the state.
     */
    override fun processFetchFriendCardNumber(
        previousState: SecondStepProductBucketScreen.ViewState,
        action: FetchFriendCardNumber
    ): Pair<SecondStepProductBucketScreen.ViewState, (() -> Action?)?> {
        return previousState to FetchFriendCardNumberCommand(
            result = null,
            presenter = this,
            state = previousState
        )
    }

    /**
     * On success, the bucket id is switched to the cloned bucket, and PatchToManzana sends the
     * bonuses and coupons for that new id.
     */
    override fun processFetchClonedBucket(
        previousState: SecondStepProductBucketScreen.ViewState,
        action: FetchClonedBucket
    ): Pair<SecondStepProductBucketScreen.ViewState, (() -> Action?)?> {
        val clonedBucket = action.clonedBucket
        return if (clonedBucket.isLoading) {
            previousState to null
        } else if (clonedBucket.isError) {
            previousState to null
        } else {
            previousState.copy(bucketId = action.clonedBucket.asContent().bucketId) to
                    actionCommand(PatchToManzana)
        }
    }

    /**
     * Only opens the chooser dialog. Selection and approval arrive as separate actions.
     */
    override fun processPaymentMethodChooserClicked(
        previousState: SecondStepProductBucketScreen.ViewState,
        action: PaymentMethodChooserClicked
    ): Pair<SecondStepProductBucketScreen.ViewState, (() -> Action?)?> {
        return previousState.copy(isPaymentMethodsDialogVisible = true) to null
    }

    /**
     * Stores the selection only. It does not send ChangePaymentButtonState, so the button is
     * recomputed by a later email, bonus or user-info action.
     */
    override fun processPaymentMethodSelected(
        previousState: SecondStepProductBucketScreen.ViewState,
        action: PaymentMethodSelected
    ): Pair<SecondStepProductBucketScreen.ViewState, (() -> Action?)?> {
        return previousState.copy(
            selectedPaymentMethod = action.paymentMethod
        ) to null
    }

    /**
     * Keeps the current selection and closes the dialog.
     */
    override fun processPaymentMethodApproved(
        previousState: SecondStepProductBucketScreen.ViewState,
        action: PaymentMethodApproved
    ): Pair<SecondStepProductBucketScreen.ViewState, (() -> Action?)?> {
        return previousState.copy(
            selectedPaymentMethod = previousState.selectedPaymentMethod,
            isPaymentMethodsDialogVisible = false,
        ) to null
    }

    /**
     * Removal is not carried out here. The method is remembered in cardForDeletion and a
     * confirmation dialog is shown, and the outcome arrives as CardDeletionDialogAccept or
     * CardDeletionDialogDecline.
     */
    override fun processPaymentMethodRemoved(
        previousState: SecondStepProductBucketScreen.ViewState,
        action: PaymentMethodRemoved
    ): Pair<SecondStepProductBucketScreen.ViewState, (() -> Action?)?> {
        return previousState.copy(
            cardForDeletion = action.removedPaymentMethod,
            cardDeletionDialogVisible = true
        ) to null
    }

    /**
     * Replaces the whole payment method list with the given one.
     */
    override fun processPaymentsMethodsChanged(
        previousState: SecondStepProductBucketScreen.ViewState,
        action: PaymentsMethodsChanged
    ): Pair<SecondStepProductBucketScreen.ViewState, (() -> Action?)?> {
        return previousState.copy(paymentMethods = action.paymentMethods) to null
    }

    /**
     * Closes the chooser without changing the selection.
     */
    override fun processPaymentMethodsDialogDismissed(
        previousState: SecondStepProductBucketScreen.ViewState,
        action: PaymentMethodsDialogDismissed
    ): Pair<SecondStepProductBucketScreen.ViewState, (() -> Action?)?> {
        return previousState.copy(
            isPaymentMethodsDialogVisible = false
        ) to null
    }

    /**
     * Closes the dialog and clears cardForDeletion in the new state.
     * CardDeletionDialogAcceptCommand receives previousState, which still holds the card, along
     * with the accept action.
     */
    override fun processCardDeletionDialogAccept(
        previousState: SecondStepProductBucketScreen.ViewState,
        action: CardDeletionDialogAccept
    ): Pair<SecondStepProductBucketScreen.ViewState, (() -> Action?)?> {
        return previousState.copy(
            cardDeletionDialogVisible = false,
            cardForDeletion = null
        ) to
                CardDeletionDialogAcceptCommand(
                    result = null,
                    accept = action,
                    state = previousState,
                    presenter = this
                )
    }

    /**
     * Closes the dialog but leaves cardForDeletion set. The next PaymentMethodRemoved overwrites
     * it.
     */
    override fun processCardDeletionDialogDecline(
        previousState: SecondStepProductBucketScreen.ViewState,
        action: CardDeletionDialogDecline
    ): Pair<SecondStepProductBucketScreen.ViewState, (() -> Action?)?> {
        return previousState.copy(cardDeletionDialogVisible = false) to
                null
    }

    /**
     * The email check runs first. When the entered email differs from emailSaved, a dialog is
     * shown, and both SaveNewEmail and LeaveOldEmail set emailSaved to the entered email and send
     * PurchaseClick again, so the second pass gets past the check. Purchase then also requires an
     * enabled payment button.
     */
    override fun processPurchaseClick(
        previousState: SecondStepProductBucketScreen.ViewState,
        action: PurchaseClick
    ): Pair<SecondStepProductBucketScreen.ViewState, (() -> Action?)?> {
        if (previousState.emailSaved != previousState.emailState?.emailEntered) {
            return previousState to actionCommand(ShowSaveNewEmailDialog)
        }
        return if (previousState.paymentButtonState?.isPaymentEnabled == true) {
            previousState to
                    PurchaseClickCommand(result = null, state = previousState, presenter = this)
        } else {
            previousState to null
        }
    }

    /**
     * Closes both dialogs. The router call runs while the action is reduced, and its result is
     * handed to GoToProductBucketCommand. The predicate returns false for every route.
     */
    override fun processGoToProductBucket(
        previousState: SecondStepProductBucketScreen.ViewState,
        action: GoToProductBucket
    ): Pair<SecondStepProductBucketScreen.ViewState, (() -> Action?)?> {
        val finalScreen = SparRoute.ProductBucket
        return previousState.copy(
            isPaymentMethodsDialogVisible = false,
            cardDeletionDialogVisible = false
        ) to GoToProductBucketCommand(
            router.pushAndRemoveUntil(finalScreen) { false }, null
        )
    }

    /**
     * Follow-up from the disabled-button branch of ChangePaymentButtonState. Bonuses are patched
     * only when they are valid.
     */
    override fun processCheckPatch(
        previousState: SecondStepProductBucketScreen.ViewState,
        action: CheckPatch
    ): Pair<SecondStepProductBucketScreen.ViewState, (() -> Action?)?> {
        return if (action.isBonusesValid) {
            previousState to actionCommand(PatchToManzana)
        } else {
            previousState to null
        }
    }

    /**
     * Opens the payment page only when both a selected method and a url are present. The method's
     * UI type is converted with toMethod, and the bucket id is taken from the state. Otherwise
     * nothing happens.
     */
    override fun processGoToWebPage(
        previousState: SecondStepProductBucketScreen.ViewState,
        action: GoToWebPage
    ): Pair<SecondStepProductBucketScreen.ViewState, (() -> Action?)?> {
        val paymentMethod = previousState.selectedPaymentMethod
        val url = previousState.url
        return if (paymentMethod != null && url != null) {
            previousState to GoToWebPageCommand(
                router.push(
                    SparRoute.ScanGoWebPay(
                        ScanGoWebPayData(
                            url,
                            paymentType = paymentMethod.type.toMethod()
                        ), bucketId = previousState.bucketId
                    )
                ),
                null
            )
        } else previousState to null
    }

    /**
     * Builds the SavedSecondStepState for the coupon screen, in the shape createInitialState reads
     * from the key. An empty coupon list blocks navigation, but a null list, meaning no balance
     * has been fetched yet, does not.
     */
    override fun processGoToCouponScreen(
        previousState: SecondStepProductBucketScreen.ViewState,
        action: GoToCouponScreen
    ): Pair<SecondStepProductBucketScreen.ViewState, (() -> Action?)?> {
        return if (previousState.fullCouponsList?.isEmpty() == true) {
            previousState to null
        } else {
            val paymentMethod = previousState.selectedPaymentMethod
            val paymentType = paymentMethod?.type
            // The chain starts from the chosen coupons and adds, in order: the payment method, the
            // bonuses, the entered email and the friend card number.
            val savedState = SavedSecondStepState(coupons = previousState.coupons)
                .let { state ->
                    if (paymentMethod == null) {
                        state
                    } else if (paymentType is PaymentTypeUi.Card) {
                        // A binded card is saved with all its fields and the icon resource.
                        // createInitialState maps that icon back to a payment system name.
                        state.copy(
                            title = paymentMethod.title,
                            type = PaymentTypeDTO.Card,
                            bindedCard = CardDTO(
                                paymentType.bindedCard.bindingId,
                                paymentType.bindedCard.maskedPan,
                                paymentType.bindedCard.expiryDate,
                                paymentType.bindedCard.paymentWay,
                                paymentMethod.iconRes
                            )
                        )
                    } else if (paymentType is PaymentTypeUi.NewCard || paymentType == PaymentTypeUi.Sbp) {
                        // NewCard and SBP save only the title and type. The when also covers Card
                        // so that it is exhaustive over PaymentTypeUi.
                        state.copy(
                            title = paymentMethod.title,
                            type = when (paymentMethod.type) {
                                is PaymentTypeUi.Card -> PaymentTypeDTO.Card
                                PaymentTypeUi.NewCard -> PaymentTypeDTO.NewCard
                                PaymentTypeUi.Sbp -> PaymentTypeDTO.Sbp
                            }
                        )
                    } else {
                        state
                    }
                }
                .copy(bonuses = BonusesDTO(isActivated = false, null, null))
                .let { state ->
                    if (previousState.bonusesState?.isActivated == true) {
                        // With bonuses activated, entered and available amounts are saved only
                        // while isValid is true, otherwise only the activated flag is kept.
                        // Example: entered 50.0, available 120.0, valid gives BonusesDTO(true)
                        // with 50.0 entered and 120.0 available, which comes back as
                        // enteredBonusesAtStart "50.0".
                        state.copy(
                            bonuses = BonusesDTO(isActivated = true, null, null).let { bonusesDTO ->
                                if (previousState.bonusesState?.bonusesEntered != null &&
                                    previousState.bonusesState?.isValid == true
                                ) {
                                    bonusesDTO.copy(
                                        enteredBonuses = previousState.bonusesState?.bonusesEntered,
                                        availableBonuses = previousState.bonusesState?.bonusesAvailable
                                    )
                                } else if (previousState.bonusesState?.bonusesAvailable != null &&
                                    previousState.bonusesState?.isValid == true
                                ) {
                                    // Reached when nothing is entered but a balance exists. The
                                    // entered amount saved here is then null.
                                    bonusesDTO.copy(
                                        enteredBonuses = previousState.bonusesState?.bonusesEntered,
                                        availableBonuses = previousState.bonusesState?.bonusesAvailable,
                                    )
                                } else {
                                    bonusesDTO
                                }
                            }
                        )
                    } else {
                        state
                    }
                }
                .copy(enteredEmail = previousState.emailState?.emailEntered)
                .copy(
                    cardNumber = previousState.friendCard
                )
            // The remaining time shown on screen is passed to the coupon screen along with the
            // saved state.
            previousState to GoToCouponScreenCommand(
                router.push(
                    SparRoute.CouponScreen(
                        time = previousState.timerState?.timeToDisplay,
                        savedSecondStepState = savedState
                    )
                ),
                null
            )
        }

    }

    /**
     * The router call runs while reducing, with the displayed time and the last shop id. The
     * predicate returns false for every route.
     */
    override fun processGoToFirstStep(
        previousState: SecondStepProductBucketScreen.ViewState,
        action: GoToFirstStep
    ): Pair<SecondStepProductBucketScreen.ViewState, (() -> Action?)?> {
        return previousState to GoToFirstStepCommand(
            router.pushAndRemoveUntil(
                SparRoute.FirstStepProductBucket(
                    time = previousState.timerState?.timeToDisplay,
                    shopId = productScreenModel.lastShopId
                ), predicate = { false }
            ), null
        )
    }

    /**
     * Ends the payment attempt and requests a new bucket. processGetNewBucket restarts the timer
     * only when a bucket id is known.
     */
    override fun processGoBackToPaymentMethods(
        previousState: SecondStepProductBucketScreen.ViewState,
        action: GoBackToPaymentMethods
    ): Pair<SecondStepProductBucketScreen.ViewState, (() -> Action?)?> {
        return previousState.copy(
            isPaymentAttemptWas = false
        ) to actionCommand(GetNewBucket)
    }

    /**
     * Only clears the snackbar flag, which processFetchOrderStatus sets for WAIT and unknown
     * statuses.
     */
    override fun processHideWaitOrderSnackbar(
        previousState: SecondStepProductBucketScreen.ViewState,
        action: HideWaitOrderSnackbar
    ): Pair<SecondStepProductBucketScreen.ViewState, (() -> Action?)?> {
        return previousState.copy(showWaitOrderSnackbar = false) to null
    }

    /**
     * Opened from processPurchaseClick when the entered email differs from the saved one.
     */
    override fun processShowSaveNewEmailDialog(
        previousState: SecondStepProductBucketScreen.ViewState,
        action: ShowSaveNewEmailDialog
    ): Pair<SecondStepProductBucketScreen.ViewState, (() -> Action?)?> {
        return previousState.copy(showSaveEmailDialog = true) to null
    }

    /**
     * Accepts the entered email as saved, records saveNewEmail true and retries the purchase.
     */
    override fun processSaveNewEmail(
        previousState: SecondStepProductBucketScreen.ViewState,
        action: SaveNewEmail
    ): Pair<SecondStepProductBucketScreen.ViewState, (() -> Action?)?> {
        return previousState.copy(
            emailSaved = previousState.emailState?.emailEntered,
            showSaveEmailDialog = false,
            saveNewEmail = true
        ) to actionCommand(PurchaseClick)
    }

    /**
     * Same as processSaveNewEmail except saveNewEmail is false. emailSaved is still set to the
     * entered email, so the retried PurchaseClick does not ask again.
     */
    override fun processLeaveOldEmail(
        previousState: SecondStepProductBucketScreen.ViewState,
        action: LeaveOldEmail
    ): Pair<SecondStepProductBucketScreen.ViewState, (() -> Action?)?> {
        return previousState.copy(
            emailSaved = previousState.emailState?.emailEntered,
            saveNewEmail = false,
            showSaveEmailDialog = false
        ) to actionCommand(PurchaseClick)
    }

    /**
     * Turning bonuses off clears the entered amount, and turning them on keeps it. PatchToManzana
     * then sends the new countBonuses result. Validity is not rechecked here.
     */
    override fun processOnBonusesActivated(
        previousState: SecondStepProductBucketScreen.ViewState,
        action: OnBonusesActivated
    ): Pair<SecondStepProductBucketScreen.ViewState, (() -> Action?)?> {
        return previousState.copy(
            bonusesState = previousState.bonusesState?.copy(
                isActivated = action.isActivated,
                bonusesEntered = if (action.isActivated) previousState.bonusesState?.bonusesEntered else null
            )
        ) to actionCommand(PatchToManzana)
    }

    /**
     * Clamps the entered bonuses to countBonuses. Example with price 500 after discount,
     * activated: entered 150.0 against available 100.0 is invalid, so countBonuses gives the full
     * 100.0 and the entry is set to 100.0 and marked valid. CheckIsBonusValid then keeps it, and
     * the next pass finds 100.0 not above 100.0 and recomputes the button.
     */
    override fun processRewriteEnteredBonuses(
        previousState: SecondStepProductBucketScreen.ViewState,
        action: RewriteEnteredBonuses
    ): Pair<SecondStepProductBucketScreen.ViewState, (() -> Action?)?> {
        val countedBonuses = previousState.countBonuses()
        return if (action.enteredBonuses != null) {
            if (action.enteredBonuses > countedBonuses)
                previousState.copy(
                    bonusesState = previousState.bonusesState?.copy(
                        bonusesEntered = countedBonuses,
                        isValid = true
                    )
                ) to actionCommand(CheckIsBonusValid)
            else previousState to actionCommand(ChangePaymentButtonState)
        } else previousState to actionCommand(ChangePaymentButtonState)
    }


    companion object {
        // Bonuses to apply to the order; nothing is applied while the sum to pay is below 10
        internal fun SecondStepProductBucketScreen.ViewState.countBonuses(): Double {
            // Valid bonuses count only when activated. Valid but not activated gives 0.0.
            return if (bonusesState?.isValid == true) {
                if (bonusesState?.isActivated == true) {
                    // When nothing is entered, the whole available balance is used. isValid being
                    // true here means bonusesState is non-null.
                    val enteredBonuses =
                        bonusesState?.bonusesEntered ?: bonusesState!!.bonusesAvailable
                    // Sum without discount minus the discount, where a missing discount counts as
                    // zero. A missing sum makes the result null, and null is treated like a sum
                    // below 10 below.
                    val priceWithoutDiscount =
                        priceState?.sumWithoutDiscount?.minus(
                            priceState?.discountSum ?: BigDecimal(0.0.toString())
                        )
                            ?.toDouble()
                    // Example: sum 9.50 with no discount gives 9.5, which is below 10, so 0.0.
                    if (priceWithoutDiscount == null || priceWithoutDiscount < 10.0) {
                        0.0
                    } else {
                        // The elvis operator binds tighter than >, so a null entry compares as
                        // 0.0. Example: sum 520, discount 20 gives 500, and an entry of 600
                        // exceeds 490, so 490.0 is returned.
                        if (enteredBonuses ?: 0.0 > priceWithoutDiscount - 10.0) {
                            // BigDecimal(Double) keeps the exact binary value, and half-up
                            // rounding to two places then gives values such as 123.456 becoming
                            // 123.46.
                            BigDecimal(priceWithoutDiscount - 10.0)
                                .setScale(2, BigDecimal.ROUND_HALF_UP)
                                .toDouble()
                        } else {
                            BigDecimal(enteredBonuses ?: 0.0).setScale(2, BigDecimal.ROUND_HALF_UP)
                                .toDouble()
                        }
                    }
                } else 0.0
            } else {
                // Invalid bonuses return the full available balance when activated and the sum to
                // pay is at least 10, without the cap applied above. RewriteEnteredBonuses relies
                // on this as the limit when clamping an invalid entry.
                val priceWithoutDiscount =
                    priceState?.sumWithoutDiscount?.minus(
                        priceState?.discountSum ?: BigDecimal(0.0.toString())
                    )
                        ?.toDouble()
                // Inactive bonuses, a missing sum or a sum below 10 give 0.0. For example,
                // invalid, activated, available 100.0 and a sum of 500 give 100.0.
                if (priceWithoutDiscount == null || priceWithoutDiscount < 10.0 ||
                    bonusesState?.isActivated != true
                ) {
                    0.0
                } else {
                    bonusesState?.bonusesAvailable ?: 0.0
                }
            }
        }
    }

}
