/*
 * Treats any touch on the view as a click and reports it to the controller as an other-field
 * click.
 */
package app.wallet.listeners

import android.view.MotionEvent
import android.view.View
import ru.ralvodex.dallavik.ui.wallet.mvi.kd.upread.EVENT_OTHER_FILED_CLICKED
import ru.ralvodex.dallavik.ui.wallet.mvi.kd.upread.UpReadController

internal class WalletTouchListener(
  private val controller: UpReadController
) : View.OnTouchListener {
  /**
   * Each motion event, down, move or up alike, fires both steps; returning true consumes it, so
   * onTouchEvent is skipped.
   */
  override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
    view.performClick()
    controller.eventsRelay.accept(EVENT_OTHER_FILED_CLICKED to Unit)
    return true
  }
}
