/*
 * Drives the bonus-transfer screen as a view over BonusesTransferPresenter. Toolbar and button
 * clicks, contact picks, confirmation texts and the transfer dialog's own events all enter
 * eventsRelay. The View-intent methods split the relay by id into the streams the presenter reads.
 * Each new ViewState goes, with the previous one, to the diff dispatcher, which calls back into
 * the Renderer methods here to update the balance, history, buttons, snackbars and dialog. The SMS
 * and push receivers live from onContextAvailable until onContextUnavailable or onDestroy. The
 * dialog is created on first need and closed silently when the presenter hides it or the view is
 * destroyed.
 */
package ru.ralvodex.dallavik.ui.card.mvi.bonuses

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.provider.ContactsContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import io.reactivex.Observable
import ru.ralvodex.base.ui.mvi.core.ScopedMviController
import ru.ralvodex.base.ui.mvi.core.util.filterDebounced
import ru.ralvodex.base.ui.mvi.core.util.filterEvents
import ru.ralvodex.dallavik.ui.card.mvi.bonuses.dialogs.BonusTransferBottomSheetDialog
import ru.ralvodex.dallavik.ui.card.mvi.bonuses.dialogs.EVENT_CODE_STEP
import ru.ralvodex.dallavik.ui.card.mvi.bonuses.dialogs.EVENT_DIALOG_ADDITIONAL_BUTTON
import ru.ralvodex.dallavik.ui.card.mvi.bonuses.dialogs.EVENT_DIALOG_BACK_BUTTON
import ru.ralvodex.dallavik.ui.card.mvi.bonuses.dialogs.EVENT_DIALOG_BONUS_INPUT
import ru.ralvodex.dallavik.ui.card.mvi.bonuses.dialogs.EVENT_DIALOG_CODE_DIGIT_INPUT
import ru.ralvodex.dallavik.ui.card.mvi.bonuses.dialogs.EVENT_DIALOG_CODE_DIGIT_REMOVE
import ru.ralvodex.dallavik.ui.card.mvi.bonuses.dialogs.EVENT_DIALOG_CODE_SMS_RESEND
import ru.ralvodex.dallavik.ui.card.mvi.bonuses.dialogs.EVENT_DIALOG_CONFIRM_BUTTON
import ru.ralvodex.dallavik.ui.card.mvi.bonuses.dialogs.EVENT_DIALOG_NUMBER_CHANGED
import ru.ralvodex.dallavik.ui.card.mvi.bonuses.dialogs.EVENT_DIALOG_NUMBER_TAB_CHANGED
import ru.ralvodex.dallavik.ui.card.mvi.bonuses.list.BonusesTransferHistoryEpoxyController
import ru.ralvodex.dallavik.ui.card.mvi.databinding.ControllerBonusesTransferBinding
import ru.ralvodex.dallavik.ui.card.mvi.utils.formatAnyBalance
import ru.ralvodex.dallavik.ui.core.utils.Oneshot
import ru.ralvodex.dallavik.ui.core.utils.showErrorSnackbar
import ru.ralvodex.dallavik.ui.core.utils.showSnackbar
import ru.ralvodex.dallavik.ui.core.utils.startPushVerificationReceiver
import ru.ralvodex.dallavik.ui.core.utils.startSmsVerificationReceiver
import ru.ralvodex.dallavik.ui.core.utils.unregisterBroadcastReceiver
import ru.ralvodex.dallavik.ui.core.utils.unregisterLocalBroadcastReceiver
import timber.log.Timber
import ui.mvi.BonusTransferLayoutListener

/**
 * Transfer of bonus points to another member: the balance, the history of transfers and the
 * step-by-step transfer dialog (recipient, amount, confirmation, SMS code, result).
 *
 * Events go through eventsRelay as (event id, payload) pairs; the dialog sends its own ids (2001 to
 * 2010, see BonusTransferBottomSheetDialogKt) into the same relay.
 */
