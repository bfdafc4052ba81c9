/*
 * Turns a nullable list of invitations into Epoxy models: a thin divider and then an invitation
 * row for each item. Every row posts its events to the relay handed in by the owner. A null or
 * empty list builds no models.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.unread.adapter

import com.airbnb.epoxy.TypedEpoxyController
import com.jakewharton.rxrelay2.PublishRelay
import ru.ralvodex.dallavik.domain.entities.invitations.InvitationModel
import ru.ralvodex.dallavik.ui.core.items.ThinDividerModel_
import ru.ralvodex.dallavik.ui.shared.accounts.shared.Progressable
import ru.ralvodex.dallavik.ui.shared.accounts.views.InvitationViewModel_

class UnreadInvitationsEpoxyController(private val eventRelay: PublishRelay<Pair<Int, Any>>) : TypedEpoxyController<List<InvitationModel>?>() {
    public override fun buildModels(data: List<InvitationModel>?) {
        data?.let {
            it.forEach {
                // The suffix keeps the divider's id apart from the row's id, e.g. "42_divider" and
                // "42".
                add(ThinDividerModel_()
                        .id(it.id + "_divider"))
                add(InvitationViewModel_()
                        .id(it.id)
                        .model(Progressable(it, false))
                        .callbackRelay(eventRelay))
            }
        }
    }
}
