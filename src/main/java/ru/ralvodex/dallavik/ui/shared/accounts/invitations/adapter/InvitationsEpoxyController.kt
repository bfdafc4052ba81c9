/*
 * Turns a list of invitations into Epoxy rows. Each invitation yields an invitation view bound to
 * it with progress off and wired to the shared event relay, followed by a thin divider.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.invitations.adapter

import com.airbnb.epoxy.TypedEpoxyController
import com.jakewharton.rxrelay2.PublishRelay
import ru.ralvodex.dallavik.domain.entities.invitations.InvitationModel
import ru.ralvodex.dallavik.ui.core.items.ThinDividerModel_
import ru.ralvodex.dallavik.ui.shared.accounts.shared.Progressable
import ru.ralvodex.dallavik.ui.shared.accounts.views.InvitationViewModel_

class InvitationsEpoxyController(
  private val eventRelay: PublishRelay<Pair<Int, Any>>
) : TypedEpoxyController<List<InvitationModel>>(
) {
  override fun buildModels(data: List<InvitationModel>?) {
    // A null list builds no rows.
    data?.forEach {
      InvitationViewModel_()
        .id(it.id)
        .model(Progressable(it, false))
        .callbackRelay(eventRelay)
        .addTo(this)

      // The suffix keeps the divider id apart from its invitation row's id.
      ThinDividerModel_()
        .id("${it.id}_divider")
        .addTo(this)
    }
  }
}
