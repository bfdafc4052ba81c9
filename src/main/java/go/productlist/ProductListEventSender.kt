package go.productlist

import android.support.v4.media.p_2

/**
 * Implements Function2, so it fits wherever an (Int, Int) -> Unit is expected.
 */
class ProductListEventSender(private val controller: GoProductListController) : Function2<Int, Int, Unit> {
  override fun invoke(eventCode: Int, repeatCount: Int) {
    // Only the first argument is forwarded, together with the fixed code 1005.
    val relay = controller.eventsRelay
    p_2.d(eventCode, 1005, relay)
  }
}
