/*
 * Android screen that renders the stub view state and passes its key's link on to the deeplinks
 * model. Each render hands the new state and the previous state to a ViewStateDiffDispatcher built
 * with this controller as its target. renderLink posts work to the main looper with a 100 ms
 * delay. That work resolves DeeplinksModel from the screen scope and calls updateLink with the
 * link stored in StubKey, not with the link argument. The presenter is also taken from the same
 * screen scope.
 */
package ru.ralvodex.dallavik.ui.stub.mvi.stub

import android.os.Handler
import android.os.Looper
import ru.ralvodex.base.ui.mvi.core.ScopedMviController
import ru.ralvodex.base.ui.mvi.core.util.key
import ru.ralvodex.dallavik.domain.deeplinks.DeeplinksModel
import ru.ralvodex.dallavik.ui.stub.mvi.R

class StubController :
    ScopedMviController<StubScreen.ViewState, StubScreen.View, StubPresenter>(),
    StubScreen.View,
    StubScreen.Renderer
{
    private val diffDispatcher = ViewStateDiffDispatcher.Builder()
        .target(this)
        .build()

    override fun createScopedConfig() =
        object : ScopedConfig {
            override val presenterClass: Class<StubPresenter> = StubPresenter::class.java
            override val viewLayoutResource: Int = R.layout.stub_controller
        }

    override fun createPresenter(): StubPresenter =
        screenScope.getInstance(StubPresenter::class.java)

    override fun initializeView(rootView: android.view.View) {
    }

    override fun renderViewState(viewState: StubScreen.ViewState) {
        val previousState = previousViewState
        diffDispatcher.dispatch(viewState, previousState)
    }

    override fun renderLink(link: String?) {
        Handler(Looper.getMainLooper()).postDelayed({
            val deeplinksModel = screenScope.getInstance(DeeplinksModel::class.java)
            deeplinksModel.updateLink(key<StubKey>().link)
        },100)
    }
}
