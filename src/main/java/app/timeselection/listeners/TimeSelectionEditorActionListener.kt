/*
 * Editor action listener that runs TimeSelectionModelView.validateTime on the held model view when
 * the keyboard's Done action fires, and reports the action as handled. For any other action it
 * returns false, so the default handling still runs.
 */
package app.timeselection.listeners

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import ru.ralvodex.dallavik.ui.profile.mvi.settings.modelview.TimeSelectionModelView

class TimeSelectionEditorActionListener(val modelView: TimeSelectionModelView) : TextView.OnEditorActionListener {

  override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
    if (actionId == EditorInfo.IME_ACTION_DONE) {
      TimeSelectionModelView.validateTime(modelView)
      return true
    }
    return false
  }
}
