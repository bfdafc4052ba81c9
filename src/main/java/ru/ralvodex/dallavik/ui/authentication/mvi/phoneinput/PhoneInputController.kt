/*
 * Runs the phone input screen: it formats typed digits with an input mask, turns user actions into
 * event streams for the presenter, and shows the presenter's view state. Text changes, policy-link
 * taps and snackbar dismissals are pushed into eventsRelay as (event id, value) pairs, and each
 * intent method filters the relay by one id. The presenter comes from the screen scope, which is
 * built from the domain profile module plus a binding of the password presenter delegate to its
 * login variant. Each new view state goes, together with the previous one, to a dispatcher that
 * targets this controller as its renderer.
 */
package ru.ralvodex.dallavik.ui.authentication.mvi.phoneinput

import android.Manifest
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.redmadrobot.inputmask.MaskedTextChangedListener
import io.reactivex.Observable
import permissions.Permissions
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.base.ui.mvi.core.ScopedMviController
import ru.ralvodex.base.ui.mvi.core.util.filterEvents
import ru.ralvodex.base.core.util.ToothpickModuleBindings
import ru.ralvodex.dallavik.domain.profile.di.DomainProfileModule
import ru.ralvodex.dallavik.ui.authentication.mvi.databinding.PhoneInputControllerBinding
import ru.ralvodex.dallavik.ui.authentication.mvi.passwordinput.delegates.PasswordInputLoginDelegate
import ru.ralvodex.dallavik.ui.authentication.mvi.passwordinput.delegates.PasswordInputPresenterDelegate
import ru.ralvodex.dallavik.ui.core.utils.showErrorSnackbar
import toothpick.config.Module

