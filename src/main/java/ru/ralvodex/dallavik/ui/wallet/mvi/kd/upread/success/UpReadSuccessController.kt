/*
 * Hosts the success screen: it inflates its view binding, shows the title, description and button
 * text, and turns user input into close events. Both buttons and the back key push EVENT_CLOSE
 * into eventsRelay, and onClose filters the relay down to that code for the presenter. The
 * presenter comes from the screen scope. Rendering goes through a diff dispatcher that is given
 * both the new state and the previous state.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.kd.upread.success

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import io.reactivex.Observable
import ru.ralvodex.base.ui.mvi.core.ScopedMviController
import ru.ralvodex.base.ui.mvi.core.util.filterEvents
import ru.ralvodex.dallavik.ui.wallet.mvi.databinding.ControllerUpreadSuccessBinding

/**
 * Event code paired with Unit in eventsRelay, which onClose filters by.
 */
const val EVENT_CLOSE = 1001

class UpReadSuccessController :
    ScopedMviController<UpReadSuccessScreen.ViewState, UpReadSuccessScreen.View, UpReadSuccessPresenter>(),
    UpReadSuccessScreen.View,
    UpReadSuccessScreen.Renderer
{
    // The cast throws if viewBinding is null, so use binding only while the view exists.
    private val binding get() = viewBinding as ControllerUpreadSuccessBinding
    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup): ViewBinding? = ControllerUpreadSuccessBinding.inflate(inflater, container, false)
    override fun initializeView(rootView: View) {
        binding.btnClose.setOnClickListener { eventsRelay.accept(EVENT_CLOSE to Unit) }
        binding.btnNext.setOnClickListener { eventsRelay.accept(EVENT_CLOSE to Unit) }
    }
    override fun renderTextsOnScreen(textsOnScreen: UpReadSuccessScreen.TextOnScreen) {
        binding.title.text = textsOnScreen.title
        binding.description.text = textsOnScreen.description
        binding.btnNext.text = textsOnScreen.button
    }

    override fun createPresenter(): UpReadSuccessPresenter = screenScope.getInstance(UpReadSuccessPresenter::class.java)

    private val viewStateDispatcher = ViewStateDiffDispatcher.Builder().target(this).build()

    override fun renderViewState(viewState: UpReadSuccessScreen.ViewState) {
        viewStateDispatcher.dispatch(viewState, previousViewState)
    }

    override fun createScopedConfig(): ScopedMviController.ScopedConfig {
        return object : ScopedMviController.ScopedConfig {
            override val presenterClass: Class<UpReadSuccessPresenter> = UpReadSuccessPresenter::class.java
        }
    }

    override fun handleBack(): Boolean {
        // Returning true marks back as handled, so closing is left to whoever reacts to the close
        // event.
        eventsRelay.accept(EVENT_CLOSE to Unit)
        return true
    }

    override fun onClose(): Observable<Unit> = eventsRelay.filterEvents(EVENT_CLOSE)
}
