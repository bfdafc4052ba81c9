/*
 * Declares the MVI contract for the second checkout step of a product bucket. View exposes each
 * user action as an RxJava Observable, and ViewState holds everything the screen shows. Renderer
 * takes that state in slices, one concern at a time. Intents flow out of View to whatever consumes
 * them, and a new ViewState comes back through MviView. The nested data classes group fields that
 * are drawn together: price, email, payment button, bonuses and timer. Every value class is an
 * immutable data class with only val fields.
 */
package com.selsalix.ui_scan_and_go.step_two

import android.os.Parcelable
import com.selsalix.ui_scan_and_go.R
import com.selsalix.ui_scan_and_go.step_two.models.OrderStatusUi
import com.selsalix.ui_scan_and_go.step_two.models.PaymentMethodUi
import io.reactivex.Observable
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize
import ru.ralvodex.base.ui.mvi.core.MviView
import ru.ralvodex.dallavik.domain.entities.calsalio.ManzanaBalance
import ru.ralvodex.dallavik.domain.entities.calsalio.Method
import calsalio.ProductBucketItem

interface SecondStepProductBucketScreen {

    /**
     * Intent source for the screen. Unit streams only signal that an event happened. Typed streams
     * carry a payload, such as the chosen PaymentMethodUi, the entered text with its caret, a
     * Boolean toggle or a Long time value.
     */
    interface View : MviView<ViewState> {
        fun goToFirstStep(): Observable<Unit>
        fun purchase(): Observable<Unit>
        fun goToProductBucket(): Observable<Unit>
        fun goToCouponScreen(): Observable<Unit>
        fun goToWebPage(): Observable<Unit>
        val onBonusesEntered: Observable<TextInputState>
        fun updateEmail(): Observable<EmailState>
        fun checkOrderStatus(): Observable<Unit>
        fun goBackToPaymentMethods(): Observable<Unit>
        val onPaymentMethodApproved: Observable<Unit>
        val onPaymentMethodSelected: Observable<PaymentMethodUi>
        val onPaymentMethodsDialogDismissed: Observable<Unit>
        val onCardDeletionDialogDeclined: Observable<Unit>
        val onCardDeletionDialogAccepted: Observable<PaymentMethodUi>
        val onPaymentMethodRemoved: Observable<PaymentMethodUi>
        val onPaymentMethodChooserClicked: Observable<Unit>
        fun changePaymentButtonState(): Observable<Unit>
        fun resumeTimer(): Observable<Long>
        fun timeToTransaction(): Observable<Long>
        val onBonusesActivated: Observable<Boolean>
        fun bonusesAtStart(): Observable<Unit>
        fun dismissSnackbar(): Observable<Unit>
        fun cloneByKey(): Observable<Unit>
        fun onLeaveOldEmailAccepted(): Observable<Unit>
        fun onSaveNewEmailAccepted(): Observable<Unit>
    }

    /**
     * Single immutable snapshot of the screen. Nearly every field is nullable with a null default,
     * so ViewState() with no arguments means nothing is set yet. Only
     * isPaymentMethodsDialogVisible, paymentMethods and saveNewEmail are non-null.
     * cardDeletionDialogVisible and isPaymentAttemptWas are nullable but default to false, so null
     * and false stay distinct. As a data class, one field can be changed with copy while the rest
     * keep their values.
     */
    data class ViewState(
        val token: String? = null,
        val lastItem: ProductBucketItem? = null,
        val priceState: PriceState? = null,
        val emailState: EmailState? = null,
        val bonusEnterViewVisible: Boolean? = null,
        val bucketId: Long? = null,
        val friendCard: String? = null,
        val coupons: List<String>? = null,
        val orderStatusUi: OrderStatusUi? = null,
        val url: String? = null,
        val selectedPaymentMethod: PaymentMethodUi? = null,
        val isPaymentMethodsDialogVisible: Boolean = false,
        val paymentMethods: List<PaymentMethodUi> = emptyList(),
        val cardForDeletion: PaymentMethodUi? = null,
        val cardDeletionDialogVisible: Boolean? = false,
        val paymentButtonState: PaymentButtonState? = null,
        val isPaymentAttemptWas: Boolean? = false,
        val timerState: TimerState? = null,
        val bonusesState: BonusesState? = null,
        val fullCouponsList: List<ManzanaBalance.Coupon>? = null,
        val needClone: Boolean? = null,
        val checkPaymentEnabledAtStart: Boolean? = null,
        val enteredBonusesAtStart: String? = null,
        val showLoaderInDialog: Boolean? = null,
        val availableMethods: List<Method>? = null,
        val showWaitOrderSnackbar: Boolean? = null,
        val emailSaved: String? = null,
        val showSaveEmailDialog: Boolean? = null,
        val saveNewEmail: Boolean = false,
        val errorText: String? = null
    )

