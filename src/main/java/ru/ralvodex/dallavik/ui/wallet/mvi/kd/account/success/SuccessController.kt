/*
 * Turns user input into keyed events on eventsRelay: the Next and Close buttons, the back key, and
 * the PIN sheet's two buttons and its dismissal. onNext, onSkipPassword, onClose and
 * onDialogDismissed each filter that one relay by key, so the key an input sends must match the
 * key its method filters. Each state goes to ViewStateDiffDispatcher together with the previous
 * state. renderBottomSheetShown opens the sheet when a state asks for it.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.kd.account.success

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import io.reactivex.Observable
import ru.ralvodex.base.ui.mvi.core.ScopedMviController
import ru.ralvodex.base.ui.mvi.core.util.filterEvents
import ru.ralvodex.dallavik.domain.biometric.di.DomainBiometricModule
import ru.ralvodex.dallavik.ui.core.utils.Oneshot
import ru.ralvodex.dallavik.ui.wallet.mvi.databinding.ControllerKdpaySuccessBinding
import ru.ralvodex.dallavik.ui.wallet.mvi.kd.account.success.dialog.SuccessBottomSheetDialog
import toothpick.config.Module

/**
 * The "account created" screen of the wallet sign-up. Its buttons and the PIN sheet only send
 * events; the presenter decides where to go.
 */
class SuccessController : ScopedMviController<SuccessScreen.ViewState, SuccessScreen.View, SuccessPresenter>(),
    SuccessScreen.View, SuccessScreen.Renderer {

    /**
     * The cast holds because createViewBinding returns a ControllerKdpaySuccessBinding.
     */
    private val binding get() = viewBinding as ControllerKdpaySuccessBinding

    private val dispatcher = ViewStateDiffDispatcher.Builder().target(this).build()

    /**
     * Kept so that a newer sheet and onDestroyView can dismiss it.
     */
    private var passwordSheet: SuccessBottomSheetDialog? = null

    override fun createScopedConfig(): ScopedConfig = object : ScopedConfig {
        override val presenterClass: Class<*> = SuccessPresenter::class.java
        override val screenScopeName: String = SuccessScreen.SCOPE_NAME
        override fun screenModules(): List<Module> = listOf(DomainBiometricModule())
    }

    override fun createPresenter(): SuccessPresenter = screenScope.getInstance(SuccessPresenter::class.java)

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup): ViewBinding =
        ControllerKdpaySuccessBinding.inflate(inflater, container, false)

    override fun initializeView(rootView: View) {
        // The sheet's set-up button sends the same EVENT_NEXT, so the presenter tells the two
        // apart by its own state.
        binding.btnNext.setOnClickListener { eventsRelay.accept(EVENT_NEXT to Unit) }
        binding.btnClose.setOnClickListener { eventsRelay.accept(EVENT_CLOSE to Unit) }
    }

    override fun onDestroyView(view: View) {
        // The sheet is dismissed and forgotten before the view is destroyed, so no sheet stays up
        // without its screen.
        passwordSheet?.dismiss()
        passwordSheet = null
        super.onDestroyView(view)
    }

    override fun handleBack(): Boolean {
        // Back becomes Close, and returning true keeps the default back handling from running.
        eventsRelay.accept(EVENT_CLOSE to Unit)
        return true
    }

    override fun onNext(): Observable<Unit> = eventsRelay.filterEvents(EVENT_NEXT)

    override fun onSkipPassword(): Observable<Unit> = eventsRelay.filterEvents(EVENT_SKIP)

    override fun onClose(): Observable<Unit> = eventsRelay.filterEvents(EVENT_CLOSE)

    override fun onDialogDismissed(): Observable<Unit> = eventsRelay.filterEvents(EVENT_BOTTOM_SHEET_DISMISSED)

    override fun renderViewState(viewState: SuccessScreen.ViewState) {
        dispatcher.dispatch(viewState, previousViewState)
    }

    override fun renderBottomSheetShown(isBottomSheetShown: Oneshot<Boolean>) {
        // Only true opens a sheet; false or null leaves any open sheet as it is.
        if (isBottomSheetShown.getValue() != true) return
        passwordSheet?.dismiss()
        // activity!! throws if the controller has no activity when this state is rendered.
        passwordSheet = SuccessBottomSheetDialog(
            activity!!,
            onSetupPassword = { eventsRelay.accept(EVENT_NEXT to Unit) },
            onLater = { eventsRelay.accept(EVENT_SKIP to Unit) }
        ).apply {
            setOnDismissListener { eventsRelay.accept(EVENT_BOTTOM_SHEET_DISMISSED to Unit) }
            show()
        }
    }
}
