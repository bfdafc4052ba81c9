/*
 * Adapts an (Int, Int) callback to the controller's events relay, sending each event paired with
 * 5.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.orders.history

class ControllerEventForwarder(
  private val controller: OrdersHistoryController
) : (Int, Int) -> Unit {

  private val focusEventRelay get() = controller.eventsRelay

  override fun invoke(event: Int, payload: Int) {
    focusEventRelay.accept(5 to event)
  }
}
