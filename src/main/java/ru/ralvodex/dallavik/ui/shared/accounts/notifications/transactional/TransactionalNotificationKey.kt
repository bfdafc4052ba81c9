/*
 * Parcelable screen key that carries the notification to show. createController returns a fresh
 * TransactionalNotificationController, which reads this key back in createPresenter.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.notifications.transactional

import com.bluelinelabs.conductor.Controller

import kotlinx.parcelize.Parcelize

import ru.ralvodex.base.ui.mvi.core.model.ScreenKey
import ru.ralvodex.dallavik.domain.entities.notifications.TransactionNotification

@Parcelize
class TransactionalNotificationKey(
    val notification: TransactionNotification
) : ScreenKey() {
    override fun createController(): Controller = TransactionalNotificationController()
}
