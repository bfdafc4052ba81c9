/*
 * Renders each thumb as a vertical icon-text cell, keyed by the thumb's event code. A click emits
 * that code, paired with Unit, into the relay supplied by the caller.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.main.list

import com.airbnb.epoxy.TypedEpoxyController
import com.jakewharton.rxrelay2.PublishRelay
import ru.ralvodex.dallavik.ui.core.views.IconTextVerticalModel_
import ru.ralvodex.dallavik.ui.profile.mvi.main.ProfileScreen
import ru.ralvodex.dallavik.ui.profile.mvi.R

class ProfileThumbsEpoxyController(private val eventsRelay: PublishRelay<Pair<Int, Any>>)
   : TypedEpoxyController<ProfileScreen.ThumbsEpoxyListState>() {

  override fun buildModels(data: ProfileScreen.ThumbsEpoxyListState) {
    data.thumbsList.forEach { thumb ->
      IconTextVerticalModel_()
        .id(thumb.event)
        .spanSizeOverride { _, _, _ -> 1 }
        .clickListener {
          eventsRelay.accept(thumb.event to Unit)
        }
        .model(thumb.iconTextVerticalModel)
        .verticalPadding(R.dimen.dp12)
        .addTo(this)
    }
  }

}
