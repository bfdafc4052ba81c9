/*
 * Shows a four-digit SMS code entry screen: keyboard taps, toolbar back, snackbar dismissals and
 * SMS consent results become intent streams for OtpConfirmationPresenter, and its view state is
 * rendered back into the views. Events with no view source of their own are pushed into
 * eventsRelay as key/value pairs and split back out per intent by the EVENT_ keys. The SMS
 * receiver is registered in onContextAvailable and released when the context goes away or the
 * controller is destroyed. The consent result returns through onActivityResult under
 * SMS_CONSENT_REQUEST_CODE. Dependencies come from screenScope, whose config binds
 * OtpPresenterDelegate to OtpRegistrationDelegate.
 */
package ru.ralvodex.dallavik.ui.authentication.mvi.otp

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import io.reactivex.Observable
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.core.util.ToothpickModuleBindings
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader
import ru.ralvodex.base.ui.mvi.core.ScopedMviController
import ru.ralvodex.base.ui.mvi.core.routing.Route
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.base.ui.mvi.core.util.filterEvents
import ru.ralvodex.base.ui.mvi.core.util.key
import ru.ralvodex.dallavik.domain.authentication.registrationstatus.UserRegistrationStatusModel
import ru.ralvodex.dallavik.domain.onboardings.ModelOnboardings
import ru.ralvodex.dallavik.domain.profile.ProfileModel
import ru.ralvodex.dallavik.domain.profile.di.DomainProfileModule
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService
import ru.ralvodex.dallavik.ui.authentication.mvi.databinding.OtpConfirmationControllerBinding
import ru.ralvodex.dallavik.ui.authentication.mvi.otp.delegate.OtpPresenterDelegate
import ru.ralvodex.dallavik.ui.authentication.mvi.otp.delegate.OtpRegistrationDelegate
import ru.ralvodex.dallavik.ui.core.utils.showErrorSnackbar
import ru.ralvodex.dallavik.ui.core.utils.showSnackbar
import ru.ralvodex.dallavik.ui.core.utils.startSmsVerificationReceiver
import ru.ralvodex.dallavik.ui.core.utils.unregisterBroadcastReceiver
import toothpick.config.Module

// Keys of the view events pushed into the events relay
private const val EVENT_MESSAGE_DISMISSED = 0
private const val EVENT_BACK_PRESSED = 1
private const val EVENT_SMS_CODE_RECEIVED = 2

// Request code used for the SMS user consent flow
private const val SMS_CONSENT_REQUEST_CODE = 1
/**
 * Extra key under which the SMS consent result intent carries the message text read in
 * onActivityResult.
 */
private const val EXTRA_SMS_MESSAGE = "com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE"