class PhoneInputController : ScopedMviController<PhoneInputScreen.ViewState, PhoneInputScreen.View, PhoneInputPresenter>(),
    PhoneInputScreen.View, PhoneInputScreen.Renderer {

    /**
     * Defines the DI scope that createPresenter resolves PhoneInputPresenter from.
     */
    override fun createScopedConfig(): ScopedConfig =
        object : ScopedConfig {
            override val presenterClass: Class<out PhoneInputPresenter> = PhoneInputPresenter::class.java
            override fun screenModules(): List<Module> =
                listOf(
                    DomainProfileModule()
                )

            override fun screenBindings(): ToothpickModuleBindings =
                object : ToothpickModuleBindings {
                    override fun bindInto(module: Module) {
                        // Within this screen scope, any request for PasswordInputPresenterDelegate
                        // receives a PasswordInputLoginDelegate.
                        module.bind(PasswordInputPresenterDelegate::class.java)
                            .to(PasswordInputLoginDelegate::class.java)
                    }
                }
        }

    /**
     * The cast holds because createViewBinding always inflates PhoneInputControllerBinding; it is
     * usable only while the view exists.
     */
    private val binding get() = viewBinding as PhoneInputControllerBinding

    /**
     * Built once per controller, with this controller as the target of its render calls.
     */
    private val viewStateDispatcher = ViewStateDiffDispatcher.Builder()
        .target(this)
        .build()

    /**
     * Emits Unit each time the rules span in the policy text is tapped.
     */
    override fun openRulesIntent(): Observable<Unit>  = eventsRelay.filterEvents(EVENT_OPEN_RULES)

    override fun openTermsIntent(): Observable<Unit> = eventsRelay.filterEvents(EVENT_OPEN_TERMS)

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup): ViewBinding {
        return PhoneInputControllerBinding.inflate(inflater, container, false)
    }

    override fun createPresenter(): PhoneInputPresenter {
        return screenScope.getInstance(PhoneInputPresenter::class.java)
    }
    /**
     * Kept so that onDestroyView can detach the same instance it attached.
     */
    private var maskedTextListener: MaskedTextChangedListener? = null

    override fun initializeView(rootView: View) {
        // The POST_NOTIFICATIONS runtime permission exists only from API 33, so older devices skip
        // the request; activity!! throws if the controller is not attached.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Permissions.from(activity!!)
                .withPermissions(Manifest.permission.POST_NOTIFICATIONS)
                .onUIThread()
                .doNotPromptIf(false)
                .run()
        }
        binding.phoneInputControllerToolbar.setNavigationOnClickListener {
            router.handleBack()
        }
        // With MASK, typing 901234567 displays "+998 (90) 123-45-67", and maskFilled becomes true
        // only once all nine digits after the fixed prefix are entered.
        maskedTextListener = MaskedTextChangedListener(
            MASK,
            binding.phoneInputEditText,
            object : MaskedTextChangedListener.ValueListener {
                override fun onTextChanged(maskFilled: Boolean, extractedValue: String, formattedValue: String) {
                    // Both events fire on every change, fill state first, then the new value.
                    eventsRelay.accept(EVENT_PHONE_FILL_FINISH to maskFilled)
                    eventsRelay.accept(EVENT_PHONE_UPDATED to extractedValue)
                }
            }
        )
        // The same instance serves as both the text watcher and the focus listener.
        binding.phoneInputEditText.addTextChangedListener(maskedTextListener)
        binding.phoneInputEditText.onFocusChangeListener = maskedTextListener
        // The hint shows the placeholder the listener derives from MASK.
        binding.phoneInputEditText.hint = maskedTextListener!!.placeholder()

        val policyText = SpannableString(binding.phoneInputPolicy.text)
        val openRulesSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                eventsRelay.accept(EVENT_OPEN_RULES to Unit)
            }
        }
        val openTermsSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                eventsRelay.accept(EVENT_OPEN_TERMS to Unit)
            }
        }
        // Fixed, end-exclusive character ranges; the policy string must be at least 104 characters
        // long, or setSpan throws.
        policyText.setSpan(openRulesSpan, 33, 62, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        policyText.setSpan(openTermsSpan, 77, 104, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Without LinkMovementMethod, the TextView does not pass taps to the ClickableSpans.
        binding.phoneInputPolicy.movementMethod = LinkMovementMethod.getInstance()
        binding.phoneInputPolicy.text = policyText
    }

    override fun phoneUpdated(): Observable<String> =
        eventsRelay.filterEvents(EVENT_PHONE_UPDATED)

    override fun phoneFillFinish(): Observable<Boolean> =
        eventsRelay.filterEvents(EVENT_PHONE_FILL_FINISH)

    /**
     * Comes straight from button clicks rather than from eventsRelay.
     */
    override fun startAuthIntent(): Observable<Unit> =
        binding.phoneInputSendButton.viewClicks()

    override fun phoneErrorDismissed(): Observable<Unit> =
        eventsRelay.filterEvents(EVENT_ERROR_DISMISSED)

    override fun onDestroyView(view: View) {
        // Detach before super, while binding still points at the view.
        binding.phoneInputEditText.removeTextChangedListener(maskedTextListener)
        binding.phoneInputEditText.onFocusChangeListener = null
        maskedTextListener = null
        super.onDestroyView(view)
    }

    override fun renderViewState(viewState: PhoneInputScreen.ViewState) {
        // The previous state is passed along so the dispatcher can compare the two.
        viewStateDispatcher.dispatch(viewState, previousViewState)
    }

    override fun renderTitle(title: CharSequence) {
        binding.title.text = title
    }

    override fun renderDescription(title: CharSequence) {
        binding.description.text = title
    }

    override fun renderInfo(info: CharSequence) {
        // Replacing the text drops the clickable spans set in initializeView unless info carries
        // its own.
        binding.phoneInputPolicy.text = info
    }

    override fun renderLceState(
        phoneUniqueCheckState: LceStateGeneric<Unit, String>,
        errorMessage: CharSequence
    ) {
        // Error is checked first, then loading, then content; if no flag is set, the progress
        // indicator stays as it was.
        when {
            phoneUniqueCheckState.isError -> {
                showErrorSnackbar(
                    errorMessage.toString(),
                    onDismiss = { eventsRelay.accept(EVENT_ERROR_DISMISSED to Unit) }
                )
                binding.phoneInputSendButton.showProgress = false
            }
            phoneUniqueCheckState.isLoading -> {
                binding.phoneInputSendButton.showProgress = true
            }
            phoneUniqueCheckState.isContent -> {
                binding.phoneInputSendButton.showProgress = false
            }
        }
    }

    override fun renderButtonState(isButtonEnabled: Boolean) {
        binding.phoneInputSendButton.isEnabled = isButtonEnabled
    }

    override fun renderEditTextState(isEditTextEnabled: Boolean) {
        binding.phoneInputEditText.isEnabled = isEditTextEnabled
    }

    override fun renderButton(button: CharSequence) {
        binding.phoneInputSendButton.text = button
    }

    /**
     * The ids are the keys filterEvents matches on, so they must stay distinct.
     */
    private companion object {
        const val EVENT_ERROR_DISMISSED = 0
        const val EVENT_PHONE_FILL_FINISH = 1
        const val EVENT_PHONE_UPDATED = 2
        const val EVENT_OPEN_RULES = 3
        const val EVENT_OPEN_TERMS = 4
        const val MASK = "{+998} ([00]) [000]-[00]-[00]"
    }
}
