/*
 * Controller for the phone-entry auth screen. The input mask, the buttons and back handling all
 * push (type, payload) pairs into the shared eventsRelay, and each View observable filters that
 * relay by type code for the presenter. Rendering goes the other way: a new view state passes
 * through the diff dispatcher, which calls the render methods here. initializeView attaches the
 * mask listener, and onDestroyView must detach it.
 */
package kd.auth

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.redmadrobot.inputmask.MaskedTextChangedListener
import io.reactivex.Observable
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.base.ui.mvi.core.ScopedMviController
import ru.ralvodex.base.ui.mvi.core.util.filterEvents
import ru.ralvodex.dallavik.ui.core.utils.showErrorSnackbar
import ru.ralvodex.dallavik.ui.wallet.mvi.R
import ru.ralvodex.dallavik.ui.wallet.mvi.databinding.ControllerKdpayAuthBinding
import ru.ralvodex.dallavik.ui.wallet.mvi.kd.auth.AuthPresenter
import ru.ralvodex.dallavik.ui.wallet.mvi.kd.auth.AuthScreen
import ru.ralvodex.dallavik.ui.wallet.mvi.kd.auth.ViewStateDiffDispatcher

class AuthController : ScopedMviController<AuthScreen.ViewState, AuthScreen.View, AuthPresenter>(),
    AuthScreen.View, AuthScreen.Renderer {

    /**
     * Targets this controller, so its render methods receive the dispatched changes.
     */
    private val diffDispatcher = ViewStateDiffDispatcher.Builder()
        .target(this)
        .build()

    private var phoneMaskListener: MaskedTextChangedListener? = null

    /**
     * Each stream keeps only the relay events whose type code matches.
     */
    override val phoneUpdated: Observable<String> = eventsRelay.filterEvents(TYPE_PHONE_UPDATED)

    override val phoneFinished: Observable<Boolean> = eventsRelay.filterEvents(TYPE_PHONE_FINISHED)

    override val onConfirmPhone: Observable<Unit> = eventsRelay.filterEvents(TYPE_CONFIRM)

    override val onBackPressed: Observable<Unit> = eventsRelay.filterEvents(TYPE_BACK_PRESSED)

    /**
     * The cast is valid only while a view binding exists, between view creation and destruction.
     */
    private val binding: ControllerKdpayAuthBinding
        get() = viewBinding as ControllerKdpayAuthBinding

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup): ViewBinding =
        ControllerKdpayAuthBinding.inflate(inflater, container, false)

    /**
     * Emits the back event, then returns whatever the superclass decides about consuming the
     * press.
     */
    override fun handleBack(): Boolean {
        eventsRelay.accept(TYPE_BACK_PRESSED to Unit)
        return super.handleBack()
    }

    override fun initializeView(rootView: View) {
        phoneMaskListener = MaskedTextChangedListener(
            "{+998} ([00]) [000]-[00]-[00]",
            binding.edtPhone,
            object : MaskedTextChangedListener.ValueListener {
                override fun onTextChanged(
                    maskFilled: Boolean,
                    extractedValue: String,
                    formattedValue: String
                ) {
                    // On every text change, the filled flag is sent before the formatted text.
                    eventsRelay.accept(TYPE_PHONE_FINISHED to maskFilled)
                    eventsRelay.accept(TYPE_PHONE_UPDATED to formattedValue)
                }
            }
        )
        binding.btnBack.setOnClickListener { eventsRelay.accept(TYPE_BACK_PRESSED to Unit) }
        binding.btnConfirm.setOnClickListener {
            eventsRelay.accept(TYPE_CONFIRM to Unit)
        }

        // The same listener acts as text watcher and focus listener, and the mask placeholder
        // becomes the hint.
        binding.edtPhone.addTextChangedListener(phoneMaskListener)
        binding.edtPhone.onFocusChangeListener = phoneMaskListener
        binding.edtPhone.hint = phoneMaskListener?.placeholder()
    }

    override fun onDestroyView(view: View) {
        // Detaching before clearing the field stops the listener from outliving the view it
        // formats.
        binding.edtPhone.removeTextChangedListener(phoneMaskListener)
        binding.edtPhone.onFocusChangeListener = null
        phoneMaskListener = null
        super.onDestroyView(view)
    }

    override fun renderViewState(viewState: AuthScreen.ViewState) {
        // The previous state lets the dispatcher act only on what changed.
        diffDispatcher.dispatch(viewState, previousViewState)
    }

    override fun renderInitialPhone(initialPhone: String) {
        binding.edtPhone.setText(initialPhone)
    }

    override fun renderBtnSendIsEnabled(phoneIsValid: Boolean) {
        binding.btnConfirm.isEnabled = phoneIsValid
    }

    override fun renderSendState(sendState: LceStateGeneric<Unit, Throwable>?) {
        // Progress shows only while loading, so a null state hides it.
        binding.btnConfirm.showProgress = sendState?.isLoading == true
        if (sendState?.isError == true) {
            // Falls back to a resource string when the throwable has no message.
            showErrorSnackbar(
                sendState.error?.message ?: resources!!.getString(R.string.kd_auth_unknown_error)
            )
        }
    }

    /**
     * Binds the presenter class, layout and AUTH_SCREEN_SCOPE name used to build the screen scope.
     */
    override fun createScopedConfig(): ScopedConfig {
        return object : ScopedConfig {
            override val presenterClass: Class<*> = AuthPresenter::class.java

            override val viewLayoutResource: Int = R.layout.controller_kdpay_auth

            override val screenScopeName: String? = AUTH_SCREEN_SCOPE
        }
    }

    override fun createPresenter(): AuthPresenter {
        return screenScope.getInstance(AuthPresenter::class.java)
    }
}
