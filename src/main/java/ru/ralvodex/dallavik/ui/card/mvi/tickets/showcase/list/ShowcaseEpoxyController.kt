/*
 * Builds one ticket-style Epoxy row for each paged showcase item and reports taps on a row through
 * the shared events relay. onShowcaseSelected filters those taps back out of the relay by their
 * event code.
 */
package ru.ralvodex.dallavik.ui.card.mvi.tickets.showcase.list

import android.view.View
import com.airbnb.epoxy.EpoxyModel
import io.reactivex.Observable
import ru.ralvodex.base.ui.mvi.core.util.filterEvents
import ru.ralvodex.dallavik.ui.core.epoxy.PagingEpoxyController
import ru.ralvodex.dallavik.ui.core.tickets.model.TicketModelViewModel_
import tickets.entities.ShowcaseUi

class ShowcaseEpoxyController : PagingEpoxyController<ShowcaseUi>() {
  private companion object EventCode {
    private const val EVENT_SHOWCASE_SELECTED = 1
  }

  fun onShowcaseSelected(): Observable<ShowcaseUi> =
      eventsRelay.filterEvents(EVENT_SHOWCASE_SELECTED)

  /**
   * A null item still yields a row, with an empty title and empty button text. Its click listener
   * does nothing, so only loaded items can emit a selection.
   */
  override fun buildItemModel(currentPosition: Int, item: ShowcaseUi?): EpoxyModel<*> {
    return TicketModelViewModel_().apply {
      id(item?.id)
      title(item?.title ?: "")
      url(item?.imageUrl)
      date(item?.actualDate)
      status(3)
      buttonTitle(item?.buttonTitle ?: "")
      clickListener(View.OnClickListener { item?.also { eventsRelay.accept(EVENT_SHOWCASE_SELECTED to it) } })
      buttonEnabled(item?.notification !is ShowcaseUi.NotificationType.InsufficientFunds)
    }
  }
}
