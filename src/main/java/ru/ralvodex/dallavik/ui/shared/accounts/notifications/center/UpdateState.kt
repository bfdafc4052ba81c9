/*
 * Action that carries a new loading, content or error state for the notification list.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.notifications.center

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.notifications.INotification

data class UpdateState(val state: LceStateGeneric<List<INotification>, String>): Action()
