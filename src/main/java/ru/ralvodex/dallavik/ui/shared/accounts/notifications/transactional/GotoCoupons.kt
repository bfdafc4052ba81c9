/*
 * Stateless action that ActionsReducer routes to processGotoCoupons.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.notifications.transactional

object GotoCoupons : Action()
