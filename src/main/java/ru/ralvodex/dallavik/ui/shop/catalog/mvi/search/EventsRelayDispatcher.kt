package ru.ralvodex.dallavik.ui.shop.catalog.mvi.search

import android.support.v4.media.p_2

class EventsRelayDispatcher(private val controller: SearchController) : (Int, Int) -> Unit {

  /**
   * Only viewPosition is forwarded, together with the controller's relay; itemPosition is not
   * used.
   */
  override fun invoke(viewPosition: Int, itemPosition: Int) {
    val relay = controller.eventsRelay
    p_2.d(viewPosition, 3005, relay)
  }
}
