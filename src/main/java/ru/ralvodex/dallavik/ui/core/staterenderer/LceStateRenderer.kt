/*
 * Maps a state's loading, content and error status onto view visibility. onViewCreated looks up
 * the progress bar, content and extra views by id, render toggles them, and onViewDestroyed drops
 * every reference so no views are held between lifecycles. render must come after onViewCreated,
 * because the error view is built lazily in the content view's parent or a given container, and
 * the non-null assertions there rely on those lookups. The error view is only created when
 * errorDetailsRenderer is set, and is then reused while the view lives.
 */
package ru.ralvodex.dallavik.ui.core.staterenderer

import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.annotation.IdRes
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.base.ui.mvi.core.staterenderer.StateRenderer
import ru.ralvodex.dallavik.ui.core.common.ErrorView

/**
 * StateRenderer that renders a typical Lce State: Loading/Content/Error
 */
class LceStateRenderer<E, S>(
  @IdRes private val contentViewId: Int,
  @IdRes private val progressBarViewId: Int,
  private val lceStateProvider: (S) -> LceStateGeneric<*, E>,
  private val errorDetailsRenderer: ((ErrorView, E) -> Unit)? = null,
  private val additionalContentViewIds: IntArray? = null,
  @IdRes private val errorContainerViewId: Int = 0
) : StateRenderer<S> {

  private var progressBarView: View? = null
  private var contentView: ViewGroup? = null
  /**
   * Created lazily on the first error render and kept until onViewDestroyed, so repeated errors
   * reuse one view instead of adding another to the container.
   */
  private var errorView: ErrorView? = null
  private var rootView: View? = null
  private var additionalContentViews: List<View>? = null

  override fun onViewCreated(view: View) {
    rootView = view
    progressBarView = view.findViewById(progressBarViewId)
    contentView = view.findViewById(contentViewId)
    additionalContentViews = additionalContentViewIds?.map { view.findViewById<View>(it) }
  }

  override fun onViewDestroyed() {
    rootView = null
    progressBarView = null
    contentView = null
    errorView = null
    additionalContentViews = null
  }

  override fun render(state: S, previousState: S?) {
    val previousStateLce = previousState?.let(lceStateProvider)
    val stateLce = lceStateProvider(state)
    // Rendering is skipped when neither the loading flag nor the error changed. A first render has
    // no previous state, so it always goes through and the views get their initial visibility.
    if (previousStateLce != null) {
      if (previousStateLce.isLoading == stateLce.isLoading &&
          previousStateLce.error == stateLce.error) {
        return
      }
    }

    progressBarView?.visibility = if (stateLce.error == null && stateLce.isLoading) VISIBLE else GONE
    contentView?.visibility = if (stateLce.isContent) VISIBLE else GONE
    additionalContentViews?.forEach { view ->
      view.visibility = if (stateLce.isContent) VISIBLE else GONE
    }

    if (errorDetailsRenderer != null) {
      if (stateLce.isError && errorView == null) {
        val errorViewContainerView: ViewGroup = if (errorContainerViewId == 0) {
          contentView!!.parent as ViewGroup
        } else {
          rootView!!.findViewById(errorContainerViewId)
        }
        val context = contentView!!.context
        errorView = ErrorView(context)
        errorViewContainerView.addView(errorView)
      }
      errorView?.visibility = if (stateLce.isError) VISIBLE else GONE

      if (stateLce.isError) {
        errorDetailsRenderer.invoke(errorView!!, stateLce.asError())
      }

    }

  }
}
