package app.rx.mapping

import android.view.View
import go.ordering.OrderCreationController

class OrderToggleClickListener(
  private val controller: OrderCreationController,
  private val kind: Int
) : View.OnClickListener {

  override fun onClick(view: View?) {
    // kind selects which event id is sent to the controller
    when (kind) {
      // Kind 0 carries a false payload; every other kind sends 1016 with Unit.
      0 -> controller.eventsRelay.accept(1034 to false)
      else -> controller.eventsRelay.accept(1016 to Unit)
    }
  }
}
