/*
 * Connects the biometric and PIN entry screen to its presenter in an MVI loop. Input reaches the
 * presenter as Observables, either straight from view clicks or as integer-tagged events pushed
 * into eventsRelay and picked out again with filterEvents. Each ViewState goes through a
 * ViewStateDiffDispatcher that targets this controller as Renderer, which calls the render
 * methods. The one-time effects (snackbar, PIN error, biometric prompt, settings intent) run only
 * when their Oneshot yields a value. initializeView must run before any biometric render or
 * subscription, and the two dialogs live in fields so they can be replaced or dismissed.
 */
package ru.ralvodex.dallavik.ui.biometric.mvi.passwordinput

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import com.jakewharton.rxbinding2.view.clicks
import io.reactivex.Observable
import ru.ralvodex.base.core.util.ToothpickModuleBindings
import ru.ralvodex.base.ui.mvi.core.ScopedMviController
import ru.ralvodex.base.ui.mvi.core.util.filterEvents
import ru.ralvodex.base.ui.mvi.core.util.key
import ru.ralvodex.base.ui.mvi.core.util.parentScopeName
import ru.ralvodex.dallavik.domain.entities.biometric.Message
import ru.ralvodex.dallavik.domain.wallet.di.DomainWalletModule
import ru.ralvodex.dallavik.domain.wallet.interceptor.di.WalletInterceptorModule
import ru.ralvodex.dallavik.ui.biometric.mvi.R
import ru.ralvodex.dallavik.ui.biometric.mvi.databinding.BiometricControllerBinding
import ru.ralvodex.dallavik.ui.biometric.mvi.passwordinput.BiometricInputScreen.BackspaceState
import ru.ralvodex.dallavik.ui.biometric.mvi.passwordinput.BiometricInputScreen.Renderer
import ru.ralvodex.dallavik.ui.biometric.mvi.passwordinput.BiometricInputScreen.View
import ru.ralvodex.dallavik.ui.biometric.mvi.passwordinput.BiometricInputScreen.ViewState
import ru.ralvodex.dallavik.ui.biometric.mvi.passwordinput.messagestate.MessageState
import ru.ralvodex.dallavik.ui.core.utils.Oneshot
import ru.ralvodex.dallavik.ui.core.utils.ThemedAlertDialogBuilder
import ru.ralvodex.dallavik.ui.core.utils.showErrorSnackbar
import toothpick.config.Module

