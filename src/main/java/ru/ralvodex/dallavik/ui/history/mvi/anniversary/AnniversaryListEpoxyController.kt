/*
 * Builds the anniversary purchase list with Epoxy and exposes row clicks and refresh requests as
 * two observable streams. Both kinds of event pass through one relay, tagged with an integer key,
 * and each public stream picks out its own key with filterEvents.
 */
package ru.ralvodex.dallavik.ui.history.mvi.anniversary

import com.airbnb.epoxy.TypedEpoxyController
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import ru.ralvodex.base.ui.mvi.core.util.filterEvents
import ru.ralvodex.dallavik.domain.entities.history.anniversary.AnniversaryPurchase
import ru.ralvodex.dallavik.ui.core.items.ThinDividerModel_
import ru.ralvodex.dallavik.ui.history.mvi.anniversary.items.PurchaseItemModel_
import ru.ralvodex.dallavik.ui.history.mvi.anniversary.items.PurchaseListItem

class AnniversaryListEpoxyController : TypedEpoxyController<List<PurchaseListItem>>() {
  /**
   * Carries (key, payload) pairs: ITEM_CLICK pairs hold the clicked AnniversaryPurchase, and
   * REFRESH pairs hold Unit.
   */
  private val eventsRelay = PublishRelay.create<Pair<Int, Any>>()

  fun itemClicks(): Observable<AnniversaryPurchase> {
    return eventsRelay
      .filterEvents<AnniversaryPurchase>(ITEM_CLICK)
  }

  fun refreshIntents(): Observable<Unit> {
    return eventsRelay.filterEvents<Unit>(REFRESH)
  }

  override fun buildModels(data: List<PurchaseListItem>) {
    // Each row is followed by a divider, including the last row. Ids come from the position, so
    // index 0 gives item_0 and divider_0.
    data.forEachIndexed { index, purchaseItem ->
      PurchaseItemModel_()
        .id("item_" + index)
        .model(purchaseItem)
        .clickListener { model ->
          eventsRelay.accept(ITEM_CLICK to model.purchase)
        }
        .refreshListener {
          eventsRelay.accept(REFRESH to Unit)
        }
        .addTo(this)
      ThinDividerModel_()
        .id("divider_" + index)
        .addTo(this)
    }
  }

  companion object {
    private const val ITEM_CLICK = 0
    private const val REFRESH = 1
  }
}
