/*
 * Displays the update screen. Its title, description and button text come from the NeedUpdateKey,
 * and tapping the button opens the key's link. The presenter is taken from the screen scope. Each
 * rendered state is passed, with the previous one, to a diff dispatcher that targets this
 * controller as its renderer.
 */
package ru.ralvodex.dallavik.ui.card.mvi.update

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import ru.ralvodex.base.ui.mvi.core.ScopedMviController
import ru.ralvodex.base.ui.mvi.core.util.key
import ru.ralvodex.dallavik.ui.card.mvi.databinding.NeedUpdateControllerBinding
import ru.ralvodex.dallavik.ui.core.utils.openUrl

class NeedUpdateController :
    ScopedMviController<NeedUpdateScreen.ViewState, NeedUpdateScreen.View, NeedUpdatePresenter>(),
    NeedUpdateScreen.View,
    NeedUpdateScreen.Renderer {

    private val diffDispatcher = ViewStateDiffDispatcher.Builder()
        .target(this)
        .build()

    /**
     * The cast holds because createViewBinding returns a NeedUpdateControllerBinding.
     */
    private val binding get() = viewBinding as NeedUpdateControllerBinding

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup,
    ): ViewBinding = NeedUpdateControllerBinding
        .inflate(inflater, container, false)

    override fun createPresenter() = screenScope.getInstance(NeedUpdatePresenter::class.java)

    override fun initializeView(rootView: View) {
        // Every text comes from the key, not from the view state, which carries no data.
        binding.title.text = key<NeedUpdateKey>().title
        binding.description.text = key<NeedUpdateKey>().description
        binding.button.text = key<NeedUpdateKey>().buttonTitle
        binding.button.setOnClickListener {
            // The update is taken from the store page the key links to; this screen stays open.
            openUrl(key<NeedUpdateKey>().link)
        }
    }

    override fun renderViewState(
        viewState: NeedUpdateScreen.ViewState,
    ) {
        // Passing previousViewState as well lets the dispatcher compare the old and new states.
        diffDispatcher.dispatch(viewState, previousViewState)
    }

    override fun createScopedConfig() = object : ScopedConfig {
        override val presenterClass: Class<*> = NeedUpdatePresenter::class.java
    }
}
