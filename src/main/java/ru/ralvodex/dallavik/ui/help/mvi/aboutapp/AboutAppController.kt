/*
 * Hosts the About screen: it inflates its binding, renders the toolbar title and an info list from
 * the view state, and forwards list item clicks to the presenter. renderViewState hands the new
 * and previous states to diffDispatcher, which targets this controller's render methods. Item
 * clicks go from AboutAppEpoxyController into eventsRelay keyed 4, where onInfoItemClicked picks
 * them up.
 */
package ru.ralvodex.dallavik.ui.help.mvi.aboutapp

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.TypedEpoxyController
import io.reactivex.Observable
import ru.ralvodex.base.ui.mvi.core.ScopedMviController
import ru.ralvodex.base.ui.mvi.core.util.filterEvents
import ru.ralvodex.dallavik.ui.help.mvi.aboutapp.AboutAppScreen.ViewState
import ru.ralvodex.dallavik.ui.help.mvi.databinding.AboutAppControllerBinding

class AboutAppController : ScopedMviController<ViewState, AboutAppScreen.View, AboutAppPresenter>(),
    AboutAppScreen.Renderer,
    AboutAppScreen.View
{

    private val diffDispatcher = ViewStateDiffDispatcher.Builder()
        .target(this)
        .build()

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup): ViewBinding {
        return AboutAppControllerBinding.inflate(inflater, container, false)
    }

    override fun initializeView(rootView: View) {
        binding.aboutAppToolbar.setNavigationOnClickListener {
            router.handleBack()
        }
    }

    override fun renderAboutApp(aboutAppInfo: AboutAppScreen.AboutAppInfo) {
        // Each call makes a new epoxy controller and attaches it to the RecyclerView before giving
        // it the data.
        val aboutAppEpoxyController: TypedEpoxyController<AboutAppScreen.AboutAppInfo> = AboutAppEpoxyController { item ->
            eventsRelay.accept(4 to item)
        }
        binding.aboutAppRecyclerView.setController(aboutAppEpoxyController)
        aboutAppEpoxyController.setData(aboutAppInfo)
    }

    override fun renderToolbar(toolbarTitle: CharSequence) {
        binding.aboutAppToolbar.title = toolbarTitle
    }

    override fun createPresenter(): AboutAppPresenter {
        return screenScope.getInstance(AboutAppPresenter::class.java)
    }

    override fun renderViewState(viewState: ViewState) {
        diffDispatcher.dispatch(viewState, previousViewState)
    }

    override fun createScopedConfig(): ScopedConfig = object : ScopedConfig {
        override val presenterClass: Class<*> = AboutAppPresenter::class.java
    }

    // The cast holds only because createViewBinding returns an AboutAppControllerBinding, so
    // changing one means changing the other.
    private val binding get() = viewBinding as AboutAppControllerBinding

    override fun onInfoItemClicked(): Observable<AboutAppScreen.InfoItem> {
        // Key 4 has to match the key pushed into eventsRelay in renderAboutApp.
        return eventsRelay.filterEvents(4)
    }
}
