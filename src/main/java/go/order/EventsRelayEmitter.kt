package go.order

import android.support.v4.media.p_2

/**
 * Implements the function type, so it can be passed wherever an (Int, Int) callback is expected.
 */
class EventsRelayEmitter(val controller: GoOrderHistoryController) : ((Int, Int) -> Unit) {
  // Only the first argument is forwarded; the second is ignored.
  override fun invoke(p1: Int, p2: Int) {
    p_2.d(p1, 7, controller.eventsRelay)
  }
}
