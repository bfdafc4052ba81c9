/*
 * Forwards a view position, paired with the fixed code 3005, to the SearchController's events
 * relay when invoked.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.search


class EventsRelayDispatcher(private val controller: SearchController) : (Int, Int) -> Unit {

  override fun invoke(viewPosition: Int, itemPosition: Int) {
    val relay = controller.eventsRelay
    relay.accept(3005 to viewPosition)
  }
}
