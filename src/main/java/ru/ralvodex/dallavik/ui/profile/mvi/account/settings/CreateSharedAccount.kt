/*
 * Singleton action with no data, routed to processCreateSharedAccount.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.account.settings

object CreateSharedAccount : ScreenAction()
