/*
 * Builds the help list rows and turns their clicks into one intent stream per action. Each row
 * pushes its event id paired with Unit into the shared relay. Each intent method filters the relay
 * by one id before passing it through debounceEvents.
 */
package ru.ralvodex.dallavik.ui.help.mvi.main

import com.airbnb.epoxy.TypedEpoxyController
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import ru.ralvodex.base.ui.mvi.core.util.debounceEvents
import ru.ralvodex.base.ui.mvi.core.util.filterEvents
import ru.ralvodex.dallavik.ui.core.items.IconTextModel_
import ru.ralvodex.dallavik.ui.help.mvi.R

class HelpEpoxyController(
  private val eventsRelay: PublishRelay<Pair<Int, Any>>
) : TypedEpoxyController<HelpScreen.EpoxyListState>() {

  /**
   * Each call builds a new filtered stream over the same relay.
   */
  fun callIntent(): Observable<Unit> {
    return eventsRelay
      .filterEvents<Unit>(CALL_ACTION_EVENT)
      .debounceEvents()
  }

  fun writeMessageIntent(): Observable<Unit> {
    return eventsRelay
      .filterEvents<Unit>(WRITE_MESSAGE_ACTION_EVENT)
      .debounceEvents()
  }

  fun showAboutAppIntent(): Observable<Unit> {
    return eventsRelay
      .filterEvents<Unit>(SHOW_ABOUT_APP_ACTION_EVENT)
      .debounceEvents()
  }

  override fun buildModels(data: HelpScreen.EpoxyListState) {
    add(IconTextModel_().apply {
      id("call")
      text(R.string.help_call)
      icon(R.drawable.ic_phone)
      clickListener { eventsRelay.accept(CALL_ACTION_EVENT to Unit) }
    })

    add(IconTextModel_().apply {
      id("write_email")
      text(R.string.help_write_email)
      icon(R.drawable.ic_email)
      clickListener { eventsRelay.accept(WRITE_MESSAGE_ACTION_EVENT to Unit) }
    })

    // The call and email rows always appear, and the about-app row appears only in guest mode. So
    // isGuestMode false gives two rows and true gives three.
    if (data.isGuestMode) {
      add(IconTextModel_().apply {
        id("about_app")
        text(R.string.help_about_app)
        icon(R.drawable.ic_about_app)
        clickListener { eventsRelay.accept(SHOW_ABOUT_APP_ACTION_EVENT to Unit) }
      })
    }
  }
}
