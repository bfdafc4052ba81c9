/*
 * Turns a list of notifications, each wrapped with a loading flag, into an Epoxy list with one row
 * model per notification. Read and unread groups get section headers, and each entry is followed
 * by a divider. Every row model receives the same eventRelay, so row interactions come out of a
 * single stream of (code, payload) pairs. Rows are rebuilt each time new data is set on this typed
 * controller.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.notifications.center.adapter

import com.airbnb.epoxy.TypedEpoxyController
import com.jakewharton.rxrelay2.PublishRelay
import ru.ralvodex.dallavik.domain.entities.notifications.INotification
import ru.ralvodex.dallavik.domain.entities.notifications.NotificationType
import ru.ralvodex.dallavik.ui.core.items.ThinDividerModel_
import ru.ralvodex.dallavik.ui.shared.accounts.shared.Progressable
import ru.ralvodex.dallavik.ui.shared.accounts.views.InformationNotificationViewModel_
import ru.ralvodex.dallavik.ui.shared.accounts.views.InvitationViewModel_
import ru.ralvodex.dallavik.ui.shared.accounts.views.MessageViewModel_
import ru.ralvodex.dallavik.ui.shared.accounts.views.NotificationHeaderViewModel_
import ru.ralvodex.dallavik.ui.shared.accounts.views.ShopViewModel_
import ru.ralvodex.dallavik.ui.shared.accounts.views.TransactionalNotificationViewModel_
import ru.ralvodex.dallavik.ui.shared.accounts.views.UpdateRequiredViewModel_

// TODO extract different types of notifications into separate entities instead of using domain models
class NotificationsEpoxyController(private val eventRelay: PublishRelay<Pair<Int, Any>>)
    : TypedEpoxyController<List<Progressable<INotification>>>() {
    /**
     * Builds the list in input order. No models are produced when there is no data.
     */
    override fun buildModels(data: List<Progressable<INotification>>?) {
        if (data == null)
            return

        // Starts as null, so the first item never matches it and always gets a header.
        var lastRead: Boolean? = null
        data.forEach {
            // A header is emitted whenever the read flag changes. For flags [false, false, true]
            // this yields "header false", two rows, "header true", one row. One header per group
            // therefore depends on the input arriving grouped by read state.
            if (it.model.read != lastRead) {
                lastRead = it.model.read
                NotificationHeaderViewModel_()
                    .id("header " + lastRead)
                    .model(it.model.read)
                    .addTo(this)
            }
            // Item models use the notification id as their Epoxy id. Types without a branch
            // produce no row but still get a divider below.
            when (it.model.type) {
                NotificationType.UPDATE_REQUIRED -> {
                    // This row is given only the id, not the full notification.
                    UpdateRequiredViewModel_()
                        .id(it.model.id)
                        .model(it.model.id)
                        .callbackRelay(eventRelay)
                        .addTo(this)
                }
                NotificationType.INVITATION -> {
                    // Invitations are the only rows given the loading flag, by re-wrapping the
                    // model together with it.
                    InvitationViewModel_()
                        .id(it.model.id)
                        .model(Progressable(it.model, it.loading))
                        .callbackRelay(eventRelay)
                        .addTo(this)
                }
                NotificationType.MESSAGE -> {
                    MessageViewModel_()
                        .id(it.model.id)
                        .model(it.model)
                        .callbackRelay(eventRelay)
                        .addTo(this)
                }
                NotificationType.INFORMATION -> {
                    InformationNotificationViewModel_()
                        .id(it.model.id)
                        .model(it.model)
                        .callbackRelay(eventRelay)
                        .addTo(this)
                }
                NotificationType.TRANSACTIONAL -> {
                    TransactionalNotificationViewModel_()
                            .id(it.model.id)
                            .model(it.model)
                            .callbackRelay(eventRelay)
                            .addTo(this)
                }
                NotificationType.SHOP -> {
                    ShopViewModel_()
                        .id(it.model.id)
                        .model(it.model)
                        .callbackRelay(eventRelay)
                        .addTo(this)
                }
                else -> {
                }
            }

            // The "_divider" suffix keeps divider ids distinct from the row id of the same
            // notification.
            ThinDividerModel_()
                .id("${it.model.id}_divider")
                .addTo(this)
        }
    }
}
