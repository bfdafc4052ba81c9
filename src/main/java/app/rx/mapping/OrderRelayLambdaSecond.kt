package app.rx.mapping

import go.ordering.OrderCreationController

class OrderRelayLambdaSecond(
  private val controller: OrderCreationController
) : (String) -> Unit {

  override fun invoke(value: String) {
    // Forwards the string unchanged as the payload of event 1018.
    controller.eventsRelay.accept(1018 to value)
  }
}