class BiometricInputController : ScopedMviController<ViewState, View, BiometricInputPresenter>(),
                                 View, Renderer {
    /**
     * Casts the binding returned by createViewBinding; any other binding type would throw
     * ClassCastException here.
     */
    private val binding get() = viewBinding as BiometricControllerBinding
    /**
     * Set in initializeView; renderStartBioAuth or biometricAuth before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var bioAuthHelper: BioAuthHelper

    /**
     * Hold the dialogs currently on screen so the next render, or onDestroyView, can dismiss them
     * first.
     */
    private var allowBiometryDialog: AlertDialog? = null
    private var addBiometryDialog: AlertDialog? = null

    /**
     * attachToParent is false, so container only supplies layout parameters and the framework
     * attaches the root itself.
     */
    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup): ViewBinding? {
        return BiometricControllerBinding.inflate(inflater, container, false)
    }

    override fun initializeView(rootView: android.view.View) {
        // Throws if the controller has no activity or the activity is not a FragmentActivity.
        bioAuthHelper = BioAuthHelper(activity!! as FragmentActivity)
        // The on-screen back button sends the same code as handleBack, so the presenter sees both
        // through backPressed.
        binding.back.setOnClickListener {
            eventsRelay.accept(EVENT_BACK_PRESSED to Unit)
        }
    }

    /**
     * Dismissing before super and nulling the fields means no dialog outlives the view and the
     * next render has nothing stale to dismiss.
     */
    override fun onDestroyView(view: android.view.View) {
        allowBiometryDialog?.dismiss()
        allowBiometryDialog = null

        addBiometryDialog?.dismiss()
        addBiometryDialog = null

        super.onDestroyView(view)
    }

    override fun errorMessageClick(): Observable<Unit> {
        return binding.biometricErrorMessage.clicks()
    }

    /**
     * Passes the new state together with previousViewState to the dispatcher, which calls back
     * into the render methods below.
     */
    override fun renderViewState(viewState: ViewState) {
        viewStateDiffDispatcher.dispatch(viewState, previousViewState)
    }

    /**
     * Initialised during construction with this controller as the render target.
     */
    private val viewStateDiffDispatcher = ViewStateDiffDispatcher.Builder()
        .target(this)
        .build()

    /**
     * Resolved from the screen scope, which gets its modules and Params binding from
     * createScopedConfig.
     */
    override fun createPresenter(): BiometricInputPresenter {
        return screenScope.getInstance(BiometricInputPresenter::class.java)
    }

    override fun pressNumberIntent(): Observable<Char> {
        return binding.numberBoardView.digitClicks()
    }

    override fun pressDelIntent(): Observable<Unit> {
        return binding.numberBoardView.backspaceClicks()
    }

    /**
     * Taps on the number board's action button, whose label renderForgotPasswordVisible sets or
     * clears.
     */
    override fun pressRestorePinButton(): Observable<Unit> = binding.numberBoardView.actionClicks()

    /**
     * Only marks the PIN view as failed; a null Oneshot or one yielding null leaves the view
     * untouched, and nothing here clears the error.
     */
    override fun renderPinError(pinError: Oneshot<Unit>?) {
        if(pinError?.getValue() != null) {
            binding.pinView.setError()
        }
    }

    override fun renderError(error: Oneshot<String>?) {
        error?.getValue()?.let {
            showErrorSnackbar(it)
        }
    }

    /**
     * The title is always updated; at most one message view is visible. For example, Message.Error
     * shows the error view with its text and hides the normal one.
     */
    override fun renderMessage(messageState: MessageState) {
        binding.biometricTitle.setText(messageState.title)
        when (val message = messageState.message) {
            is Message.NoMessage -> {
                binding.biometricErrorMessage.visibility = android.view.View.GONE
                binding.biometricNormalMessage.visibility = android.view.View.GONE
            }
            is Message.Normal -> {
                binding.biometricNormalMessage.visibility = android.view.View.VISIBLE
                binding.biometricErrorMessage.visibility = android.view.View.GONE
                binding.biometricNormalMessage.setText(message.text)
            }
            is Message.Error -> {
                binding.biometricErrorMessage.visibility = android.view.View.VISIBLE
                binding.biometricNormalMessage.visibility = android.view.View.GONE
                binding.biometricErrorMessage.setText(message.text)
            }
        }
    }

    /**
     * Visible and Biometry both show the button and differ only in icon; Hidden hides it without
     * changing the image, so the last icon remains for the next show.
     */
    override fun renderBackspaceState(backspaceState: BackspaceState) {
        val numberBoard = binding.numberBoardView

        when(backspaceState) {
            BackspaceState.Visible -> {
                numberBoard.setBackspaceVisibility(true)
                numberBoard.setActionImage(R.drawable.ic_backspace)
            }
            BackspaceState.Biometry -> {
                numberBoard.setBackspaceVisibility(true)
                numberBoard.setActionImage(R.drawable.ic_fingerprint)
            }
            BackspaceState.Hidden -> {
                numberBoard.setBackspaceVisibility(false)
            }
        }
    }

    override fun renderInputPasswordCharCount(inputPasswordCharCount: Int) {
        binding.pinView.showPinLength(inputPasswordCharCount)
    }

    /**
     * A null text clears the action button rather than leaving the old label.
     */
    override fun renderForgotPasswordVisible(forgotPasswordText: CharSequence?) {
        if (forgotPasswordText != null) {
            binding.numberBoardView.setActionButton(forgotPasswordText)
        } else {
            binding.numberBoardView.clearAction()
        }
    }

    /**
     * Each call dismisses the old dialog and, when true, builds a new one, so repeated true
     * renders show one dialog, not a stack. It is not cancelable, so only the two buttons close
     * it; the negative button cancels explicitly before sending its event.
     */
    override fun renderAllowBiometryDialog(isAllowBiometryDialogVisible: Boolean) {
        allowBiometryDialog?.dismiss()
        allowBiometryDialog = if (isAllowBiometryDialogVisible) {
            ThemedAlertDialogBuilder(activity!!)
                .setTitle(R.string.touch_id_dialog_title)
                .setMessage(R.string.touch_id_dialog_description)
                .setCancelable(false)
                .setPositiveButton(R.string.yes) { _, _ -> eventsRelay.accept(EVENT_BIOMETRIC_DIALOG_POSITIVE_BUTTON to Unit) }
                .setNegativeButton(R.string.no) { dialog, _ ->
                    dialog.cancel()
                    eventsRelay.accept(EVENT_BIOMETRIC_DIALOG_NEGATIVE_BUTTON to Unit)
                }
                .show()
        } else {
            null
        }
    }

    /**
     * Emits only relay events tagged with the positive-button code from the allow-biometry dialog.
     */
    override fun onBiometricDialogPositiveButton(): Observable<Unit> {
        return eventsRelay.filterEvents(EVENT_BIOMETRIC_DIALOG_POSITIVE_BUTTON)
    }

    override fun onBiometricDialogNegativeButton(): Observable<Unit> {
        return eventsRelay.filterEvents(EVENT_BIOMETRIC_DIALOG_NEGATIVE_BUTTON)
    }

    /**
     * Same replace-on-render pattern as the allow dialog; the positive button sends the event that
     * the presenter can answer with renderOpenBiometrySetting.
     */
    override fun renderAddBiometryDialog(isAddBiometryDialogVisible: Boolean) {
        addBiometryDialog?.dismiss()
        addBiometryDialog = if (isAddBiometryDialogVisible) {
            ThemedAlertDialogBuilder(activity!!)
                .setTitle(R.string.touch_id_dialog_title)
                .setMessage(R.string.touch_id_dialog_setiings_description)
                .setCancelable(false)
                .setPositiveButton(R.string.settings) { _, _ ->
                    eventsRelay.accept(EVENT_ADD_BIOMETRIC_DIALOG_POSITIVE_BUTTON to Unit)
                }
                .setNegativeButton(R.string.action_cancel) { _, _ ->
                    eventsRelay.accept(EVENT_ADD_BIOMETRIC_DIALOG_NEGATIVE_BUTTON to Unit)
                }
                .show()
        } else {
            null
        }
    }

    override fun onAddBiometryDialogPositiveButton(): Observable<Unit> {
        return eventsRelay.filterEvents(EVENT_ADD_BIOMETRIC_DIALOG_POSITIVE_BUTTON)
    }

    override fun onAddBiometryDialogNegativeButton(): Observable<Unit> {
        return eventsRelay.filterEvents(EVENT_ADD_BIOMETRIC_DIALOG_NEGATIVE_BUTTON)
    }

    override fun onAddBiometryDialogDismissed(): Observable<Unit> {
        return eventsRelay.filterEvents(EVENT_ADD_BIOMETRIC_DIALOG_DISMISSED)
    }

    /**
     * Builds and launches the prompt only when the Oneshot yields a source. Because BIOMETRIC_WEAK
     * is used without device credential, a negative button text is required; the outcome arrives
     * through biometricAuth.
     */
    override fun renderStartBioAuth(startBioAuth: Oneshot<BioAuthSource>) {
        startBioAuth.getValue()?.let {
            val info = BiometricPrompt.PromptInfo.Builder()
                .setTitle(resources!!.getString(R.string.biometric_use_touch_id_title))
                .setDescription(resources!!.getString(R.string.biometric_auth_for_app_description))
                .setConfirmationRequired(false)
                .setNegativeButtonText(resources!!.getString(R.string.biometric_cancel))
                .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_WEAK)
                .build()

            bioAuthHelper.getAuth(it, info)
        }
    }

    /**
     * Results of the prompt started by bioAuthHelper.getAuth, fed to the presenter as a stream.
     */
    override fun biometricAuth(): Observable<BioAuthHelperResult> {
        return bioAuthHelper.observable()
    }

    /**
     * From Android P (API 28) the fingerprint enrollment screen opens, on older versions the
     * general security settings. Request code 1 is the value onActivityResult checks for.
     */
    override fun renderOpenBiometrySetting(openBiometrySetting: Oneshot<Unit>?) {
        if(openBiometrySetting?.getValue() != null) {
            val intent = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                Intent(Settings.ACTION_FINGERPRINT_ENROLL)
            } else {
                Intent(Settings.ACTION_SECURITY_SETTINGS)
            }
            startActivityForResult(intent, 1)
        }
    }

    override fun onRestorePinDialogPositiveButton(): Observable<Unit> {
        return eventsRelay.filterEvents(EVENT_RESTORE_PIN_DIALOG_POSITIVE_BUTTON)
    }

    override fun onRestorePinDialogNegativeButton(): Observable<Unit> {
        return eventsRelay.filterEvents(EVENT_RESTORE_PIN_DIALOG_NEGATIVE_BUTTON)
    }

    override fun onRestorePinDialogNeutralButton(): Observable<Unit> {
        return eventsRelay.filterEvents(EVENT_RESTORE_PIN_DIALOG_NEUTRAL_BUTTON)
    }

    override fun onRestorePinDialogDismissed(): Observable<Unit> {
        return eventsRelay.filterEvents(EVENT_RESTORE_PIN_DIALOG_DISMISSED)
    }

    override fun onReturnFromBiometricEnroll(): Observable<Unit> {
        return eventsRelay.filterEvents(EVENT_RETURN_FROM_BIOMETRIC_ENROLL)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any return with request code 1 is reported, since settings screens do not set a
        // success result.
        if(requestCode == 1) {
            eventsRelay.accept(EVENT_RETURN_FROM_BIOMETRIC_ENROLL to Unit)
        }
    }

    /**
     * Supplies the screen scope with its layout, DI modules, a Params binding and the presenter
     * class that createPresenter fetches.
     */
    override fun createScopedConfig() = object : ScopedConfig {

        override val viewLayoutResource: Int get() = R.layout.biometric_controller
        override fun screenModules() =  listOf(DomainWalletModule(), WalletInterceptorModule())

        override fun screenBindings() = object : ToothpickModuleBindings {
            override fun bindInto(module: Module) {
                // Throws ClassCastException if this controller was opened with a key other than
                // BiometricInputKey.
                val key = key() as BiometricInputKey
                module.bind(BiometricInputScreen.Params::class.java)
                    .toInstance(BiometricInputScreen.Params(key.case, parentScopeName()))
            }
        }

        override val presenterClass: Class<*> = BiometricInputPresenter::class.java
    }

    override fun backPressed(): Observable<Unit> = eventsRelay.filterEvents(EVENT_BACK_PRESSED)

    /**
     * Always returns true, consuming the back press here; the presenter reacts through
     * backPressed.
     */
    override fun handleBack(): Boolean {
        eventsRelay.accept(EVENT_BACK_PRESSED to Unit)
        return true
    }
}
