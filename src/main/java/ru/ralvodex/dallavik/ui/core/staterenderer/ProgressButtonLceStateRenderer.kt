/*
 * Reflects a state's loading status in a progress button and shows each new error as a long themed
 * snackbar on the root view, whose dismissal calls snackErrorDismissListener. View references are
 * taken in onViewCreated and cleared in onViewDestroyed, and render leaves views untouched once
 * they are cleared.
 */
package ru.ralvodex.dallavik.ui.core.staterenderer

import android.view.View
import androidx.annotation.IdRes
import com.google.android.material.snackbar.Snackbar
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.base.ui.mvi.core.staterenderer.StateRenderer
import ru.ralvodex.dallavik.ui.core.common.ProgressButton
import ru.ralvodex.dallavik.ui.core.utils.showThemedError

class ProgressButtonLceStateRenderer<E, S>(
  @IdRes private val progressButtonViewId: Int,
  private val lceStateProvider: (S) -> LceStateGeneric<*, E>,
  private val errorDetailsProvider: (E) -> String,
  private val snackErrorDismissListener: () -> Unit
) : StateRenderer<S> {

  private var progressButton: ProgressButton? = null

  private var rootView: View? = null

  override fun onViewCreated(view: View) {
    rootView = view
    progressButton = view.findViewById(progressButtonViewId)
  }

  override fun onViewDestroyed() {
    rootView = null
    progressButton = null
  }

  override fun render(state: S, previousState: S?) {
    val previousStateLce = previousState?.let(lceStateProvider)
    val stateLce = lceStateProvider(state)
    // Only a change in the loading flag or the error re-renders. A single error therefore shows
    // its snackbar once, even if other state fields keep changing.
    if (previousStateLce != null) {
      if (previousStateLce.isLoading == stateLce.isLoading &&
          previousStateLce.error == stateLce.error) {
        return
      }
    }

    progressButton?.showProgress = stateLce.isLoading

    if (stateLce.isError) {
      rootView?.let {
        Snackbar
            .make(it, errorDetailsProvider(stateLce.asError()), Snackbar.LENGTH_LONG)
            .showThemedError(onDismissed = snackErrorDismissListener)
      }
    }
  }
}
