/*
 * Drives a six-digit SMS confirmation screen. Keypad, resend and back clicks are exposed as
 * observables for ConfirmAuthPresenter. SMS codes arrive either from SmsCodeVerificator or from
 * the SMS user consent activity. Those codes and the error-screen buttons are pushed into
 * eventsRelay as (id, payload) pairs, and the matching observables read them back by filtering on
 * the id. Each new view state goes, together with the previous one, to a ViewStateDiffDispatcher
 * that targets this controller. The verifier is started in initializeView before super runs and is
 * unregistered in onDestroyView.
 */
package kd.confirm

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.LevelListDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.jakewharton.rxbinding2.view.clicks
import io.reactivex.Observable
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.core.util.secondsToMinuteSeconds
import ru.ralvodex.base.domain.core.util.config.ConfigApp
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.base.ui.mvi.core.ScopedMviController
import ru.ralvodex.base.ui.mvi.core.routing.Route
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.base.ui.mvi.core.util.debounceEvents
import ru.ralvodex.base.ui.mvi.core.util.filterEvents
import ru.ralvodex.base.ui.mvi.core.util.key
import ru.ralvodex.dallavik.domain.profile.ProfileModel
import ru.ralvodex.dallavik.domain.wallet.ErrorMessageDomain
import ru.ralvodex.dallavik.domain.wallet.WalletModel
import ru.ralvodex.dallavik.ui.wallet.mvi.databinding.ControllerKdpayConfirmBinding
import ru.ralvodex.dallavik.ui.wallet.mvi.kd.confirm.ConfirmAuthPresenter
import ru.ralvodex.dallavik.ui.wallet.mvi.kd.confirm.ConfirmAuthScreen
import ru.ralvodex.dallavik.ui.wallet.mvi.kd.confirm.ViewStateDiffDispatcher
import smsverification.SmsCodeVerificator
import timber.log.Timber

// Request code of the SMS user consent activity
private const val SMS_CONSENT_REQUEST_CODE = 1

// Event ids carried through eventsRelay
private const val EVENT_SMS_CODE = 1
private const val EVENT_BACK = 2
private const val EVENT_RETRY = 3
private const val EVENT_WRITE_US = 4
private const val EVENT_SMS_CONTENT = 5

/**
 * Acts as both the presenter's View, supplying event streams, and its Renderer, receiving the
 * render callbacks below.
 */
