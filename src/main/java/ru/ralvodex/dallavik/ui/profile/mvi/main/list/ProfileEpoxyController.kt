/*
 * Turns the profile list state into Epoxy rows: a thin divider followed by an icon-text button for
 * each item, with every click pushing the item's event code and argument into the shared relay.
 * The public Observable methods build per-action streams from that same relay through
 * filterEvents, each keyed by one event code, so the screen subscribes to them rather than to the
 * relay itself.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.main.list

import com.airbnb.epoxy.TypedEpoxyController
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import ru.ralvodex.base.ui.mvi.core.util.filterEvents
import ru.ralvodex.dallavik.ui.core.items.ProfileIconTextButtonModel_
import ru.ralvodex.dallavik.ui.core.items.ThinDividerModel_
import ru.ralvodex.dallavik.ui.profile.mvi.main.ProfileScreen

class ProfileEpoxyController(private val eventsRelay: PublishRelay<Pair<Int, Any>>)
  : TypedEpoxyController<ProfileScreen.EpoxyListState>() {

  override fun buildModels(data: ProfileScreen.EpoxyListState) {
    data.items.forEachIndexed { i, item ->

      // предотвращаем привязывание карты лояльности,
      // если это уже случилось
      if (item.event == 1023
        && data.isCardAttached == true) {
        return@forEachIndexed
      }

      ThinDividerModel_()
        .id("divider_$i")
        .addTo(this)

      ProfileIconTextButtonModel_()
        .id(item.event)
        .text(item.text.toString())
        .icon(item.iconId)
        .clickListener { eventsRelay.accept(item.event to item.eventArg) }
        .addTo(this)
    }
  }

  fun onTransferBonusesClick(): Observable<Unit> = eventsRelay.filterEvents(1019)
  fun gotoInvitation(): Observable<Unit> = eventsRelay.filterEvents(1010)
  fun gotoShowInvitations(): Observable<Unit> = eventsRelay.filterEvents(1012)
  fun addLoyaltyCard(): Observable<Unit> = eventsRelay.filterEvents(1023)
  fun attachCardIntent(): Observable<Unit> = eventsRelay.filterEvents(1000)
  fun showCallIntent(): Observable<Unit> = eventsRelay.filterEvents(1002)
  fun exitIntent(): Observable<Unit> = eventsRelay.filterEvents(1005)
  fun showAboutApp(): Observable<Unit> = eventsRelay.filterEvents(1004)
}
