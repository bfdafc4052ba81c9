/*
 * Renders loading, content and error states with awareness of pull-to-refresh. render reads both
 * the status and a flag telling whether the update came from a swipe. It uses that flag to choose
 * between the full-screen progress bar and the swipe spinner, and between the inline error view
 * and pullToRefreshErrorAction. Views are looked up in onViewCreated and released in
 * onViewDestroyed. render depends on them, because the error view is built in the content view's
 * parent or the given container using non-null assertions.
 */
package ru.ralvodex.dallavik.ui.core.staterenderer

import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.base.ui.mvi.core.staterenderer.StateRenderer
import ru.ralvodex.dallavik.ui.core.common.ErrorView

class PullToRefreshLceStateRenderer<E, S>(
  @IdRes private val contentViewId: Int,
  @IdRes private val progressBarViewId: Int,
  @IdRes private val swipeRefreshLayoutViewId: Int,
  private val lceStateProvider: (S) -> LceStateGeneric<*, E>,
  private val isPullToRefreshUpdateProvider: (S) -> Boolean,
  private val errorDetailsRenderer: (ErrorView, E) -> Unit,
  private val pullToRefreshErrorAction: (() -> Unit)? = null,
  private val additionalContentViewIds: IntArray? = null,
  @IdRes private val errorContainerViewId: Int = 0
) : StateRenderer<S> {

  private var progressBar: View? = null
  private var contentView: ViewGroup? = null
  private var swipeRefreshLayout: SwipeRefreshLayout? = null
  private var errorView: ErrorView? = null
  private var rootView: View? = null
  private var additionalContentViews: List<View>? = null

  override fun onViewCreated(view: View) {
    rootView = view
    progressBar = view.findViewById(progressBarViewId)
    contentView = view.findViewById(contentViewId)
    swipeRefreshLayout = view.findViewById(swipeRefreshLayoutViewId)
    additionalContentViews = additionalContentViewIds?.map { view.findViewById<View>(it) }
  }

  override fun onViewDestroyed() {
    rootView = null
    progressBar = null
    contentView = null
    swipeRefreshLayout = null
    errorView = null
    additionalContentViews = null
  }

  override fun render(state: S, previousState: S?) {
    val previousStateLce = previousState?.let(lceStateProvider)
    val stateLce = lceStateProvider(state)

    val isPreviousStatePullToRefresh = previousState?.let(isPullToRefreshUpdateProvider)
    val isStatePullToRefresh = isPullToRefreshUpdateProvider(state)

    // The pull-to-refresh flag is part of the change check. Switching from a swipe refresh to a
    // plain reload with the same loading and error values still redraws.
    if (previousStateLce != null) {
      if (previousStateLce.isLoading == stateLce.isLoading &&
          previousStateLce.error == stateLce.error &&
          isPreviousStatePullToRefresh == isStatePullToRefresh) {
        return
      }
    }

    progressBar?.visibility =
      if (stateLce.error == null && stateLce.isLoading && !isStatePullToRefresh) View.VISIBLE
      else GONE
    // The swipe spinner follows isLoading whatever started the load, while the progress bar above
    // is hidden for swipe loads.
    swipeRefreshLayout?.isRefreshing = stateLce.isLoading

    // Content stays visible during a swipe refresh even when the status isn't content. For
    // example, a swipe that ends in an error keeps the content view shown, hides the error view
    // and only fires pullToRefreshErrorAction.
    val isContentCurrentlyVisible = stateLce.isContent || isStatePullToRefresh
    contentView?.visibility = if (isContentCurrentlyVisible) VISIBLE else GONE

    additionalContentViews?.forEach { view ->
      view.visibility = if (isContentCurrentlyVisible) VISIBLE else GONE
    }

    if (stateLce.isError) {
      if (isStatePullToRefresh) {
        pullToRefreshErrorAction?.invoke()
      } else if (errorView == null) {
        val errorViewContainerView: ViewGroup = if (errorContainerViewId == 0) {
          contentView!!.parent as ViewGroup
        } else {
          rootView!!.findViewById(errorContainerViewId)
        }
        val context = contentView!!.context
        errorView = ErrorView(context)
        errorViewContainerView.addView(errorView)
      }
    }

    errorView?.visibility = if (stateLce.isError && !isStatePullToRefresh) View.VISIBLE else GONE

    if (stateLce.isError && !isStatePullToRefresh) {
      errorDetailsRenderer(errorView!!, stateLce.asError())
    }
  }
}
