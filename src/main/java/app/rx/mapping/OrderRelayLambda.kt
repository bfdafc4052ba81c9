package app.rx.mapping

import go.ordering.OrderCreationController

class OrderRelayLambda(
  private val controller: OrderCreationController
) : (String) -> Unit {

  override fun invoke(value: String) {
    // Forwards the string unchanged as the payload of event 1019.
    controller.eventsRelay.accept(1019 to value)
  }
}
