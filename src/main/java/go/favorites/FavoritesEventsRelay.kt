package go.favorites

import kotlin.jvm.functions.Function2

/**
 * Implements Function2 so it can be passed wherever a two-Int callback is expected.
 */
internal class FavoritesEventsRelay(
    controller: GoFavoritesController
) : Function2<Int, Int, Unit> {
    /**
     * Holds a strong reference, so the controller stays reachable while this relay lives.
     */
    private val controller = controller
    // Only the first argument is forwarded to the controller's events relay; the second is ignored.
    override fun invoke(page: Int, itemCount: Int) {
        // eventsRelay is read on every call, not captured when the relay is built.
        this.controller.eventsRelay.accept(1005 to page)
    }

}
