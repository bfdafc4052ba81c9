/*
 * Hosts a multi-step bonus transfer flow in a full-height bottom sheet and turns user actions into
 * (event code, payload) pairs on eventsRelay. The caller renders each Step through setContentType.
 * The title, description, buttons and back button are refreshed on every call. The step-specific
 * input view is swapped into the content container only when the step id changes, as tracked in
 * currentStepId. The four step views are built lazily and reused, so a re-render of the same step
 * updates the view already shown. The SMS step's keyboard subscriptions live in
 * codeInputDisposables and are cleared on re-entry and on dismiss.
 */
package ru.ralvodex.dallavik.ui.card.mvi.bonuses.dialogs

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.disposables.CompositeDisposable
import ru.ralvodex.base.core.util.isNotNull
import ru.ralvodex.dallavik.ui.card.mvi.R
import ru.ralvodex.dallavik.ui.card.mvi.bonuses.Step
import ru.ralvodex.dallavik.ui.card.mvi.bonuses.dialogs.views.BonusInputView
import ru.ralvodex.dallavik.ui.card.mvi.bonuses.dialogs.views.CodeInputView
import ru.ralvodex.dallavik.ui.card.mvi.bonuses.dialogs.views.NumberInputView
import ru.ralvodex.dallavik.ui.card.mvi.bonuses.dialogs.views.TransferInformationView
import ru.ralvodex.dallavik.ui.card.mvi.databinding.DialogTransferBonusesBinding
import util.getScreenHeight