class BonusesTransferController :
    ScopedMviController<BonusesTransferScreen.ViewState, BonusesTransferScreen.View, BonusesTransferPresenter>(),
    BonusesTransferScreen.View,
    BonusesTransferScreen.Renderer {

    /**
     * Open while the presenter shows the transfer steps; BonusTransferLayoutListener resizes it to
     * the screen's visible height.
     */
    var transferDialog: BonusTransferBottomSheetDialog? = null
        /**
         * Only renderBonusesTransferDialog and dismissTransferDialog assign it. Null means no
         * dialog object exists, not merely a hidden one.
         */
        private set

    /**
     * Valid only while the view exists.
     */
    val binding: ControllerBonusesTransferBinding
        get() = viewBinding as ControllerBonusesTransferBinding

    /**
     * Lives as long as the controller; initializeView attaches it to each new history list.
     */
    private val historyController = BonusesTransferHistoryEpoxyController()

    /**
     * Targets this controller as the Renderer, which renderViewState feeds on every new state.
     */
    private val diffDispatcher = ViewStateDiffDispatcher.Builder()
        .target(this)
        .build()

    /**
     * Held so onDestroyView can remove the same listener object it added.
     */
    private var layoutListener: BonusTransferLayoutListener? = null
    /**
     * Both receivers are null while unregistered: they are set in onContextAvailable and cleared
     * in onContextUnavailable and onDestroy.
     */
    private var smsReceiver: BroadcastReceiver? = null
    private var pushReceiver: BroadcastReceiver? = null

    override fun createScopedConfig(): ScopedConfig = object : ScopedConfig {
        override val presenterClass: Class<*> = BonusesTransferPresenter::class.java
    }

    /**
     * Resolved from screenScope, so the presenter's own dependencies come from this screen's
     * scope.
     */
    override fun createPresenter(): BonusesTransferPresenter =
        screenScope.getInstance(BonusesTransferPresenter::class.java)

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup): ViewBinding =
        ControllerBonusesTransferBinding.inflate(inflater, container, false)

    override fun initializeView(rootView: View) {
        // The toolbar arrow and the system back (handleBack) send the same EVENT_BACK_PRESSED, so
        // the presenter treats both alike.
        binding.toolbar.setNavigationOnClickListener { eventsRelay.accept(EVENT_BACK_PRESSED to Unit) }
        // Taps reach the presenter through onConfirmButton, which uses filterDebounced rather than
        // filterEvents.
        binding.progressButton.setOnClickListener { eventsRelay.accept(EVENT_CONFIRM_BUTTON to Unit) }
        binding.bonusesTransferHistoryList.setController(historyController)

        val listener = BonusTransferLayoutListener(this)
        // Registered on the root's tree observer and removed in onDestroyView, so it does not
        // outlive the view.
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(listener)
        layoutListener = listener
    }

    override fun onDestroyView(view: View) {
        // Removed while binding still points at a live view; after super.onDestroyView the binding
        // may no longer be usable.
        layoutListener?.let { binding.root.viewTreeObserver.removeOnGlobalLayoutListener(it) }
        layoutListener = null
        // Closed through dismissTransferDialog so destroying the view is not reported to the
        // presenter as the user closing the dialog.
        dismissTransferDialog()
        super.onDestroyView(view)
    }

    override fun onContextAvailable(context: Context) {
        super.onContextAvailable(context)
        // The confirmation code comes either as an SMS (user consent) or as a "transferconfirm"
        // push, which FirebaseMessageProcessorImpl rebroadcasts locally.
        smsReceiver = startSmsVerificationReceiver(SMS_CONSENT_REQUEST_CODE)
        // Texts from the local push broadcast take the same path as a consented SMS.
        pushReceiver = startPushVerificationReceiver(PUSH_INTENT_FILTER, PUSH_KEY_DATA) { text ->
            onConfirmationTextReceived(text)
        }
    }

    override fun onContextUnavailable() {
        // The fields are nulled after unregistering, so onDestroy, which repeats these steps, gets
        // null rather than the receivers already unregistered.
        unregisterBroadcastReceiver(smsReceiver)
        smsReceiver = null
        unregisterLocalBroadcastReceiver(pushReceiver)
        pushReceiver = null
        super.onContextUnavailable()
    }

    override fun onDestroy() {
        unregisterBroadcastReceiver(smsReceiver)
        smsReceiver = null
        unregisterLocalBroadcastReceiver(pushReceiver)
        pushReceiver = null
        super.onDestroy()
    }

    override fun handleBack(): Boolean {
        // The presenter decides: drop the top dialog step, close the dialog or leave the screen.
        eventsRelay.accept(EVENT_BACK_PRESSED to Unit)
        // Always true, so back never falls through to default handling on this screen.
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks, refused consent and results without an Intent are ignored.
        if (resultCode != Activity.RESULT_OK || data == null) return
        when (requestCode) {
            // A picked contact Uri is read for its number; a result with no Uri does nothing.
            PICK_CONTACT_REQUEST_CODE -> data.data?.let { readPickedPhone(it) }
            // A consented SMS carries its full text under EXTRA_SMS_MESSAGE and is handled like a
            // push text.
            SMS_CONSENT_REQUEST_CODE -> data.getStringExtra(EXTRA_SMS_MESSAGE)?.let { onConfirmationTextReceived(it) }
        }
    }

    /**
     * Digits only, e.g. "8 (900) 000-00-00" becomes "89000000000"; the presenter checks and
     * normalises the number.
     */
    private fun readPickedPhone(uri: android.net.Uri) {
        try {
            // use closes the cursor even if reading throws. A null activity or a null query result
            // skips the read entirely.
            activity?.contentResolver?.query(uri, null, null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) {
                    val column = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
                    // getColumnIndex gives -1 when the column is absent, and a null value becomes
                    // "", so both cases end with no event.
                    val phone = if (column >= 0) cursor.getString(column).orEmpty() else ""
                    val digits = phone.replace("[^0-9]".toRegex(), "")
                    // A number field with no digits at all, e.g. "(unknown)", yields "" and sends
                    // nothing.
                    if (digits.isNotEmpty()) eventsRelay.accept(EVENT_PHONE_PICKED to digits)
                }
            }
        } catch (e: Exception) {
            // Any exception from the query is logged and the pick is dropped.
            Timber.e(e)
        }
    }

    /**
     * The first group of four digits in the message is the code. It replaces the code on the SMS
     * step, and an empty code input then completes it, which confirms the transfer.
     */
    private fun onConfirmationTextReceived(text: String) {
        // Text without four digits in a row is ignored, so neither event is sent.
        val code = CODE_REGEX.find(text)?.value ?: return
        eventsRelay.accept(EVENT_SMS_RECEIVED to code)
        // Sent after the code, so the presenter already holds the new code when the empty input
        // reaches it.
        eventsRelay.accept(EVENT_SMS_CODE to "")
    }

    override fun renderViewState(viewState: BonusesTransferScreen.ViewState) {
        // The dispatcher receives both the new and the last rendered state and calls the Renderer
        // methods below.
        diffDispatcher.dispatch(viewState, previousViewState)
    }

    // Renderer

    override fun renderBonuses(bonusesAmount: Float) {
        binding.bonusesAmount.text = bonusesAmount.formatAnyBalance()
    }

    override fun renderLoading(isLoading: Boolean) {
        binding.bonusesTransferProgress.isVisible = isLoading
    }

    override fun renderError(error: Oneshot<String>?) {
        // A null error, or a Oneshot whose getValue gives null, shows nothing.
        val message = error?.getValue() ?: return
        // Anchored inside the open dialog when it is showing, otherwise on the screen's view; with
        // neither present, nothing is shown.
        val anchor = transferDialog?.takeIf { it.isShowing }?.getRoot() ?: view ?: return
        // Dismissal sends EVENT_CLEAR_SNACK so the presenter can drop the message from its state.
        showErrorSnackbar(message, view = anchor) { eventsRelay.accept(EVENT_CLEAR_SNACK to Unit) }
    }

    override fun renderSuccess(success: Oneshot<String>?) {
        val message = success?.getValue() ?: return
        val anchor = transferDialog?.takeIf { it.isShowing }?.getRoot() ?: view ?: return
        showSnackbar(message, onDismiss = { eventsRelay.accept(EVENT_CLEAR_SNACK to Unit) }, view = anchor)
    }

    override fun renderMainButtonActive(isMainButtonActive: Boolean) {
        binding.progressButton.isEnabled = isMainButtonActive
    }

    override fun renderBonusesTransfers(transfers: List<BonusesTransferScreen.BonusesTransfer>) {
        historyController.setData(transfers)
    }

    override fun renderPickContact(pickContact: Boolean) {
        // Only true opens the picker.
        if (!pickContact) return
        // Reported first, so the presenter clears the request and a re-render does not open the
        // picker twice.
        eventsRelay.accept(EVENT_CONTACT_PICK to Unit)
        // Phone.CONTENT_URI limits the picker to phone rows, so the returned Uri has the NUMBER
        // column that readPickedPhone reads.
        val intent = Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI)
        intent.type = ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE
        try {
            // The result returns through onActivityResult under PICK_CONTACT_REQUEST_CODE.
            startActivityForResult(intent, PICK_CONTACT_REQUEST_CODE)
        } catch (e: Exception) {
            // If no app handles ACTION_PICK, the exception is logged and nothing opens.
            Timber.e(e)
        }
    }

    override fun renderTransferPlaceholder(isTransfersPlaceholderVisible: Boolean) {
        // The placeholder and the history list are never visible together.
        binding.bonusesTransferNoTransfers.isVisible = isTransfersPlaceholderVisible
        binding.bonusesTransferHistoryList.isVisible = !isTransfersPlaceholderVisible
    }

    override fun renderBonusesTransferDialog(
        isTransferBonusesDialogVisible: Boolean,
        transferBonusesDialogStack: List<Step>?,
        tab1: CharSequence,
        tab2: CharSequence,
        resendSmsText: CharSequence
    ) {
        // The top of the step stack is the step to show. A null or empty stack closes the dialog
        // just as a false flag does.
        val step = transferBonusesDialogStack?.lastOrNull()
        if (!isTransferBonusesDialogVisible || step == null) {
            dismissTransferDialog()
            return
        }
        // Created on the first visible render and then reused, so later steps change content in
        // the same dialog. activity!! throws if the controller has no activity.
        val dialog = transferDialog ?: BonusTransferBottomSheetDialog(activity!!, eventsRelay).also { created ->
            created.setOnDismissListener { eventsRelay.accept(EVENT_DIALOG_DISMISSED to Unit) }
            // Its dismiss listener reports user closes through EVENT_DIALOG_DISMISSED.
            transferDialog = created
        }
        // The step, both tab labels and the resend text are pushed on every call.
        dialog.setContentType(step, tab1, tab2, resendSmsText)
        // show runs only when hidden, so repeated renders do not show it again.
        if (!dialog.isShowing) dialog.show()
    }

    override fun renderTexts(
        title: CharSequence,
        bonusText: CharSequence,
        historyText: CharSequence,
        buttonChangeText: CharSequence
    ) {
        binding.toolbar.title = title
        binding.bonusesAmountTitle.text = bonusText
        binding.bonusesTransferHistoryTitle.text = historyText
        binding.progressButton.text = buttonChangeText
    }

    /**
     * Closing on the presenter's request is not reported back as a user dismissal.
     */
    private fun dismissTransferDialog() {
        transferDialog?.let {
            it.setOnDismissListener(null)
            it.dismiss()
        }
        // Nulled so the next visible render builds a fresh dialog with a fresh dismiss listener.
        transferDialog = null
    }

    // View intents

    override fun onPhoneNumberPicked(): Observable<String> = eventsRelay.filterEvents(EVENT_PHONE_PICKED)

    override fun onContactPick(): Observable<Unit> = eventsRelay.filterEvents(EVENT_CONTACT_PICK)

    override fun onClearSnack(): Observable<Unit> = eventsRelay.filterEvents(EVENT_CLEAR_SNACK)

    override fun onConfirmButton(): Observable<Unit> = eventsRelay.filterDebounced(EVENT_CONFIRM_BUTTON)

    override fun onBackPressed(): Observable<Unit> = eventsRelay.filterEvents(EVENT_BACK_PRESSED)

    /**
     * Carries the code found in the text. onSmsCode carries the empty input sent right after it.
     */
    override fun onSmsReceived(): Observable<String> = eventsRelay.filterEvents(EVENT_SMS_RECEIVED)

    override fun onSmsCode(): Observable<String> = eventsRelay.filterEvents(EVENT_SMS_CODE)

    override fun onTransferDialogDismissed(): Observable<Unit> = eventsRelay.filterEvents(EVENT_DIALOG_DISMISSED)

    override fun onCodeStep(): Observable<Unit> = eventsRelay.filterEvents(EVENT_CODE_STEP)

    override fun onDialogAdditionalButton(): Observable<Unit> =
        eventsRelay.filterDebounced(EVENT_DIALOG_ADDITIONAL_BUTTON)

    override fun onDialogNumberChanged(): Observable<Pair<String, Boolean>> =
        eventsRelay.filterEvents(EVENT_DIALOG_NUMBER_CHANGED)

    override fun onDialogConfirmButton(): Observable<Unit> = eventsRelay.filterDebounced(EVENT_DIALOG_CONFIRM_BUTTON)

    /**
     * The keyboard sends each digit as a Char.
     */
    override fun onDialogCodeInput(): Observable<String> {
        // The explicit Observable<Char> type fixes filterEvents' payload type. map turns e.g. '7'
        // into "7" for the presenter.
        val digits: Observable<Char> = eventsRelay.filterEvents(EVENT_DIALOG_CODE_DIGIT_INPUT)
        return digits.map { it.toString() }
    }

    override fun onDialogCodeSmsResend(): Observable<Unit> = eventsRelay.filterDebounced(EVENT_DIALOG_CODE_SMS_RESEND)

    override fun onDialogCodeDigitRemove(): Observable<Unit> = eventsRelay.filterEvents(EVENT_DIALOG_CODE_DIGIT_REMOVE)

    override fun onDialogBonusInput(): Observable<String> = eventsRelay.filterEvents(EVENT_DIALOG_BONUS_INPUT)

    override fun onDialogBackPressed(): Observable<Unit> = eventsRelay.filterDebounced(EVENT_DIALOG_BACK_BUTTON)

    override fun onDialogNumberTabChanged(): Observable<Int> = eventsRelay.filterEvents(EVENT_DIALOG_NUMBER_TAB_CHANGED)
}

