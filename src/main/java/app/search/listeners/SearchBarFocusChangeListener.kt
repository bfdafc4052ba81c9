/*
 * Adapts a Kotlin lambda to View.OnFocusChangeListener, forwarding only the focus flag and
 * dropping the view.
 */
package app.search.listeners

import android.view.View

class SearchBarFocusChangeListener(
  private val onQueryFocusChangeListener: (hasFocus: Boolean) -> Unit) : View.OnFocusChangeListener {
  override fun onFocusChange(v: View, hasFocus: Boolean) {
    onQueryFocusChangeListener(hasFocus)
  }
}
