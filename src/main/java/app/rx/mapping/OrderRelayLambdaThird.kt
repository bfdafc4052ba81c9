/*
 * Callback that pushes each string it receives onto the controller's eventsRelay, unchanged, under
 * EVENT_NAME_INPUT.
 */
package app.rx.mapping

import go.ordering.EVENT_NAME_INPUT
import go.ordering.OrderCreationController

class OrderRelayLambdaThird(
  private val controller: OrderCreationController
) : (String) -> Unit {

  override fun invoke(value: String) {
    controller.eventsRelay.accept(EVENT_NAME_INPUT to value)
  }
}
