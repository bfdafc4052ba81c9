/*
 * Reports the scroll direction of a RecyclerView to a callback, posting each report to the main
 * thread: true for up, false for down.
 */
package ru.ralvodex.dallavik.ui.core.items

import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView

class DirectionRecyclerViewScrollListener(internal val directionAction: (Boolean) -> Unit) : RecyclerView.OnScrollListener() {

  val handler = Handler(Looper.getMainLooper())

  override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
    // A dy of zero posts nothing.
    when {
      dy > 0 -> handler.post { directionAction(false) } // Scrolling down
      dy < 0 -> handler.post { directionAction(true) } // Scrolling up
    }
  }

  /**
   * Drops every pending report so that none runs afterward.
   */
  fun onDestroy() {
    handler.removeCallbacksAndMessages(null)
  }
}