// Screen event ids. 1001 to 1003 are also sent by the shared listeners in app.ui (ClickHandler
// kind 11, DismissDispatcher case 2, EventClickListener kind 11) and by the dialog's back key.
private const val EVENT_CONFIRM_BUTTON = 1001
private const val EVENT_DIALOG_DISMISSED = 1002
private const val EVENT_BACK_PRESSED = 1003
/**
 * Ids 1004 to 1008 are sent from this controller's own callbacks and render methods.
 */
private const val EVENT_CLEAR_SNACK = 1004
private const val EVENT_PHONE_PICKED = 1005
private const val EVENT_CONTACT_PICK = 1006
private const val EVENT_SMS_RECEIVED = 1007
private const val EVENT_SMS_CODE = 1008

/**
 * These request codes share values with event ids 1001 and 1002 without clashing, since they
 * arrive through onActivityResult, not eventsRelay.
 */
private const val PICK_CONTACT_REQUEST_CODE = 1001
/**
 * Given to startSmsVerificationReceiver; the consent result returns to onActivityResult under this
 * code.
 */
private const val SMS_CONSENT_REQUEST_CODE = 1002

/**
 * The action and the extra key of the local push broadcast must match what the sender uses, or no
 * code arrives.
 */
private const val PUSH_INTENT_FILTER = "push_intent_filter"
private const val PUSH_KEY_DATA = "push_key_data"
/**
 * The Play services SMS User Consent extra that holds the full message text.
 */
private const val EXTRA_SMS_MESSAGE = "com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE"

/**
 * Four digits with no boundaries: in "123456" it matches "1234", and in "code 98 7654" it matches
 * "7654".
 */
private val CODE_REGEX = "\\d{4}".toRegex()
