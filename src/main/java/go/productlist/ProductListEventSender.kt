package go.productlist


/**
 * Implements Function2, so it fits wherever an (Int, Int) -> Unit is expected.
 */
class ProductListEventSender(private val controller: GoProductListController) : Function2<Int, Int, Unit> {
  override fun invoke(eventCode: Int, repeatCount: Int) {
    // Only the first argument is forwarded, together with the fixed code 1005.
    val relay = controller.eventsRelay
    relay.accept(1005 to eventCode)
  }
}
