/*
 * Forwards a view tap to the controller's eventsRelay as a single event, paired with a Unit
 * payload.
 */
package app.rx.mapping

import android.view.View
import go.ordering.EVENT_ADD_CUSTOMER_BUTTON
import go.ordering.EVENT_BACK_PRESSED
import go.ordering.OrderCreationController

class OrderActionClickListener(
  private val controller: OrderCreationController,
  private val kind: Int
) : View.OnClickListener {

  override fun onClick(view: View?) {
    // kind selects which event id is sent to the controller
    when (kind) {
      // Only kind 0 sends back-pressed; any other value, not just 1, sends the add-customer event.
      0 -> controller.eventsRelay.accept(EVENT_BACK_PRESSED to Unit)
      else -> controller.eventsRelay.accept(EVENT_ADD_CUSTOMER_BUTTON to Unit)
    }
  }
}