class BonusTransferBottomSheetDialog(
    val activity: Activity,
    internal val eventsRelay: PublishRelay<Pair<Int, Any>>
) : BottomSheetDialog(activity) {

    /**
     * Inflated without a parent; init installs its root as the dialog content and gives it an
     * explicit height.
     */
    private val binding = DialogTransferBonusesBinding.inflate(LayoutInflater.from(context))

    /**
     * Resolved once at construction and chosen per render for the bonus step's balance and amount
     * text.
     */
    private val primaryTextColor = ContextCompat.getColor(context, R.color.textColorPrimary)
    private val secondaryTextColor = ContextCompat.getColor(context, R.color.textColorSecondary)
    private val errorTextColor = ContextCompat.getColor(context, R.color.errorLabel)

    /**
     * Subscriptions to the SMS step's keyboard, renewed each time that step is entered.
     */
    private val codeInputDisposables = CompositeDisposable()

    /**
     * Stays null until the first setContentType, so the first step rendered always counts as new
     * and gets its view attached.
     */
    private var currentStepId: String? = null

    /**
     * Each step view is created on first use and kept for the dialog's lifetime. NONE skips
     * locking, so these must only be touched from one thread.
     */
    private val bonusInputView: BonusInputView by lazy(LazyThreadSafetyMode.NONE) {
        BonusInputView(context).apply { id = View.generateViewId() }
    }
    private val codeInputView: CodeInputView by lazy(LazyThreadSafetyMode.NONE) {
        CodeInputView(context).apply { id = View.generateViewId() }
    }
    private val numberInputView: NumberInputView by lazy(LazyThreadSafetyMode.NONE) {
        NumberInputView(context).apply { id = View.generateViewId() }
    }
    private val transferInformationView: TransferInformationView by lazy(LazyThreadSafetyMode.NONE) {
        TransferInformationView(context).apply { id = View.generateViewId() }
    }

    init {
        setContentView(binding.root)

        // Выдирание шторки до конца
        window?.setSoftInputMode(SOFT_INPUT_ADJUST_RESIZE)
        // The same height feeds both peekHeight and the root's layout height, so the collapsed
        // state already shows the whole sheet.
        val fullHeight = activity.getScreenHeight()
        val behavior = behavior

        behavior.peekHeight = fullHeight
        binding.root.layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, fullHeight)

        behavior.addBottomSheetCallback(BonusTransferBottomSheetCallback(behavior))
    }

    /**
     * Has a side effect: it records the id and returns true only on a change. For example, with
     * currentStepId "a", step id "a" yields false and step id "b" yields true and stores "b".
     * Callers must act on the result, because a second call with the same step returns false.
     */
    internal fun updateStepId(step: Step): Boolean {
        return if (step.id != currentStepId) {
            currentStepId = step.id
            true
        } else {
            false
        }
    }

    /**
     * Clears the container before adding, so exactly one step view is shown; the removed view is
     * still held by its lazy property.
     */
    internal fun replaceContent(view: ViewGroup) {
        binding.content.apply {
            removeAllViews()
            addView(view)
        }
    }

    /**
     * tab1 and tab2 are read only for StepNumber, and resendSmsText only for StepSms.
     */
    fun setContentType(
        type: Step,
        tab1: CharSequence,
        tab2: CharSequence,
        resendSmsText: CharSequence
    ) {
        binding.title.setText(type.title)
        // A null description hides the label; a null button text hides its button.
        binding.description.isVisible = type.description.isNotNull()
        binding.description.setText(type.description)

        binding.confirmButton.isVisible = type.mainButtonText.isNotNull()
        binding.confirmButton.text = type.mainButtonText
        binding.confirmButton.showProgress = type.isLoading
        binding.confirmButton.isEnabled = type.isButtonActive

        binding.additionalButton.isVisible = type.additionalButtonText.isNotNull()
        binding.additionalButton.text = type.additionalButtonText

        // These listeners are reassigned on every render, replacing the previous ones rather than
        // stacking them.
        binding.confirmButton.setOnClickListener { eventsRelay.accept(EVENT_DIALOG_CONFIRM_BUTTON to Unit) }
        binding.additionalButton.setOnClickListener { eventsRelay.accept(EVENT_DIALOG_ADDITIONAL_BUTTON to Unit) }

        // Back is disabled while the step is loading so it cannot be pressed mid-request.
        binding.backButton.isEnabled = !type.isLoading
        binding.backButton.setOnClickListener { eventsRelay.accept(EVENT_DIALOG_BACK_BUTTON to Unit) }
        binding.backButton.isVisible = type.isBackButtonVisible

        when (type) {
            is Step.StepBonus -> {
                if (updateStepId(type)) {
                    replaceContent(bonusInputView)
                }

                // The when is exhaustive over TextColor, so adding a constant forces a new branch
                // here.
                val textColor = when (type.balanceTextColor) {
                    Step.TextColor.ERROR -> errorTextColor
                    Step.TextColor.SECONDARY -> secondaryTextColor
                    Step.TextColor.PRIMARY -> primaryTextColor
                }

                bonusInputView.setBalanceTextColor(textColor)
                bonusInputView.setBalanceString(type.balanceText)
                bonusInputView.setFocus()
                bonusInputView.setAmount(type.amount)
                // The amount is greyed out while the confirm button is inactive.
                bonusInputView.setTextColor(if (!type.isButtonActive) secondaryTextColor else primaryTextColor)
                bonusInputView.setOnTextChangedListener { message ->
                    eventsRelay.accept(EVENT_DIALOG_BONUS_INPUT to message)
                }
            }
            is Step.StepNumber -> {
                updateStepId(type).run {
                    if (this) {
                        replaceContent(numberInputView)
                    }
                }
                numberInputView.setMask(type.mask)
                numberInputView.setFocus()
                numberInputView.setTabsText(tab1, tab2)
                // A null number is shown as empty text.
                numberInputView.setNumber(type.number ?: "")

                // The presenter reads the number together with whether the mask is filled.
                numberInputView.setMaskedTextChangedListener { message, isComplete ->
                    eventsRelay.accept(EVENT_DIALOG_NUMBER_CHANGED to (message to isComplete))
                }

                // Tab changes go out as EVENT_DIALOG_NUMBER_TAB_CHANGED with the listener's
                // argument as payload.
                numberInputView.setOnTabChangedListener {
                    eventsRelay.accept(EVENT_DIALOG_NUMBER_TAB_CHANGED to it)
                }
                numberInputView.setTabPosition(type.selectedTab)
            }
            is Step.StepSms -> {
                if (updateStepId(type)) {
                    replaceContent(codeInputView)
                    // Sent only when the SMS step is entered, not on re-renders of that step.
                    eventsRelay.accept(EVENT_CODE_STEP to Unit)
                    // The keyboard streams are subscribed once per SMS step; subscribing on every
                    // render (the timer re-renders each second) would repeat each key press.
                    codeInputDisposables.clear()
                    codeInputDisposables.add(codeInputView.digitClicks.subscribe {
                        eventsRelay.accept(EVENT_DIALOG_CODE_DIGIT_INPUT to it)
                    })
                    codeInputDisposables.add(codeInputView.resendSms.subscribe {
                        eventsRelay.accept(EVENT_DIALOG_CODE_SMS_RESEND to Unit)
                    })
                    codeInputDisposables.add(codeInputView.removeDigitClick.subscribe {
                        eventsRelay.accept(EVENT_DIALOG_CODE_DIGIT_REMOVE to Unit)
                    })
                }

                // Unlike the subscriptions above, these values are applied on every render, so
                // code, loading, timer and keypad state follow each new Step.
                codeInputView.setCode(type.code)
                codeInputView.setLoading(type.isLoading)
                codeInputView.setSmsButton(type.timeout, type.isSmsLoading, resendSmsText)
                codeInputView.setNumericBoxEnabled(type.numericBoxEnabled)
            }
            is Step.StepInfo -> {
                val isNewView = updateStepId(type)
                if (isNewView) {
                    replaceContent(transferInformationView)
                }

                transferInformationView.setTitle(type.typeTitle)
                transferInformationView.setDescription(type.typeDescription)
                // Picks the illustration from infoType; each of the three types maps to its own
                // drawable.
                transferInformationView.setImage(when (type.infoType) {
                    Step.StepInfo.InfoType.Confirmation -> R.drawable.img_transfer_confirmation
                    Step.StepInfo.InfoType.Success -> R.drawable.img_transfer_succes
                    Step.StepInfo.InfoType.Error -> R.drawable.img_transfer_error
                })
            }
        }
    }

    /**
     * Does not call super, so system back does not close the dialog itself; it only emits an event
     * and leaves the reaction to the receiver.
     */
    override fun onBackPressed() {
        eventsRelay.accept(1003 to Unit)
    }

    /**
     * Drops the SMS keyboard subscriptions with the dialog.
     */
    override fun dismiss() {
        codeInputDisposables.clear()
        super.dismiss()
    }

    /**
     * Exposes the root view, for example for a caller that measures or resizes it.
     */
    fun getRoot(): View = binding.root

    /**
     * Replaces the root's layout params and so overrides the screen height set in init; peekHeight
     * is left unchanged.
     */
    fun setContentHeight(height: Int) {
        binding.root.layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, height)
    }
}
