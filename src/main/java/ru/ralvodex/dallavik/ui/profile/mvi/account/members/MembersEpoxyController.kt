/*
 * Turns a list of members into Epoxy rows, one per member keyed by its id. Each row click is
 * pushed to the shared relay as the pair (1, clicked member).
 */
package ru.ralvodex.dallavik.ui.profile.mvi.account.members

import com.airbnb.epoxy.TypedEpoxyController
import com.jakewharton.rxrelay2.PublishRelay
import ru.ralvodex.dallavik.domain.shared.accounts.model.MemberModel
import ru.ralvodex.dallavik.ui.profile.mvi.account.members.views.memberView

class MembersEpoxyController(private val eventsRelay: PublishRelay<Pair<Int, Any>>)
  : TypedEpoxyController<List<MemberModel>>() {
  override fun buildModels(data: List<MemberModel>?) {
    // A null list adds no models, so the list shows empty.
    data?.forEach { member ->
      memberView {
        id(member.id)
        model(member)
        clickListener { click ->
          eventsRelay.accept(1 to click)
        }
      }
    }
  }
}
