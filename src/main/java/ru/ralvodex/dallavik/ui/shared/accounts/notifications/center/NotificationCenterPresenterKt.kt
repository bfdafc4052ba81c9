/*
 * Finds a notification by id and returns null when the state is null, holds no content, or has no
 * match.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.notifications.center

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.notifications.INotification

internal fun findNotificationById(
    state: LceStateGeneric<List<INotification>, String>?,
    id: String
): INotification? =
    state?.asContent()?.firstOrNull { it.id == id }
