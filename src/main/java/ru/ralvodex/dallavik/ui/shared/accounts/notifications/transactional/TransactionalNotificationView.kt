/*
 * Sets the contract for the notification screen: the view exposes two Unit click streams that the
 * presenter maps to actions, the renderer draws a single notification, and the state holds only
 * that notification.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.notifications.transactional

import io.reactivex.Observable
import ru.ralvodex.base.ui.mvi.core.MviView
import ru.ralvodex.dallavik.domain.entities.notifications.TransactionNotification

interface TransactionalNotificationView {

  interface View : MviView<ViewState> {
    val onGotoCouponsIntent: Observable<Unit>
    val onRateIntent: Observable<Unit>
  }

  interface Renderer {
    fun renderNotification(notification: TransactionNotification)
  }

  data class ViewState(
    val notification: TransactionNotification
  )
}
