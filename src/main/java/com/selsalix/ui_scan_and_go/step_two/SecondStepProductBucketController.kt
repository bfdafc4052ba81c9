/*
 * Drives the second checkout step of the scan-and-go flow: it draws prices, bonuses, coupons, the
 * payment method, an email field and a countdown, and turns user input, dialogs, timers and
 * lifecycle callbacks into events for a presenter. createPresenter builds the presenter from the
 * screen's dependency scope, whose modules createScopedConfig lists. Each new state goes, with
 * previousViewState, to ViewStateDiffDispatcher, which has this controller as its target. Every UI
 * action is pushed into eventsRelay as a pair of an integer code from the companion object and a
 * payload, and the Observable members filter the relay by code for the presenter. Text watchers
 * are detached while text is set from state, so rendering is not sent back as user input.
 */
package com.selsalix.ui_scan_and_go.step_two

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.snackbar.Snackbar
import com.selsalix.domain_scan_and_go.manzana_controller.ManzanaControllerModel
import com.selsalix.domain_scan_and_go.manzana_controller.di.ManzanaControllerDomainModule
import com.selsalix.domain_scan_and_go.product_bucket.ProductBucketScreenModel
import com.selsalix.domain_scan_and_go.product_screen.ProductScreenModel
import com.selsalix.repository_scan_and_go.manzana_controller.di.ManzanaRepositoryModule
import com.selsalix.ui_scan_and_go.R
import com.selsalix.ui_scan_and_go.databinding.ProductBucketControllerStTwoBinding
import com.selsalix.ui_scan_and_go.preliminarily_product_bucket.ProductBucketScreenModule
import com.selsalix.ui_scan_and_go.product.ProductScreenModule
import com.selsalix.ui_scan_and_go.step_two.SecondStepProductBucketScreen.BonusesState
import com.selsalix.ui_scan_and_go.step_two.SecondStepProductBucketScreen.EmailState
import com.selsalix.ui_scan_and_go.step_two.SecondStepProductBucketScreen.PaymentButtonState
import com.selsalix.ui_scan_and_go.step_two.SecondStepProductBucketScreen.PriceState
import com.selsalix.ui_scan_and_go.step_two.SecondStepProductBucketScreen.Renderer
import com.selsalix.ui_scan_and_go.step_two.SecondStepProductBucketScreen.TextInputState
import com.selsalix.ui_scan_and_go.step_two.SecondStepProductBucketScreen.TimerState
import com.selsalix.ui_scan_and_go.step_two.SecondStepProductBucketScreen.ViewState
import com.selsalix.ui_scan_and_go.step_two.dialog.EmailSaveDialog
import com.selsalix.ui_scan_and_go.step_two.models.PaymentMethodUi
import com.selsalix.ui_scan_and_go.step_two.models.PaymentTypeUi
import com.selsalix.ui_scan_and_go.step_two.payment_methods.PaymentMethodItemViewModel_
import com.selsalix.ui_scan_and_go.step_two.payment_methods.PaymentMethodsChooserDialog
import com.selsalix.ui_scan_and_go.utils.ValueFilter
import io.reactivex.Observable
import java.math.BigDecimal
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.core.util.correctEmail
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.base.ui.core.util.getColorCompat
import ru.ralvodex.base.ui.mvi.core.ScopedMviController
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.ui.routing.SparRoute
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.util.filterDebounced
import ru.ralvodex.base.ui.mvi.core.util.filterEvents
import ru.ralvodex.base.ui.mvi.core.util.filterThrottleFirst
import ru.ralvodex.base.ui.mvi.core.util.key
import ru.ralvodex.dallavik.domain.deeplinks.DeeplinksModel
import ru.ralvodex.dallavik.domain.entities.calsalio.ManzanaBalance
import ru.ralvodex.dallavik.ui.core.epoxy.listener.KeyedClickListener
import ru.ralvodex.dallavik.ui.core.views.scan_and_go.ScanGoBottomSheetDialog
import toothpick.config.Module

/**
 * Serves as the MVI View that the presenter subscribes to and as the Renderer that the diff
 * dispatcher calls back. All of its outgoing traffic shares the single eventsRelay.
 */
