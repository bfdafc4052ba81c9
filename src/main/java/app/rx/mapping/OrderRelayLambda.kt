/*
 * Callback that pushes each string it receives onto the controller's eventsRelay, unchanged, under
 * EVENT_PHONE_INPUT.
 */
package app.rx.mapping

import go.ordering.EVENT_PHONE_INPUT
import go.ordering.OrderCreationController

class OrderRelayLambda(
  private val controller: OrderCreationController
) : (String) -> Unit {

  override fun invoke(value: String) {
    controller.eventsRelay.accept(EVENT_PHONE_INPUT to value)
  }
}
