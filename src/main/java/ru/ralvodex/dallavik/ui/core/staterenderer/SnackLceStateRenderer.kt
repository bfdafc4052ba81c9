/*
 * Shows a progress bar while loading and reports each new error as a long themed snackbar on the
 * root view, calling snackErrorDismissListener when it is dismissed. Only changes to the loading
 * flag or the error get past the early return.
 */
package ru.ralvodex.dallavik.ui.core.staterenderer

import android.annotation.SuppressLint
import android.view.View
import androidx.annotation.IdRes
import com.google.android.material.snackbar.Snackbar
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.base.ui.mvi.core.staterenderer.StateRenderer
import ru.ralvodex.dallavik.ui.core.utils.showThemedError

class SnackLceStateRenderer<E, S>(
  @IdRes private val progressBarViewId: Int,
  private val lceStateProvider: (S) -> LceStateGeneric<*, E>,
  private val errorDetailsProvider: (E) -> String,
  private val snackErrorDismissListener: () -> Unit
) : StateRenderer<S> {

  private var progressBar: View? = null

  private var rootView: View? = null

  override fun onViewCreated(view: View) {
    rootView = view
    progressBar = view.findViewById(progressBarViewId)
  }

  override fun onViewDestroyed() {
    rootView = null
    progressBar = null
  }

  @SuppressLint("ShowToast")
  override fun render(state: S, previousState: S?) {
    val previousStateLce = previousState?.let(lceStateProvider)
    val stateLce = lceStateProvider(state)
    if (previousStateLce != null) {
      if (previousStateLce.isLoading == stateLce.isLoading &&
          previousStateLce.error == stateLce.error) {
        return
      }
    }

    progressBar?.visibility = if (stateLce.isLoading) View.VISIBLE else View.GONE

    // A root view with no parent, or one already cleared by onViewDestroyed, gets no snackbar. The
    // progress bar has already been updated above.
    if (rootView?.parent == null) {
      return
    }

    if (stateLce.isError) {
      rootView?.let {
        Snackbar
            .make(it, errorDetailsProvider(stateLce.asError()), Snackbar.LENGTH_LONG)
            .showThemedError(onDismissed = snackErrorDismissListener)
      }
    }
  }
}