    /**
     * Amounts for the summary line. Sums use BigDecimal to keep exact money values.
     * countOfProducts has no default, so every PriceState must state it, even if only as null.
     */
    data class PriceState(
        val finalSum: BigDecimal? = null,
        val discountSum: BigDecimal? = null,
        val sumWithoutDiscount: BigDecimal? = null,
        val countOfProducts: Int?,
        val payByBonuses: BigDecimal? = null
    )

    /**
     * Holds the entered email together with its caret position, both required, so that
     * re-rendering the text can also restore where the cursor was.
     */
    data class EmailState(
        val emailEntered: String?,
        val cursorPosition: Int?
    )

    /**
     * Look of the pay button. Built with no arguments, it is disabled, shows the purchase string
     * resource and keeps the sum visible. colorResId stays null until a color is given.
     * textAlignment is kept as a raw Int.
     */
    data class PaymentButtonState(
        val colorResId: Int? = null,
        val isPaymentEnabled: Boolean = false,
        val buttonTextResId: Int = R.string.product_bucket_st_two_purchase,
        val textAlignment: Int = 3,
        val sumVisibility: Boolean = true
    )

    /**
     * Bonus amounts are Double, unlike the BigDecimal sums in PriceState. A default instance
     * counts as valid and not activated, with no amounts known.
     */
    data class BonusesState(
        val bonusesAvailable: Double? = null,
        val bonusesEntered: Double? = null,
        val isValid: Boolean? = true,
        val isActivated: Boolean? = false,
        val cursorPosition: Int? = null
    )

    /**
     * Raw text from the bonuses input with its caret position, emitted by onBonusesEntered. It has
     * the same shape as EmailState but is a separate type.
     */
    data class TextInputState(
        val textEntered: String?,
        val cursorPosition: Int?
    )

    @Parcelize
    data class TimerState(
        val initialTime: Long? = null,
        val timeToDisplay: Long? = null,
        val isEnabled: Boolean? = true
    ) : Parcelable

    /**
     * Receives ViewState split into pieces, with each method taking one field. The exceptions are
     * renderPaymentMethodDialog, which needs the selection, visibility and list together, and
     * renderCardDeletionDialog, which pairs visibility with the card to delete.
     */
    interface Renderer {
        fun renderFinalSumView(priceState: PriceState?)
        fun renderErrorText(errorText: String?)

        fun renderAvailableBonuses(bonusesState: BonusesState?)
        fun renderEnteredBonuses(bonusesState: BonusesState?)
        fun renderEmailAndCursor(emailState: EmailState?)
        fun renderCheckOrderStatusDialog(isPaymentAttemptWas: Boolean?)
        fun renderPaymentMethodDialog(
            selectedPaymentMethod: PaymentMethodUi?,
            isPaymentMethodsDialogVisible: Boolean,
            paymentMethods: List<PaymentMethodUi>
        )

        fun renderSelectedPaymentMethod(selectedPaymentMethod: PaymentMethodUi?)
        fun renderCardDeletionDialog(
            cardDeletionDialogVisible: Boolean?,
            cardForDeletion: PaymentMethodUi?
        )

        fun renderPaymentButton(paymentButtonState: PaymentButtonState?)
        fun renderEndTimer(timerState: TimerState?)
        fun renderNeedClone(needClone: Boolean?)
        fun renderAcceptCoupons(coupons: List<String>?)
        fun renderFullCouponsList(fullCouponsList: List<ManzanaBalance.Coupon>?)
        fun renderCheckPaymentEnabledAtStart(checkPaymentEnabledAtStart: Boolean?)
        fun renderEnteredBonusesAtStart(enteredBonusesAtStart: String?)

        fun renderShowLoadingInDialog(showLoaderInDialog: Boolean?)

        fun renderShowWaitOrderSnackbar(showWaitOrderSnackbar: Boolean?)

        fun renderShowSaveEmailDialog(showSaveEmailDialog: Boolean?)
    }
}