class OtpConfirmationController :
    ScopedMviController<OtpScreen.ViewState, OtpScreen.View, OtpConfirmationPresenter>(),
    OtpScreen.View, OtpScreen.Renderer {

    /**
     * Casts viewBinding to the type inflated by createViewBinding; any other binding type would
     * throw ClassCastException here.
     */
    val binding: OtpConfirmationControllerBinding
        get() = viewBinding as OtpConfirmationControllerBinding

    /**
     * attachToParent is false because the container adds the inflated root itself.
     */
    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup): ViewBinding? =
        OtpConfirmationControllerBinding.inflate(
            inflater,
            container,
            false
        )

    /**
     * Index order matches the digit positions used by renderCode; the array stays empty until
     * initializeView fills it.
     */
    private var codeViews: Array<TextView> = emptyArray()

    override fun initializeView(rootView: View) {
        codeViews = arrayOf(
            binding.otpConfirmationControllerNumber1,
            binding.otpConfirmationControllerNumber2,
            binding.otpConfirmationControllerNumber3,
            binding.otpConfirmationControllerNumber4
        )

        binding.otpConfirmationControllerToolbar.setNavigationOnClickListener {
            handleBack()
        }
    }

    private var smsReceiver: BroadcastReceiver? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for the consent request is used; a cancelled consent or another
        // request code is ignored.
        if (requestCode == SMS_CONSENT_REQUEST_CODE
            && resultCode == Activity.RESULT_OK
            && data != null
        ) {
            data.getStringExtra(EXTRA_SMS_MESSAGE)?.let {
                // The whole SMS text is forwarded, not an extracted code, so any parsing happens
                // downstream of smsCodeReceived.
                eventsRelay.accept(EVENT_SMS_CODE_RECEIVED to it)
            }
        }
    }

    override fun onContextAvailable(context: Context) {
        // The receiver is registered before super, so it is already listening when the base class
        // finishes its context setup.
        smsReceiver = startSmsVerificationReceiver(SMS_CONSENT_REQUEST_CODE)
        super.onContextAvailable(context)
    }

    override fun onContextUnavailable() {
        unregisterBroadcastReceiver(smsReceiver)
        smsReceiver = null
        super.onContextUnavailable()
    }

    override fun onDestroy() {
        // Also unregisters here to cover destruction without a prior onContextUnavailable; nulling
        // the field means a second release receives null.
        unregisterBroadcastReceiver(smsReceiver)
        smsReceiver = null

        super.onDestroy()
    }

    override fun renderDescription(description: CharSequence) {
        binding.otpConfirmationControllerMessage.text = description
    }

    override fun renderPhoneNumber(phoneNumber: String?) {
        binding.otpConfirmationControllerPhoneNumber.text = phoneNumber
    }

    /**
     * While loading the action is cleared; otherwise a non-positive timeout shows the retry button
     * and a positive one a countdown, e.g. 75 seconds gives 75/60=1 and 75%60=15, shown as
     * "01:15".
     */
    override fun renderSmsButton(smsTimeOut: Int, isLoading: Boolean, retryButton: CharSequence) {
        if (isLoading) {
            binding.otpConfirmationControllerKeyboard.clearAction()
        } else {
            if (smsTimeOut <= 0) {
                binding.otpConfirmationControllerKeyboard.setActionButton(retryButton)
            } else {
                val minutes = smsTimeOut / 60
                val seconds = smsTimeOut % 60
                binding.otpConfirmationControllerKeyboard.setActionLabel("%02d:%02d".format(
                    minutes, seconds))
            }
        }
    }

    override fun renderLceState(
        isLoading: Boolean,
        error: Throwable?,
        wrongCodeMessage: CharSequence,
        errorLimitMessage: CharSequence,
        errorMessage: CharSequence
    ) {
        binding.otpConfirmationControllerLoading.visibility = if (isLoading) View.VISIBLE else View.GONE
        binding.otpConfirmationControllerKeyboard.isEnabled = !isLoading

        // Picks the text by the exact error message string; any other message, including a null
        // error, falls back to errorMessage.
        val errorText = when (error?.message) {
            "Incorrect code" -> wrongCodeMessage.toString()
            "The code entry attempts have been exceed" -> errorLimitMessage.toString()
            else -> errorMessage.toString()
        }

        // The snackbar appears only for an error with a message; its dismissal is reported so the
        // presenter can clear the error from state.
        if (error?.message != null) {
            showErrorSnackbar(errorText, 0,
                onDismiss = {
                    eventsRelay.accept(EVENT_MESSAGE_DISMISSED to Unit)
                }
            )
        }

        // Clears the keyboard action while loading, as renderSmsButton also does.
        if(isLoading) {
            binding.otpConfirmationControllerKeyboard.clearAction()
        }
    }

    /**
     * Fills each slot with its digit and activates it, e.g. "12" sets slots 0 and 1 to "1" and "2"
     * and leaves slots 2 and 3 blank and inactive.
     */
    override fun renderCode(currentCode: String?) {
        val length = currentCode?.length ?: 0
        codeViews.forEachIndexed { index, view ->
            val digit = if (length > index) currentCode?.get(index).toString() else ""
            view.text = digit
            view.isActivated = digit.isNotEmpty()
        }
        // Enabled is only ever set to true here, and only once at least one digit is present.
        if(length > 0) {
            codeViews.forEach {
                it.isEnabled = true
            }
        }
    }

    override fun renderMessage(message: String?) {
        message?.let {
            // Dismissal sends the same event as the error snackbar, so both feed messageDismissed.
            showSnackbar(message, 0,
                {
                    eventsRelay.accept(EVENT_MESSAGE_DISMISSED to Unit)
                })
        }
    }

    /**
     * Arguments are resolved from screenScope in the order of the presenter constructor; the
     * Router cast is unchecked.
     */
    override fun createPresenter(): OtpConfirmationPresenter = OtpConfirmationPresenter(
        screenScope.getInstance(AppSchedulers::class.java),
        @Suppress("UNCHECKED_CAST")
        (screenScope.getInstance(Router::class.java) as Router<Route, RouteContext>),
        screenScope.getInstance(AnalyticsService::class.java),
        screenScope.getInstance(OtpPresenterDelegate::class.java),
        screenScope.getInstance(ProfileModel::class.java),
        screenScope.getInstance(UserRegistrationStatusModel::class.java),
        screenScope.getInstance(ModelOnboardings::class.java),
        screenScope.getInstance(DynamicResourceReader::class.java),
        key()
    )

    /**
     * Built around this controller as its render target.
     */
    private val viewStateDispatcher =
        ViewStateDiffDispatcher.Builder()
            .target(this)
            .build()

    override fun renderViewState(viewState: OtpScreen.ViewState) {
        // Passes both the new state and previousViewState so the dispatcher can see what changed.
        viewStateDispatcher.dispatch(viewState, previousViewState)
    }

    override fun addDigitIntent(): Observable<Char> =
        binding.otpConfirmationControllerKeyboard.digitClicks()

    override fun removeDigitIntent(): Observable<Unit> =
        binding.otpConfirmationControllerKeyboard.backspaceClicks()

    override fun resendSmsIntent(): Observable<Unit> =
        binding.otpConfirmationControllerKeyboard.actionClicks()

    override fun messageDismissed(): Observable<Unit> =
        eventsRelay.filterEvents(EVENT_MESSAGE_DISMISSED)

    override fun backPressed(): Observable<Unit> =
        eventsRelay.filterEvents(EVENT_BACK_PRESSED)

    override fun smsCodeReceived(): Observable<String> =
        eventsRelay.filterEvents(EVENT_SMS_CODE_RECEIVED)

    /**
     * Back is always reported as handled here; the presenter decides what to do through
     * backPressed.
     */
    override fun handleBack(): Boolean {
        eventsRelay.accept(EVENT_BACK_PRESSED to Unit)
        return true
    }

    /**
     * Supplies the presenter class and screen-level bindings used to build screenScope.
     */
    override fun createScopedConfig(): ScopedMviController.ScopedConfig {
        return object : ScopedMviController.ScopedConfig {
            override val presenterClass: Class<OtpConfirmationPresenter> = OtpConfirmationPresenter::class.java
            override fun screenBindings(): ToothpickModuleBindings {
                return object : ToothpickModuleBindings {
                    override fun bindInto(module: Module) {
                        // Requests for OtpPresenterDelegate in this screen resolve to
                        // OtpRegistrationDelegate.
                        module.bind(OtpPresenterDelegate::class.java)
                            .to(OtpRegistrationDelegate::class.java)
                    }
                }
            }

            override fun screenModules(): List<Module> {
                return listOf(
                    DomainProfileModule()
                )
            }
        }
    }

}