class SecondStepProductBucketController :
    ScopedMviController<ViewState, SecondStepProductBucketScreen.View, SecondStepProductBucketPresenter>(),
    SecondStepProductBucketScreen.View, Renderer {
    /**
     * The cast is unchecked because Router is fetched by its raw class and then cast to
     * Router<SparRoute, RouteContext>; generics are erased at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createPresenter(): SecondStepProductBucketPresenter {
        // Every dependency comes from screenScope, which is built from the modules in
        // createScopedConfig. The key is cast to SecondStepProductBucketKey, so a key of any other
        // type throws ClassCastException here.
        return SecondStepProductBucketPresenter(
            productBucketScreenModel = screenScope.getInstance(ProductBucketScreenModel::class.java),
            productScreenModel = screenScope.getInstance(ProductScreenModel::class.java),
            manzanaModel = screenScope.getInstance(ManzanaControllerModel::class.java),
            router = screenScope.getInstance(Router::class.java) as Router<SparRoute, RouteContext>,
            resourceReader = screenScope.getInstance(ResourceReader::class.java),
            key = key() as SecondStepProductBucketKey,
            deeplinksModel = screenScope.getInstance(DeeplinksModel::class.java),
            schedulers = screenScope.getInstance(AppSchedulers::class.java)
        )
    }

    /**
     * The cast holds because createViewBinding inflates exactly this binding type.
     */
    val binding: ProductBucketControllerStTwoBinding
        get() = viewBinding as ProductBucketControllerStTwoBinding

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup): ViewBinding {
        // Passing false does not attach the root to container; attaching it is left to the caller.
        return ProductBucketControllerStTwoBinding.inflate(inflater, container, false)
    }

    /**
     * Built lazily on the first visible render and reused while the state keeps the chooser open.
     * A hidden state dismisses it and sets it back to null.
     */
    private var paymentMethodsDialog: PaymentMethodsChooserDialog? = null
    /**
     * Holds the confirmation dialog while the state asks for it. The field is cleared when the
     * state hides the dialog.
     */
    private var cardDeletionDialog: ScanGoBottomSheetDialog? = null
    /**
     * The countdown for this step. It is cancelled on view destruction, pause, stop and back, and
     * it is set to null on pause and destroy.
     */
    private var endTimer: CountDownTimer? = null
    /**
     * Remembers the validating watcher added by renderEmailAndCursor, so the next render can
     * remove it before adding a new one.
     */
    private var emailValidatorWatcher: TextWatcher? = null
    /**
     * The order status dialog. renderShowLoadingInDialog toggles a spinner on its positive button,
     * and renderShowWaitOrderSnackbar uses its root as the snackbar anchor.
     */
    private var orderStatusDialog:  ScanGoBottomSheetDialog? = null

    /**
     * Built once, with this controller as the target that receives the render calls.
     */
    private val viewStateDispatcher = ViewStateDiffDispatcher.Builder()
        .target(this)
        .build()

    override fun renderViewState(viewState: ViewState) {
        // Sends the previously rendered state along with the new one, so the dispatcher can
        // compare them.
        viewStateDispatcher.dispatch(viewState, previousViewState)
    }

    /**
     * Keeps the latest remaining milliseconds under ACTUAL_TIME, written on each timer tick.
     * onActivityResumed reads the value back, and getLong returns 0 if no tick has stored it yet.
     */
    private val savedState = Bundle()

    override fun renderSelectedPaymentMethod(selectedPaymentMethod: PaymentMethodUi?) {
        val method = selectedPaymentMethod
        when {
            // The non-null check lets method be smart-cast in this branch. The later branches use
            // ?., where a null method makes the is test false, so a null selection falls through
            // to else.
            method != null && method.type is PaymentTypeUi.Card -> {
                binding.paymentLabelTextview.text =
                    resources!!.getText(R.string.bucket_st_two_card)
                binding.paymentLabelTextview.setTextColor(resources!!.getColor(R.color.black, resources!!.newTheme()))
                // The icon is optional. Without iconRes the previously set image stays, even
                // though the icon is made visible below.
                method.iconRes?.let {
                    binding.paymentCardIcon.setImageResource(it)
                }
                // Only the last four characters of the title are shown after "**". For example, a
                // title ending in "4242" becomes "**4242"; a title shorter than four characters is
                // shown whole.
                binding.paymentCardNumber.text =
                    StringBuilder().append("**").append(
                        method.title.takeLast(4)
                    )
                binding.paymentCardIcon.visibility = View.VISIBLE
                binding.paymentCardNumber.visibility = View.VISIBLE
            }
            // INVISIBLE hides the icon and number but keeps their layout space, so the label does
            // not shift between payment types.
            method?.type is PaymentTypeUi.NewCard -> {
                binding.paymentLabelTextview.text =
                    resources!!.getText(R.string.bucket_st_two_pay_card)
                binding.paymentLabelTextview.setTextColor(resources!!.getColor(R.color.black, resources!!.newTheme()))
                binding.paymentCardIcon.visibility = View.INVISIBLE
                binding.paymentCardNumber.visibility = View.INVISIBLE
            }
            method?.type is PaymentTypeUi.Sbp -> {
                binding.paymentLabelTextview.text =
                    resources!!.getText(R.string.bucket_st_two_sbp)
                binding.paymentLabelTextview.setTextColor(resources!!.getColor(R.color.black, resources!!.newTheme()))
                binding.paymentCardIcon.visibility = View.INVISIBLE
                binding.paymentCardNumber.visibility = View.INVISIBLE
            }
            else -> {
                // When no method is chosen, the prompt text is shown in gray instead of black.
                binding.paymentLabelTextview.text =
                    resources!!.getText(R.string.bucket_st_two_choose_payment_method)
                binding.paymentLabelTextview.setTextColor(resources!!.getColor(R.color.primary_gray_50, resources!!.newTheme()))
                binding.paymentCardIcon.visibility = View.INVISIBLE
                binding.paymentCardNumber.visibility = View.INVISIBLE
            }
        }
    }

    override fun renderEndTimer(timerState: TimerState?) {
        // Any running timer is cancelled when the state is null, the timer is disabled, or a fresh
        // initialTime arrives. A restart therefore never leaves two timers ticking.
        if (timerState == null || timerState.isEnabled != true || timerState.initialTime != null) {
            endTimer?.cancel()
        }
        val duration = timerState?.initialTime
        // A timer starts only when the state is enabled and has an initial time. An enabled state
        // without initialTime leaves the current timer running untouched. CountDownTimer.start
        // returns the timer itself, so endTimer holds the running instance.
        if (timerState != null && timerState.isEnabled == true && duration != null)
            // Ticks once per second for duration milliseconds.
            endTimer = object : CountDownTimer(duration, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // Worked example: 125000 ms remaining gives 125 s, which splits into 2 minutes
                    // and 5 seconds and shows "02 : 05". Minutes wrap at 60, so 3700000 ms shows
                    // "01 : 40".
                    val actualTime = millisUntilFinished / 1000
                    val seconds = actualTime % 60
                    val minutes = (actualTime / 60) % 60
                    // Saved on every tick, so onActivityResumed can report where the countdown
                    // stood.
                    savedState.putLong("ACTUAL_TIME", millisUntilFinished)
                    // During the final minute, for example 59000 ms, which shows "00 : 59", the
                    // text turns red.
                    if (minutes < 1)
                        binding.timerSecondStep.let {
                            it.setTextColor(resources!!.getColorCompat(R.color.primary_red_100))
                            it.text = String.format("%02d : %02d", minutes, seconds)
                            // Each tick sends the remaining milliseconds, which timeToTransaction
                            // exposes to the presenter.
                            eventsRelay.accept(EVENT_RENDER_TIMER to millisUntilFinished)

                        }
                    else
                        binding.timerSecondStep.let {
                            it.text = String.format("%02d : %02d", minutes, seconds)
                            eventsRelay.accept(EVENT_RENDER_TIMER to millisUntilFinished)
                        }
                }

                override fun onFinish() {
                    // When the countdown runs out, the presenter is notified through
                    // goToProductBucket.
                    eventsRelay.accept(EVENT_GO_TO_PRODUCT_BUCKET to Unit)
                }
            }.start()
    }

    /**
     * A null or empty list hides the counter with GONE. Otherwise the list size fills the
     * plural-free format string, for example 3 coupons.
     */
    override fun renderFullCouponsList(fullCouponsList: List<ManzanaBalance.Coupon>?) {
        val coupons = fullCouponsList
        if (coupons != null && coupons.isNotEmpty()) {
            binding.couponCount.text = resources!!.getString(
                R.string.product_bucket_st_two_coupons_count,
                coupons.size
            )
            binding.couponCount.visibility = View.VISIBLE
        } else {
            binding.couponCount.visibility = View.GONE
        }
    }

    /**
     * Each missing part of priceState is shown as the placeholder string instead. The discount and
     * bonus rows appear only for positive amounts. The final sum fills three views at once.
     */
    override fun renderFinalSumView(priceState: PriceState?) {
        val emptyValuePlaceholder =
            resources!!.getString(R.string.product_bucket_st_two_empty_value_placeholder)
        // The product count goes into the subTotalValue view. A null state or count shows the
        // placeholder.
        val countOfProducts = priceState?.countOfProducts
        if (countOfProducts != null) {
            binding.includeFinalPrice.subTotalValue.text = countOfProducts.toString()
        } else {
            binding.includeFinalPrice.subTotalValue.text =
                emptyValuePlaceholder
        }
        val subTotalSum = priceState?.sumWithoutDiscount
        if (subTotalSum != null) {
            binding.includeFinalPrice.sumValue.text = resources!!.getString(
                R.string.price_to_screen,
                subTotalSum.toString()
            )
        } else {
            binding.includeFinalPrice.sumValue.text = resources!!.getString(
                R.string.price_to_screen,
                emptyValuePlaceholder
            )
        }
        val discount = priceState?.discountSum
        binding.includeFinalPrice.discountValue.text = resources!!.getString(
            R.string.price_to_screen_minus,
            discount.toString()
        )
        // The > operator on BigDecimal uses compareTo, which ignores scale. A discount of 0.00
        // therefore counts as zero and hides the row, while 12.50 shows it.
        if (discount != null && discount > BigDecimal(0.0.toString())) {
            binding.includeFinalPrice.discount.visibility = View.VISIBLE
            binding.includeFinalPrice.discountValue.visibility = View.VISIBLE
        } else {
            binding.includeFinalPrice.discount.visibility = View.GONE
            binding.includeFinalPrice.discountValue.visibility = View.GONE
        }
        val bonuses = priceState?.payByBonuses
        binding.includeFinalPrice.bonusCount.text = resources!!.getString(
            R.string.price_to_screen_minus,
            bonuses.toString()
        )
        // Bonus rows follow the same rule: the row appears only when the amount paid by bonuses is
        // greater than zero.
        if (bonuses != null && bonuses > BigDecimal(0.0.toString())) {
            binding.includeFinalPrice.bonusFinalLabel.visibility = View.VISIBLE
            binding.includeFinalPrice.bonusCount.visibility = View.VISIBLE
        } else {
            binding.includeFinalPrice.bonusFinalLabel.visibility = View.GONE
            binding.includeFinalPrice.bonusCount.visibility = View.GONE
        }
        // The final sum is written to three views, including finalPriceStepTwo, whose visibility
        // renderPaymentButton controls. All three fall back to the placeholder together.
        val finalPrice = priceState?.finalSum
        if (finalPrice != null) {
            binding.subtotalPriceInclude.resultPrice.text = resources!!.getString(
                R.string.price_to_screen,
                finalPrice.toString()
            )
            binding.finalPriceStepTwo.text = resources!!.getString(
                R.string.price_to_screen,
                finalPrice.toString()
            )
            binding.includeFinalPrice.totalValue.text = resources!!.getString(
                R.string.price_to_screen,
                finalPrice.toString()
            )
        } else {
            binding.subtotalPriceInclude.resultPrice.text = resources!!.getString(
                R.string.price_to_screen,
                emptyValuePlaceholder
            )
            binding.finalPriceStepTwo.text = resources!!.getString(
                R.string.price_to_screen,
                emptyValuePlaceholder
            )
            binding.includeFinalPrice.totalValue.text = resources!!.getString(
                R.string.price_to_screen,
                emptyValuePlaceholder
            )
        }
    }

    override fun renderAvailableBonuses(bonusesState: BonusesState?) {
        val availableBonuses = bonusesState?.bonusesAvailable
        // The available bonuses and the placeholder both go through the same format string, so the
        // label stays the same and only the value changes.
        if (availableBonuses != null) {
            binding.bonusCount.text =
                resources!!.getString(
                    R.string.product_bucket_st_two_available_for_withdraw,
                    availableBonuses.toString()
                )
        } else {
            binding.bonusCount.text =
                resources!!.getString(
                    R.string.product_bucket_st_two_available_for_withdraw,
                    resources!!.getString(R.string.product_bucket_st_two_empty_value_placeholder)
                )
        }
    }

    override fun renderNeedClone(needClone: Boolean?) {
        // A true flag becomes an event for cloneByKey. The view does no cloning itself.
        if (needClone == true) {
            eventsRelay.accept(EVENT_CLONE_BY_KEY to Unit)
        }
    }

    override fun renderEnteredBonuses(bonusesState: BonusesState?) {
        // A missing state or a null isValid counts as invalid and colors the input red.
        if (bonusesState?.isValid == true) {
            binding.enterBonusCount.setTextColor(resources!!.getColorCompat(R.color.black))
        } else {
            binding.enterBonusCount.setTextColor(resources!!.getColorCompat(R.color.primary_red_100))
        }

        // When bonuses are inactive, only the input rows are hidden. This branch leaves the
        // switch's checked state as it is.
        if (bonusesState?.isActivated == true) {
            binding.switchBonus.apply {
                // The listener is removed while isChecked is set, so this change from state does
                // not emit EVENT_BONUSES_ACTIVATED back to the presenter.
                setOnCheckedChangeListener(null)
                isChecked = true
                binding.useBonus.visibility = View.VISIBLE
                binding.bonusDescription.visibility = View.VISIBLE
                setOnCheckedChangeListener(bonusSwitchListener)
            }
        }
        else {
            binding.useBonus.visibility = View.GONE
            binding.bonusDescription.visibility = View.GONE
        }
        val bonusesEntered = bonusesState?.bonusesEntered

        if (bonusesState != null && bonusesEntered != null) {
            binding.enterBonusCount?.let {
                it.removeTextChangedListener(bonusesWatcher) // detaching listener because otherwise event will be posted infinitely
                // The field is rewritten only when its value differs, which keeps the user's
                // cursor during normal typing. Dots are stripped before parsing, so "150" matches
                // a state whose toInt() is 150, while "15" does not and gets replaced. Text that
                // does not parse is always replaced.
                if (it.text.toString().replace(".","").toIntOrNull() !=
                    bonusesEntered.toInt()) {
                    it.setText(bonusesEntered.toString())
                    // The cursor is moved only after a rewrite. The position must lie within the
                    // new text, or setSelection throws.
                    bonusesState.cursorPosition?.let(it::setSelection)
                }
                it.addTextChangedListener(bonusesWatcher) // attaching listener again after the text and cursor are updated
            }
        } else
            binding.enterBonusCount?.let {
                it.removeTextChangedListener(bonusesWatcher)
                it.setText("")
                it.addTextChangedListener(bonusesWatcher)
            }
    }

    /**
     * Restores a preset bonus value without firing bonusesWatcher, then sends
     * EVENT_BONUSES_AT_START so the presenter learns that the value was placed.
     */
    override fun renderEnteredBonusesAtStart(enteredBonusesAtStart: String?) {
        if (enteredBonusesAtStart != null) {
            binding.enterBonusCount.run {
                removeTextChangedListener(bonusesWatcher)
                setText(enteredBonusesAtStart)
                addTextChangedListener(bonusesWatcher)

            }
            eventsRelay.accept(EVENT_BONUSES_AT_START to Unit)
        }
    }

    /**
     * A null state or email leaves the field text and cursor as they are. The email watcher is
     * detached during setText, so the state's own email is not sent back through updateEmail.
     */
    override fun renderEmailAndCursor(emailState: EmailState?) {
        binding.emailEnter.apply {
            removeTextChangedListener(emailWatcher)
            emailState?.emailEntered?.let { email ->
                setText(email)
                emailState.cursorPosition?.let { position ->
                    setSelection(position)
                }
            }
            addTextChangedListener(emailWatcher)
            // Removing the previous validator before adding a new one keeps at most one validating
            // watcher, no matter how many renders run.
            emailValidatorWatcher?.let { removeTextChangedListener(it) }
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Only a false result colors the field and hint red and swaps in the
                    // correction prompt. Any other result restores black text and the
                    // informational hint.
                    if (correctEmail(s.toString()) == false) {
                        binding.emailEnter.setTextColor(
                            this@SecondStepProductBucketController.resources!!.getColorCompat(
                                R.color.primary_red_100
                            )
                        )
                        binding.emailDescription.setTextColor(
                            this@SecondStepProductBucketController.resources!!.getColorCompat(
                                R.color.primary_red_100
                            )
                        )
                        binding.emailDescription.text =
                            this@SecondStepProductBucketController.resources!!.getText(R.string.product_bucket_st_two_enter_correct_email)
                    } else {
                        binding.emailEnter.setTextColor(
                            this@SecondStepProductBucketController.resources!!.getColorCompat(
                                R.color.black
                            )
                        )
                        binding.emailDescription.setTextColor(
                            this@SecondStepProductBucketController.resources!!.getColorCompat(
                                R.color.black_54
                            )
                        )
                        binding.emailDescription.text =
                            this@SecondStepProductBucketController.resources!!.getText(R.string.product_bucket_st_two_email_info)
                    }
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }
            }.also { emailValidatorWatcher = it })
        }
    }

    override fun renderCardDeletionDialog(
        cardDeletionDialogVisible: Boolean?,
        cardForDeletion: PaymentMethodUi?
    ) {
        // A visible state builds and shows a new dialog on each such call. The content is a single
        // row showing the card chosen for deletion.
        if (cardDeletionDialogVisible == true) {
            cardDeletionDialog = ScanGoBottomSheetDialog.Builder(activity!!)
                .setTitle(resources!!.getString(R.string.dialog_card_deletion_are_you_sure_to_delete))
                .setTitleAlignment(3)
                .setTitleTextFontAppearance(R.style.TextAppearance_AppTheme_MuseoSansCyrl_H26)
                .setContent(
                    listOf(
                        PaymentMethodItemViewModel_()
                            .apply {
                                cardForDeletion?.let {
                                    // The row id comes from the card's hashCode, so equal cards
                                    // get the same id.
                                    id("item_${cardForDeletion.hashCode()}")
                                    iconRes(cardForDeletion.iconRes)
                                    name(cardForDeletion.title)
                                    methodEnabled(cardForDeletion.enabled)
                                    // The preview row cannot be removed or checked, and its
                                    // listeners do nothing; the dialog shows the card only for
                                    // confirmation.
                                    canRemoved(false)
                                    checkedLayoutVisibility(false)
                                    clickListener(KeyedClickListener(cardForDeletion) {})
                                    removeListener(KeyedClickListener(cardForDeletion) {})
                                }
                            }
                    )
                )
                .setPositiveButton(
                    resources!!.getString(R.string.dialog_card_deletion_cancel)
                ) { eventsRelay.accept(EVENT_CARD_DELETION_DECLINED to Unit) }
                .setNegativeButton(
                    resources!!.getString(R.string.dialog_card_deletion_delete)
                ) {
                    // The positive button carries the cancel text and sends a decline, while this
                    // negative button carries the delete text. A deletion is sent only when a card
                    // was supplied.
                    cardForDeletion?.let { card ->
                        eventsRelay.accept(
                            EVENT_CARD_DELETION_ACCEPTED to card
                        )
                    }
                }
                .setButtonOrientation(0)
                .build()
                .apply {
                    // The dialog is shown first, then the dismiss listener is set. Closing it any
                    // other way also counts as a decline for onCardDeletionDialogDeclined.
                    show()
                    setOnDismissListener { eventsRelay.accept(EVENT_CARD_DELETION_DECLINED to Unit) }
                }
        } else {
            // A hidden or null flag dismisses any open confirmation and drops the reference.
            cardDeletionDialog?.dismiss()
            cardDeletionDialog = null
        }
    }

    override fun renderPaymentMethodDialog(
        selectedPaymentMethod: PaymentMethodUi?,
        isPaymentMethodsDialogVisible: Boolean,
        paymentMethods: List<PaymentMethodUi>
    ) {
        if (isPaymentMethodsDialogVisible) {
            // The dialog and its listeners are created only once while the state stays visible.
            // Later renders only refresh its data and size.
            if (paymentMethodsDialog == null) {
                paymentMethodsDialog = PaymentMethodsChooserDialog(activity!!).also {
                    // Selecting, approving and removing each send their own event, followed by a
                    // request to recompute the payment button through changePaymentButtonState.
                    it.setOnPaymentMethodSelectedListener { selected ->
                        eventsRelay.accept(EVENT_PAYMENT_METHOD_SELECTED to selected)
                        eventsRelay.accept(EVENT_CHANGE_PAYMENT_BUTTON_STATE to Unit)
                    }
                    it.setOnPaymentMethodApprovedListener {
                        eventsRelay.accept(EVENT_PAYMENT_METHOD_APPROVED to Unit)
                        eventsRelay.accept(EVENT_CHANGE_PAYMENT_BUTTON_STATE to Unit)
                    }
                    it.setOnPositionRemoveListener { method ->
                        eventsRelay.accept(EVENT_PAYMENT_METHOD_REMOVED to method)
                        eventsRelay.accept(EVENT_CHANGE_PAYMENT_BUTTON_STATE to Unit)
                    }
                    // Dismissing sends an event, so the presenter can set the chooser to hidden;
                    // the else branch then clears the field.
                    it.setOnDismissListener {
                        eventsRelay.accept(EVENT_PAYMENT_METHOD_DIALOG_DISMISSED to Unit)
                    }
                    it.show()
                }
            }
            // Data is pushed on every visible render, so an open dialog follows list and selection
            // changes from state.
            paymentMethodsDialog?.setData(selectedPaymentMethod, paymentMethods)

            // The list is sized to its items: 56dp per item plus 8dp between neighbouring items
            val size = paymentMethods.size
            val recyclerView  = paymentMethodsDialog?.findViewById<RecyclerView>(
                R.id.dialog_payments_methods_chooser_recycler_view
            )
            val context = activity!!
            val density = context.resources.displayMetrics.density
            // Converts dp to pixels and rounds to the nearest pixel by adding 0.5 before
            // truncating. At density 2.625, an item is 56 × 2.625 = 147, plus 0.5 gives 147.5,
            // truncated to 147 px. The gap is 8 × 2.625 = 21, plus 0.5 gives 21.5, truncated to 21
            // px.
            val itemHeight = (56f * density + 0.5f).toInt()
            val paddingHeight = (8f * density + 0.5f).toInt()

            val layoutParams = recyclerView?.layoutParams
            // Worked example at density 2.625 with 3 methods: 3 × 147 + 21 × 2 = 483 px.
            layoutParams?.height = size * itemHeight + paddingHeight * (size - 1)

            // Reassigning the params makes the RecyclerView request a new layout with the computed
            // height.
            recyclerView?.layoutParams = layoutParams
        }
        else {
            paymentMethodsDialog?.dismiss()
            paymentMethodsDialog = null
        }
    }

    /**
     * Every true render shows a new dialog. The first callback accepts saving the new email, and
     * the second keeps the old one.
     */
    override fun renderShowSaveEmailDialog(showSaveEmailDialog: Boolean?) {
        if (showSaveEmailDialog == true) {
            val emailSaveDialog = EmailSaveDialog.newInstance(
                { eventsRelay.accept(EVENT_SAVE_NEW_EMAIL_ACCEPTED to Unit) },
                { eventsRelay.accept(EVENT_LEAVE_OLD_EMAIL_ACCEPTED to Unit) },
            )
            // The activity is cast to FragmentActivity to reach supportFragmentManager; any other
            // activity type fails the cast.
            emailSaveDialog.show(
                (activity!! as FragmentActivity).supportFragmentManager,
                "SAGEmailSaveDialog"
            )
        }
    }

    override fun renderShowLoadingInDialog(showLoaderInDialog: Boolean?) {
        if (showLoaderInDialog == true)
            // Without an order status dialog or its positive button, neither branch does anything.
            orderStatusDialog?.positiveButton?.let { orderStatusDialog?.showProgress(it) }
        else
            orderStatusDialog?.positiveButton?.let { orderStatusDialog?.hideProgress(it) }
    }

    override fun renderShowWaitOrderSnackbar(showWaitOrderSnackbar: Boolean?) {
        // The snackbar is anchored to the order status dialog's root, so it appears only while
        // that dialog exists.
        if (showWaitOrderSnackbar == true && orderStatusDialog?.root != null) {
            val snackbar = Snackbar.make(orderStatusDialog!!.root, "", Snackbar.LENGTH_LONG)
            val attentionView = activity!!.layoutInflater.inflate(
                R.layout.wait_order_attention,
                null
            )
            // The text is empty and the background transparent, so only the inflated attention
            // view is visible.
            snackbar.view.setBackgroundColor(Color.TRANSPARENT)
            val snackbarLayout = snackbar.view as Snackbar.SnackbarLayout
            // The cast holds only when the parent that Snackbar.make picks for the dialog root is
            // a CoordinatorLayout.
            val params = snackbarLayout.layoutParams as CoordinatorLayout.LayoutParams
            // 200 is in raw pixels, not dp; the snackbar is pinned to the top at full width.
            params.height = 200
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.gravity = Gravity.TOP
            snackbarLayout.layoutParams = params
            snackbarLayout.addView(attentionView, 0)
            snackbar.addCallback(object : Snackbar.Callback() {
                override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                    super.onDismissed(transientBottomBar, event)
                    // Any dismissal, whether by timeout, swipe or replacement, is reported through
                    // dismissSnackbar.
                    eventsRelay.accept(EVENT_DISMISS_SNACKBAR to Unit)
                }
            })
            snackbar.show()
        }
    }

    override fun renderCheckPaymentEnabledAtStart(
        checkPaymentEnabledAtStart: Boolean?) {
        // A true flag asks the presenter to recompute the payment button, just as the payment
        // method dialog does after a change.
        if (checkPaymentEnabledAtStart == true)
            eventsRelay.accept(EVENT_CHANGE_PAYMENT_BUTTON_STATE to Unit)
    }

    override fun renderCheckOrderStatusDialog(isPaymentAttemptWas: Boolean?) {
        // A true flag builds and shows the order status dialog. Both buttons and a plain dismissal
        // send the same EVENT_CHECK_ORDER_STATUS.
        if (isPaymentAttemptWas == true) {
            orderStatusDialog =
            ScanGoBottomSheetDialog.Builder(activity!!)
                .setTopImageSrc(R.drawable.dialog_purchase_order_girl_236dp_x_187dp)
                .setTitle(resources!!.getString(R.string.dialog_is_order_purchased))
                .setTitleAlignment(17)
                .setTitleTextFontAppearance(R.style.TextAppearance_AppTheme_MuseoSansCyrl_H20_Bold)
                .setPositiveButton(
                    resources!!.getString(R.string.dialog_is_order_purchased_positive_btn)
                ) {
                    eventsRelay.accept(EVENT_CHECK_ORDER_STATUS to Unit)
                }
                .setNegativeButton(
                    resources!!.getString(R.string.dialog_is_order_purchased_negative_btn)
                ) {
                    eventsRelay.accept(EVENT_CHECK_ORDER_STATUS to Unit)
                }
                .setButtonOrientation(1)
                .build()
            // The dialog is shown before its dismiss listener is set.
            orderStatusDialog!!.show()

            orderStatusDialog!!
                .setOnDismissListener { eventsRelay.accept(EVENT_CHECK_ORDER_STATUS to Unit) }

        } else {
            // The dialog is dismissed but the field keeps its reference, so the loading and
            // snackbar renders can still reach it.
            orderStatusDialog?.dismiss()
        }
    }

    override fun renderAcceptCoupons(coupons: List<String>?) {
        // Non-empty applied coupons show their count in black. Otherwise the choose-coupons prompt
        // appears in gray.
        if (coupons != null && coupons.isNotEmpty()) {
            binding.secondStCouponText.text = resources!!.getString(
                R.string.product_bucket_st_two_coupons_accept,
                coupons.size
            )
            binding.secondStCouponText.setTextColor(resources!!.getColorCompat(R.color.black))
        } else {
            binding.secondStCouponText.text = resources!!.getString(
                R.string.product_bucket_st_two_choose_coupons
            )
            binding.secondStCouponText.setTextColor(
                resources!!.getColor(
                    R.color.primary_gray_50,
                    resources!!.newTheme()
                )
            )
        }
    }

    override fun renderPaymentButton(paymentButtonState: PaymentButtonState?) {
        // let returns Unit, which is never null, so the fallback color primary_red_60 applies only
        // when the state or its colorResId is null.
        paymentButtonState?.colorResId?.let {
            binding.controllerProductBucketStTwoPaymentBtn.setCardBackgroundColor(
                resources!!.getColorCompat(it)
            )
        } ?: binding.controllerProductBucketStTwoPaymentBtn.setCardBackgroundColor(
            resources!!.getColorCompat(R.color.primary_red_60)
        )
        // Text, alignment and sum visibility change only with a non-null state. Otherwise they
        // keep their previous values.
        paymentButtonState?.run {
            binding.controllerProductBucketStTwoPaymentBtnText.text =
                resources!!.getText(buttonTextResId)
            // The state's textAlignment is applied as a gravity value.
            binding.controllerProductBucketStTwoPaymentBtnText.gravity = textAlignment
            binding.finalPriceStepTwo.visibility = if (sumVisibility) View.VISIBLE else View.GONE
        }
    }

    override fun renderErrorText(errorText: String?) {
        // Null or empty text leaves the view unchanged. Otherwise the message is shown and hidden
        // again after 2000 ms.
        if (errorText != null) {
            if (errorText.isNotEmpty()) {
                binding.errorTextToast.text = errorText
                binding.errorTextToast.visibility = View.VISIBLE
                binding.errorTextToast.postDelayed({
                    binding.errorTextToast.visibility = View.GONE
                }, 2000)
            }
        }
    }

    override fun initializeView(rootView: android.view.View) {
        // Toolbar navigation sends the same event as the back key, without cancelling the timer as
        // handleBack does.
        binding.secondStToolbar.setNavigationOnClickListener {
            eventsRelay.accept(
                EVENT_GO_TO_FIRST_STEP to Unit
            )
        }
        binding.couponCardContainer.setOnClickListener {
            eventsRelay.accept(EVENT_GO_TO_COUPON_SCREEN to Unit)
        }
        // The same listener instance is reattached by renderEnteredBonuses after a state-driven
        // check.
        binding.switchBonus.setOnCheckedChangeListener(bonusSwitchListener)
        binding.paymentLabelContainer.setOnClickListener {
            eventsRelay.accept(EVENT_PAYMENT_METHOD_CHOOSER_CLICKED to Unit)
        }
        // A tap here goes through purchase().
        binding.controllerProductBucketStTwoPaymentBtn.setOnClickListener {
            eventsRelay.accept(EVENT_ATTEMPT_FOR_PAYMENT to Unit)
        }
        // These exact watcher instances must be the ones that the render methods remove and add
        // back, or state updates would echo as input.
        binding.emailEnter.addTextChangedListener(emailWatcher)
        binding.enterBonusCount.addTextChangedListener(bonusesWatcher)
        // Assigning filters replaces any InputFilters already on the field, including a maxLength
        // set in the layout.
        binding.enterBonusCount.filters = arrayOf<InputFilter>(ValueFilter())
    }

    override fun onDestroyView(view: android.view.View) {
        // Stops the countdown so no more ticks reach the binding after the view is gone.
        endTimer?.cancel()
    }

    override fun onActivityPaused(activity: Activity) {
        // The timer is cancelled and set to null, so a later onActivityResumed has no timer to
        // start. There, only the resume event carries the saved time.
        endTimer?.cancel()
        endTimer = null
    }

    override fun onActivityResumed(activity: Activity) {
        super.onActivityResumed(activity)
        // Sends the last saved remaining milliseconds through resumeTimer. The value is 0 if no
        // tick ever ran.
        eventsRelay.accept(EVENT_RESUME_TIMER to savedState.getLong("ACTUAL_TIME"))
        endTimer?.start()
    }

    override fun onActivityStopped(activity: Activity) {
        // Only cancels; the reference stays until pause or destroy clears it.
        endTimer?.cancel()
    }

    override fun onDestroy() {
        endTimer = null
    }

    override fun handleBack(): Boolean {
        // The timer is stopped before asking to go back. Returning true marks the back press as
        // handled here.
        endTimer?.cancel()
        eventsRelay.accept(EVENT_GO_TO_FIRST_STEP to Unit)
        return true
    }

    override fun createScopedConfig(): ScopedMviController.ScopedConfig {
        return object : ScopedMviController.ScopedConfig {
            /**
             * These modules make up screenScope, which supplies every instance that
             * createPresenter requests.
             */
            override fun screenModules(): List<Module> {
                return listOf(
                    ProductScreenModule(),
                    ProductBucketScreenModule(),
                    SecondStepProductBucketModule(),
                    ManzanaControllerDomainModule(),
                    ManzanaRepositoryModule()
                )
            }
            override val presenterClass: Class<*> = SecondStepProductBucketPresenter::class.java
        }
    }

    /**
     * Every event code shares the single eventsRelay, so each value must be unique. The payload
     * sent with a code must match the type of the Observable that filters it.
     */
    companion object {
        private val EVENT_GO_TO_PRODUCT_BUCKET = 10024
        private val EVENT_RENDER_TIMER = 10026
        private val EVENT_GO_TO_FIRST_STEP = 10027
        private val EVENT_PAYMENT_METHOD_CHOOSER_CLICKED = 10028
        private val EVENT_PAYMENT_METHOD_SELECTED = 10029
        private val EVENT_PAYMENT_METHOD_APPROVED = 10030
        private val EVENT_PAYMENT_METHOD_REMOVED = 10031
        private val EVENT_PAYMENT_METHOD_DIALOG_DISMISSED = 10032
        private val EVENT_CARD_DELETION_DECLINED = 10033
        private val EVENT_CARD_DELETION_ACCEPTED = 10034
        private val EVENT_ATTEMPT_FOR_PAYMENT = 10035
        private val EVENT_CHANGE_PAYMENT_BUTTON_STATE = 10036
        private val EVENT_EMAIL_ENTER = 10037
        private val EVENT_GO_TO_WEB_PAGE = 10038
        private val EVENT_GO_TO_COUPON_SCREEN = 10039
        private val EVENT_CHECK_ORDER_STATUS = 10040
        private val EVENT_GO_BACK_TO_PAYMENT_METHODS = 10041
        private val EVENT_BONUSES_ENTERED = 10042
        private val EVENT_BONUSES_ACTIVATED = 10043
        private val EVENT_CLONE_BY_KEY = 10044
        private val EVENT_BONUSES_AT_START = 10045
        private val EVENT_DISMISS_SNACKBAR = 10046
        private val EVENT_SAVE_NEW_EMAIL_ACCEPTED = 10047
        private val EVENT_LEAVE_OLD_EMAIL_ACCEPTED = 10048
        private val EVENT_RESUME_TIMER = 10049
    }

    override fun goToCouponScreen(): Observable<Unit> =
        eventsRelay.filterEvents(EVENT_GO_TO_COUPON_SCREEN)

    override fun goToFirstStep(): Observable<Unit> = eventsRelay.filterEvents(EVENT_GO_TO_FIRST_STEP)

    /**
     * Chooser and dialog events pass through filterDebounced. The payload types must match what
     * accept sends, for example the PaymentMethodUi given to the selection listener.
     */
    override val onPaymentMethodChooserClicked: Observable<Unit> =
        eventsRelay.filterDebounced(EVENT_PAYMENT_METHOD_CHOOSER_CLICKED)

    override val onPaymentMethodSelected: Observable<PaymentMethodUi> =
        eventsRelay.filterDebounced(EVENT_PAYMENT_METHOD_SELECTED)

    override val onPaymentMethodApproved: Observable<Unit> =
        eventsRelay.filterDebounced(EVENT_PAYMENT_METHOD_APPROVED)

    override val onPaymentMethodRemoved: Observable<PaymentMethodUi> =
        eventsRelay.filterDebounced(EVENT_PAYMENT_METHOD_REMOVED)

    override val onPaymentMethodsDialogDismissed: Observable<Unit> =
        eventsRelay.filterDebounced(EVENT_PAYMENT_METHOD_DIALOG_DISMISSED)

    /**
     * Card deletion answers use filterThrottleFirst. A decline can arrive both from the cancel
     * button and from the dismiss listener.
     */
    override val onCardDeletionDialogDeclined: Observable<Unit> =
        eventsRelay.filterThrottleFirst(EVENT_CARD_DELETION_DECLINED)

    override val onCardDeletionDialogAccepted: Observable<PaymentMethodUi> =
        eventsRelay.filterThrottleFirst(EVENT_CARD_DELETION_ACCEPTED)

    override fun cloneByKey(): Observable<Unit> = eventsRelay.filterEvents(EVENT_CLONE_BY_KEY)

    override fun goToProductBucket(): Observable<Unit> =
        eventsRelay.filterEvents(EVENT_GO_TO_PRODUCT_BUCKET)

    override fun purchase(): Observable<Unit> =
        eventsRelay.filterEvents(EVENT_ATTEMPT_FOR_PAYMENT)

    /**
     * Emits the remaining milliseconds once per timer tick.
     */
    override fun timeToTransaction(): Observable<Long> =
        eventsRelay.filterEvents(EVENT_RENDER_TIMER)

    override fun checkOrderStatus(): Observable<Unit> =
        eventsRelay.filterDebounced(EVENT_CHECK_ORDER_STATUS)

    /**
     * Fed by emailWatcher with the text and cursor position after each user edit.
     */
    override fun updateEmail():  Observable<EmailState> =
        eventsRelay.filterEvents(EVENT_EMAIL_ENTER)

    /**
     * On every text change, sends the full text and the cursor end. renderEmailAndCursor detaches
     * this watcher while it sets text from state.
     */
    private val emailWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            eventsRelay.accept(
                EVENT_EMAIL_ENTER to EmailState(
                    s.toString(),
                    binding.emailEnter.selectionEnd
                )
            )
        }

        override fun afterTextChanged(s: Editable) {

        }
    }

    override fun goToWebPage(): Observable<Unit> = eventsRelay.filterEvents(EVENT_GO_TO_WEB_PAGE)

    override fun changePaymentButtonState(): Observable<Unit> =
        eventsRelay.filterEvents(EVENT_CHANGE_PAYMENT_BUTTON_STATE)

    override fun goBackToPaymentMethods(): Observable<Unit> =
        eventsRelay.filterEvents(EVENT_GO_BACK_TO_PAYMENT_METHODS)

    override val onBonusesEntered: Observable<TextInputState> =
        eventsRelay.filterDebounced(EVENT_BONUSES_ENTERED)

    /**
     * Fed by bonusSwitchListener with the new checked state, unfiltered.
     */
    override val onBonusesActivated: Observable<Boolean> =
        eventsRelay.filterEvents(EVENT_BONUSES_ACTIVATED)

    private val bonusSwitchListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        eventsRelay.accept(EVENT_BONUSES_ACTIVATED to isChecked)
    }

    /**
     * Sends the raw text and the cursor end on every change. renderEnteredBonuses may send the
     * cursor back through cursorPosition after reformatting.
     */
    private val bonusesWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // The text reported here has already passed ValueFilter, which initializeView
            // installs.
            eventsRelay.accept(
                EVENT_BONUSES_ENTERED to TextInputState(
                    s.toString(),
                    binding.enterBonusCount.selectionEnd
                )
            )
        }

        override fun afterTextChanged(s: Editable) {

        }
    }

    /**
     * Fires once after renderEnteredBonusesAtStart places a preset value.
     */
    override fun bonusesAtStart(): Observable<Unit> =
        eventsRelay.filterEvents(EVENT_BONUSES_AT_START)

    override fun dismissSnackbar(): Observable<Unit> =
        eventsRelay.filterEvents(EVENT_DISMISS_SNACKBAR)

    override fun onSaveNewEmailAccepted(): Observable<Unit> =
        eventsRelay.filterEvents(EVENT_SAVE_NEW_EMAIL_ACCEPTED)

    override fun onLeaveOldEmailAccepted(): Observable<Unit> =
        eventsRelay.filterEvents(EVENT_LEAVE_OLD_EMAIL_ACCEPTED)

    /**
     * Carries the milliseconds saved by the last tick, or 0 when none was saved.
     */
    override fun resumeTimer(): Observable<Long> =
        eventsRelay.filterEvents(EVENT_RESUME_TIMER)
}
