/*
 * Forwards a dialog dismissal to the controller's eventsRelay as a single event with a Unit
 * payload. The dialog argument is never read.
 */
package app.rx.mapping

import android.content.DialogInterface
import go.ordering.EVENT_REPLACEMENT_OPTIONS_DIALOG_DISMISSED
import go.ordering.OrderCreationController

class OrderDismissListener(
  private val controller: OrderCreationController,
  private val kind: Int
) : DialogInterface.OnDismissListener {

  override fun onDismiss(di: DialogInterface?) {
    // kind selects which event id is sent to the controller
    when (kind) {
      // Any kind other than 0 sends the literal id 1032.
      0 -> controller.eventsRelay.accept(EVENT_REPLACEMENT_OPTIONS_DIALOG_DISMISSED to Unit)
      else -> controller.eventsRelay.accept(1032 to Unit)
    }
  }
}
