package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.search


/**
 * Lets the sender be passed wherever an (Int, Int) -> Unit callback is expected.
 */
class GoSearchEventSender(
    private val controller: GoSearchController, 
) : (Int, Int) -> Unit {

    // Only the first value is passed on to the controller's events relay as event 3005
    override fun invoke(value: Int, other: Int) {
        controller.eventsRelay.accept(EVENT_NEXT_PAGE to value)
    }
}
