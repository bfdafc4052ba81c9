/*
 * Base Conductor controller that builds its view, passes each state to renderer helpers and a
 * subclass hook, and keeps the last rendered state. onCreateView uses a view binding when there is
 * one and otherwise inflates the configured layout, then creates the renderers. onDestroyView
 * tears the renderers down. render hands over each state with the previous one, so that both the
 * renderers and renderViewState can compare them. BaseMviConductorLifecycleListener manages the
 * presenter's lifetime.
 */
package ru.ralvodex.base.ui.mvi.core

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.bluelinelabs.conductor.Controller
import com.hannesdorfmann.mosby3.MviController
import com.hannesdorfmann.mosby3.mvi.MviPresenter
import com.jakewharton.rxrelay2.PublishRelay
import kotlinx.android.extensions.LayoutContainer
import ru.ralvodex.base.ui.mvi.core.staterenderer.StateRenderer
import ru.ralvodex.base.ui.mvi.core.util.parentScopeName
import toothpick.Scope
import toothpick.Toothpick

abstract class BaseMviController<VS, V : MviView<in VS>, P : MviPresenter<V, VS>> : MviController<V, P>, MviView<VS>,
    LayoutContainer {
    lateinit var parentScreenScope: Scope
    private var rootView: View? = null
    private var stateRenderers: List<StateRenderer<in VS>> = emptyList()
    var previousViewState: VS? = null
        protected set
    var viewBinding: ViewBinding? = null

    override fun onContextAvailable(context: Context) {
        super.onContextAvailable(context)
        // parentScreenScope is lateinit and must not be read before a context is available.
        parentScreenScope = Toothpick.openScope(this.parentScopeName())
    }

    protected open fun initializeView(rootView: View) {}

    protected open fun createViewBinding(inflater: LayoutInflater, container: ViewGroup): ViewBinding? {
        return null
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup, savedViewState: Bundle?): View {
        viewBinding = createViewBinding(inflater, container)
        // A binding root wins; the configured layout is inflated only when createViewBinding
        // returns null.
        val view = viewBinding
            ?.root ?: inflater.inflate(config.viewLayoutResource, container, false)
        rootView = view
        initializeView(view)

        stateRenderers = createStateRenderHelpers()
        // Renderers are created after initializeView, so they get a view the subclass has already
        // set up.
        stateRenderers.forEach { it.onViewCreated(view) }

        return view
    }

    override val containerView: View?
        get() = rootView

    override fun onDestroyView(view: View) {
        // After this, containerView returns null.
        rootView = null
        super.onDestroyView(view)
        // With the default of true, the first render on a recreated view has a null previous state
        // and so compares against nothing.
        if (config.clearPreviousStateOnDestroy) {
            previousViewState = null
        }
        stateRenderers.forEach { it.onViewDestroyed() }
        stateRenderers = emptyList()
    }

    final override fun render(viewState: VS) {
        // previousViewState still holds the last state here; it is replaced only after
        // renderViewState.
        stateRenderers.forEach { it.render(viewState, previousViewState) }
        renderViewState(viewState)
        previousViewState = viewState
    }

    protected abstract fun renderViewState(viewState: VS)

    protected open fun createStateRenderHelpers(): List<StateRenderer<VS>> = emptyList()

    constructor() : super()
    constructor(args: Bundle) : super(args)

    override fun getMosbyLifecycleListener(): Controller.LifecycleListener {
        return BaseMviConductorLifecycleListener(this)
    }

    interface Config {
        val viewLayoutResource: Int
            get() = 0

        val clearPreviousStateOnDestroy: Boolean
            get() = true
    }

    /**
     * The config is built when config is first read, not in the constructor, and NONE means the
     * lazy value has no locking.
     */
    private val configLazy = lazy(LazyThreadSafetyMode.NONE) {
        createConfig()
    }

    open fun createConfig(): Config = object : Config {}

    val config: Config get() = configLazy.value

    /**
     * View events as (event id, payload) pairs; listeners outside the controller push into it too.
     */
    val eventsRelay: PublishRelay<Pair<Int, Any>> = PublishRelay.create()
}
