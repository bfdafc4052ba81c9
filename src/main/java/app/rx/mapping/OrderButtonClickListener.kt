/*
 * Forwards a view tap to the controller's eventsRelay as a single event, paired with a Unit
 * payload.
 */
package app.rx.mapping

import android.view.View
import go.ordering.EVENT_REPLACEMENT_OPTIONS_BUTTON_CLICKED
import go.ordering.OrderCreationController

class OrderButtonClickListener(
  private val controller: OrderCreationController,
  private val kind: Int
) : View.OnClickListener {

  override fun onClick(view: View?) {
    // kind selects which event id is sent to the controller
    when (kind) {
      // Any kind other than 0 sends the literal id 1031 rather than a named constant.
      0 -> controller.eventsRelay.accept(EVENT_REPLACEMENT_OPTIONS_BUTTON_CLICKED to Unit)
      else -> controller.eventsRelay.accept(1031 to Unit)
    }
  }
}
