/*
 * Handles search-bar editor actions by clearing focus on a missing event or a Back or End Call
 * key, and by running the bar's search callback on Search.
 */
package app.search.listeners

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import ru.ralvodex.dallavik.ui.shop.catalog.mvi.common.widgets.SearchBarView

class SearchBarEditorActionListener(
  private val searchBar: SearchBarView) : TextView.OnEditorActionListener {
  override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
    val searchView = searchBar
    // Key codes 4 and 6 are compared as they are
    if (event == null || event.keyCode == KeyEvent.KEYCODE_BACK || event.keyCode == KeyEvent.KEYCODE_ENDCALL) {
      // Soft-keyboard actions usually arrive with a null event, so pressing Search both clears
      // focus and searches.
      v.clearFocus()
    }

    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
      searchView.searchListener?.invoke()
    }

    return false
  }
}
