package go.order


/**
 * Implements the function type, so it can be passed wherever an (Int, Int) callback is expected.
 */
class EventsRelayEmitter(val controller: GoOrderHistoryController) : ((Int, Int) -> Unit) {
  // Only the first argument is forwarded; the second is ignored.
  override fun invoke(page: Int, itemCount: Int) {
    controller.eventsRelay.accept(EVENT_NEXT_PAGE to page)
  }
}
