/*
 * Stateless action that ActionsReducer routes to processRate.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.notifications.transactional

object Rate : Action()
