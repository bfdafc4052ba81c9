/*
 * Callback that pushes each string it receives onto the controller's eventsRelay, unchanged, under
 * EVENT_EMAIL_INPUT.
 */
package app.rx.mapping

import go.ordering.EVENT_EMAIL_INPUT
import go.ordering.OrderCreationController

class OrderRelayLambdaSecond(
  private val controller: OrderCreationController
) : (String) -> Unit {

  override fun invoke(value: String) {
    controller.eventsRelay.accept(EVENT_EMAIL_INPUT to value)
  }
}