class ConfirmAuthController :
    ScopedMviController<ConfirmAuthScreen.ViewState, ConfirmAuthScreen.View, ConfirmAuthPresenter>(),
    ConfirmAuthScreen.View,
    ConfirmAuthScreen.Renderer {

    /**
     * Set in initializeView. It is read through ?. because the registration callback and
     * onDestroyView may run when it is still null.
     */
    private var smsVerificator: SmsCodeVerificator? = null

    /**
     * Built once per controller with this instance as its target.
     */
    private val viewStateDiffDispatcher: ViewStateDiffDispatcher =
        ViewStateDiffDispatcher.Builder().target(this).build()

    /**
     * Resend taps go through debounceEvents, while onDigit and onBackspace emit every tap.
     */
    override val onResent: Observable<Unit>
        get() = binding.btnResend.clicks().debounceEvents()

    /**
     * Each key emits its own digit and the ten streams are merged into one. The getter builds a
     * new stream on every access.
     */
    override val onDigit: Observable<Int>
        get() = Observable.mergeArray(
            binding.btn0.clicks().map { 0 },
            binding.btn1.clicks().map { 1 },
            binding.btn2.clicks().map { 2 },
            binding.btn3.clicks().map { 3 },
            binding.btn4.clicks().map { 4 },
            binding.btn5.clicks().map { 5 },
            binding.btn6.clicks().map { 6 },
            binding.btn7.clicks().map { 7 },
            binding.btn8.clicks().map { 8 },
            binding.btn9.clicks().map { 9 }
        )

    override val onBackspace: Observable<Unit>
        get() = binding.btnBackspace.clicks()

    override val onCancel: Observable<Unit>
        get() = binding.btnBack.clicks().debounceEvents()

    /**
     * attachToParent is false, so the container is used only for layout parameters.
     */
    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup): ViewBinding =
        ControllerKdpayConfirmBinding.inflate(inflater, container, false)

    /**
     * activity!! throws if no activity is attached. The receive callback is registered only from
     * onCompleteAction, after the verifier service has started, and only then does
     * super.initializeView run.
     */
    override fun initializeView(rootView: View) {
        smsVerificator = screenScope.getInstance(SmsCodeVerificator::class.java)
        smsVerificator?.startService(
            activity = activity!!,
            onFailureAction = ErrorLogger,
            onCompleteAction = { smsVerificator?.register { omSmsReceived(it) } }
        )
        super.initializeView(rootView)
    }

    /**
     * An Intent result opens the consent activity, whose answer comes back in onActivityResult. A
     * SmsContent result goes straight to onSmsContent.
     */
    internal fun omSmsReceived(data: SmsCodeVerificator.ReceivedData) {
        if (data is SmsCodeVerificator.ReceivedData.Intent) {
            startActivityForResult(data.intent, SMS_CONSENT_REQUEST_CODE)
        } else if (data is SmsCodeVerificator.ReceivedData.SmsContent) {
            eventsRelay.accept(EVENT_SMS_CONTENT to data.content)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A message is forwarded only if the request code matches, the result is RESULT_OK and
        // there is data. A missing message extra is dropped without notice.
        if (requestCode == SMS_CONSENT_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            // Uses the Google Play services extra key for the consented SMS message; the whole
            // message body is passed on as the code event.
            val messageBody = data.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE")
            if (messageBody != null) {
                eventsRelay.accept(EVENT_SMS_CODE to messageBody)
            }
        }
    }

    override fun onDestroyView(view: View) {
        super.onDestroyView(view)
        // Runs after super, so the receiver stays registered until the view is gone.
        smsVerificator?.unregister()
    }

    override fun onLoading(loading: Boolean) {
        binding.viewProgress.isVisible = loading
        // isInvisible keeps the keyboard's space in the layout, so the progress view replaces it
        // without shifting the screen.
        binding.layoutKeyboard.isInvisible = loading
    }

    override fun onStateChanged(
        state: LceStateGeneric<Unit, Throwable>?,
        clientMessage: CharSequence?,
        textsOnError: ConfirmAuthScreen.TextOnError
    ) {
        // A null state counts as neither error nor loading, which hides both the inline error text
        // and the error screen.
        val isError = state?.isError == true
        val isLoading = state?.isLoading == true
        val isClientError = state?.error is ErrorMessageDomain.Client

        binding.viewProgress.isVisible = isLoading
        binding.layoutKeyboard.isInvisible = isLoading

        // Client errors are shown inline under the pin cells, and every other error uses the full
        // errorScreen. Only one of the two is visible at a time.
        binding.tvError.isInvisible = !(isError && isClientError)
        binding.errorScreen.isVisible = isError && !isClientError

        if (isError) {
            if (isClientError) {
                // The error's own message is preferred, and clientMessage is used when it is null.
                val msg = ((state?.error as? ErrorMessageDomain.Client))?.message ?: clientMessage
                binding.tvError.text = msg
                // Level 2 marks every cell as failed, apart from levels 0 and 1 that onPinChange
                // uses for empty and filled cells. The cast throws if a background is not a
                // LevelListDrawable.
                pinViews.map { it.background as LevelListDrawable }
                    .forEach { it.level = 2 }
            } else {
                val resources = binding.errorScreen
                resources.setTitle(textsOnError.title)
                resources.setDescription(textsOnError.description)
                resources.setRetryButtonText(textsOnError.button)
                resources.setWriteToSupportButtonText(textsOnError.writeUsButton)

                // The listeners are set again on each error render and only push ids, leaving
                // handling to the presenter through the relay observables.
                resources.setCloseButtonClickListener { eventsRelay.accept(EVENT_BACK to Unit) }
                resources.setRetryButtonClickListener { eventsRelay.accept(EVENT_RETRY to Unit) }
                resources.setWriteToSupportButtonClickListener { eventsRelay.accept(EVENT_WRITE_US to Unit) }

                resources.setRetryButtonVisible(true)
            }
        }
    }

    override fun onTimeRemaining(secondsRemaining: Long?) {
        // A null value leaves the timer views as they are.
        if (secondsRemaining != null) {
            // At 0 the text is still updated, but both timer views are hidden.
            val hasTime = secondsRemaining != 0L
            binding.tvTimeRemaining.text = secondsRemaining.secondsToMinuteSeconds()
            binding.tvTimeRemaining.isVisible = hasTime
            binding.tvTimeRemainingText.isVisible = hasTime
        }
    }

    /**
     * Expects at most six digit characters. For example, "427" gives cells 1–3 the texts 4, 2, 7
     * at level 1, and cells 4–6 no text at level 0.
     */
    override fun onPinChange(pin: String) {
        val ns = arrayOfNulls<Int>(6)
        pin.forEachIndexed { index, ch ->
            ns[index] = ch.toString().toInt()
        }
        pinViews.forEachIndexed { index, textView ->
            val num = ns[index]?.toString()
            textView.text = num

            (textView.background as LevelListDrawable).level = when {
                num == null -> 0
                else -> 1
            }
        }

        // Any pin change hides a shown client error, and the loop above has already reset the cell
        // levels from 2.
        binding.tvError.isInvisible = true
    }

    override fun onCanResend(canResend: Boolean) {
        binding.btnResend.isVisible = canResend
    }

    override fun renderTextsOnScreen(textsOnScreen: ConfirmAuthScreen.TextOnScreen) {
        with(binding) {
            hint.text = textsOnScreen.title
            tvCodeSendTo.text = textsOnScreen.codeSend
            tvTimeRemainingText.text = textsOnScreen.codeRetry
            btnResend.text = textsOnScreen.buttonRetry
        }
    }

    /**
     * The list order is the digit order, and onPinChange relies on it. A new list is built on each
     * access.
     */
    private val pinViews
        get() = listOf(
            binding.tvPIN1,
            binding.tvPIN2,
            binding.tvPIN3,
            binding.tvPIN4,
            binding.tvPIN5,
            binding.tvPIN6
        )


    override fun createPresenter(): ConfirmAuthPresenter {
        val schedulers = screenScope.getInstance(AppSchedulers::class.java)
        // Router is fetched without type arguments, so it is cast to the route types the presenter
        // needs.
        @Suppress("UNCHECKED_CAST")
        val router = screenScope.getInstance(Router::class.java) as Router<Route, RouteContext>
        // Uses the WalletModel instance registered under the "interceptor" qualifier.
        val walletModel = screenScope.getInstance(WalletModel::class.java, "interceptor")
        // Throws if the controller was opened with a key of a different type.
        val confirmAuthKey = key() as ConfirmAuthKey
        val profileModel = screenScope.getInstance(ProfileModel::class.java)
        val configApp = screenScope.getInstance(ConfigApp::class.java)
        val dynamicResourceReader = screenScope.getInstance(DynamicResourceReader::class.java)
        val resourceReader = screenScope.getInstance(ResourceReader::class.java)
        return ConfirmAuthPresenter(
            schedulers,
            router,
            profileModel,
            walletModel,
            confirmAuthKey,
            configApp,
            resourceReader,
            dynamicResourceReader
        )
    }

    /**
     * Only valid while viewBinding holds the inflated ControllerKdpayConfirmBinding.
     */
    private val binding get() = viewBinding as ControllerKdpayConfirmBinding

    override fun renderViewState(viewState: ConfirmAuthScreen.ViewState) {
        // Passing the previous state lets the dispatcher compare the two states before calling the
        // renderer.
        viewStateDiffDispatcher.dispatch(viewState, previousViewState)
    }

    override fun createScopedConfig(): ScopedMviController.ScopedConfig {
        return object : ScopedMviController.ScopedConfig {
            override val presenterClass: Class<*> = ConfirmAuthPresenter::class.java
        }
    }

    /**
     * Close clicks are not debounced, unlike retry and write-us.
     */
    override val onBackClicked: Observable<Unit>
        get() = eventsRelay.filterEvents(EVENT_BACK)

    override val onRetryClicked: Observable<Unit>
        get() = eventsRelay.filterEvents<Unit>(EVENT_RETRY).debounceEvents()

    /**
     * Carries the full message body returned by the consent activity.
     */
    override val onSmsCode: Observable<String>
        get() = eventsRelay.filterEvents(EVENT_SMS_CODE)

    /**
     * Carries content delivered directly by SmsCodeVerificator.
     */
    override val onSmsContent: Observable<String>
        get() = eventsRelay.filterEvents(EVENT_SMS_CONTENT)

    override val onWriteUsClicked: Observable<Unit>
        get() = eventsRelay.filterEvents<Unit>(EVENT_WRITE_US).debounceEvents()

    /**
     * Passed to the verifier as onFailureAction and only logs the exception.
     */
    object ErrorLogger : (Exception) -> Unit {
        override fun invoke(e: Exception) {
            Timber.e(e)
        }
    }

}
