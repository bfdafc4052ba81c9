/*
 * Forwards a view tap to the controller's eventsRelay as a single event, where both the event id
 * and its payload depend on kind.
 */
package app.rx.mapping

import android.view.View
import go.ordering.EVENT_CUSTOMER_ERROR_RETRY
import go.ordering.EVENT_SHOW_INFO
import go.ordering.OrderCreationController

class OrderToggleClickListener(
  private val controller: OrderCreationController,
  private val kind: Int
) : View.OnClickListener {

  override fun onClick(view: View?) {
    // kind selects which event id is sent to the controller
    when (kind) {
      // Kind 0 carries false as its payload instead of Unit; any other kind sends the retry event
      // with Unit.
      0 -> controller.eventsRelay.accept(EVENT_SHOW_INFO to false)
      else -> controller.eventsRelay.accept(EVENT_CUSTOMER_ERROR_RETRY to Unit)
    }
  }
}
