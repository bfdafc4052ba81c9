/*
 * Conductor controller for the new-flow agreement screen that acts as both the MVI view and the
 * renderer. Button clicks become debounced Observable streams for the presenter. Each new view
 * state goes, with the previous one, to a diff dispatcher that targets this controller. The
 * presenter is taken from the screen scope that the scoped config names.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.kd.agreement_new_flow

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.jakewharton.rxbinding2.view.clicks
import io.reactivex.Observable
import ru.ralvodex.base.ui.mvi.core.ScopedMviController
import ru.ralvodex.base.ui.mvi.core.util.debounceEvents
import ru.ralvodex.dallavik.ui.wallet.mvi.databinding.ControllerKdpayAgreementNewFlowBinding
import toothpick.config.Module

class AgreementNewFlowController : ScopedMviController<AgreementScreenNewFlow.ViewState, AgreementScreenNewFlow.View, AgreementNewFlowPresenter>(),
    AgreementScreenNewFlow.View,
    AgreementScreenNewFlow.Renderer {

    /**
     * Built once per controller with this controller as its target, so render calls land on the
     * Renderer methods below.
     */
    private val diffDispatcher = ViewStateDiffDispatcher.Builder()
        .target(this)
        .build()
    /**
     * Casts on every access to the binding type that createViewBinding inflates.
     */
    val binding get() = viewBinding as ControllerKdpayAgreementNewFlowBinding

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup): ViewBinding =
            ControllerKdpayAgreementNewFlowBinding.inflate(inflater, container, false)

    /**
     * Both buttons feed one accept stream, each debounced on its own before the merge, so a tap on
     * either one sends the same event.
     */
    override fun onAccept(): Observable<Unit> =
        Observable.merge(
            binding.btnAccept
                .clicks()
                .debounceEvents(),
            binding.btnEnter
                .clicks()
                .debounceEvents())
    override fun onCancel(): Observable<Unit> =
        binding.btnBack
            .clicks()
            .debounceEvents()
    /**
     * Each text field goes straight into its view. The primary button takes createButtonText and
     * btnEnter takes secondaryButtonText.
     */
    override fun renderTextsOnScreen(textsOnScreen: AgreementScreenNewFlow.TextOnScreen) {
        binding.title.text = textsOnScreen.title
        binding.description.text = textsOnScreen.description
        binding.info.text = textsOnScreen.info
        binding.info1.text = textsOnScreen.info1
        binding.info2.text = textsOnScreen.info2
        binding.info3.text = textsOnScreen.info3
        binding.btnAccept.text = textsOnScreen.createButtonText
        binding.btnEnter.text = textsOnScreen.secondaryButtonText
    }

    override fun renderViewState(viewState: AgreementScreenNewFlow.ViewState) {
        // The dispatcher gets the state before this one as well as the new state.
        diffDispatcher.dispatch(viewState, previousViewState)
    }

    override fun createPresenter(): AgreementNewFlowPresenter {
        // Resolves the presenter from the screen scope, using the same class that the scoped
        // config lists as presenterClass.
        return screenScope.getInstance(AgreementNewFlowPresenter::class.java)
    }
    override fun createScopedConfig(): ScopedConfig = object : ScopedConfig {
        override val screenScopeName: String = "NEW_FLOW_AGREEMENT_SCOPE_NAME"
        override val presenterClass: Class<AgreementNewFlowPresenter> = AgreementNewFlowPresenter::class.java
        // No modules are added for this screen, so the presenter's dependencies must come from the
        // scope itself or its parent scopes.
        override fun screenModules(): List<Module> = emptyList()
    }
}
