/*
 * Focus listener that runs TimeSelectionModelView.validateTime on the held model view each time
 * the view loses focus. Gaining focus does nothing.
 */
package app.timeselection.listeners

import android.view.View
import ru.ralvodex.dallavik.ui.profile.mvi.settings.modelview.TimeSelectionModelView

class TimeSelectionFocusChangeListener(val modelView: TimeSelectionModelView) : View.OnFocusChangeListener {
  override fun onFocusChange(v: View?, hasFocus: Boolean) {
    if (!hasFocus) {
      TimeSelectionModelView.validateTime(modelView)
    }
  }
}
