/*
 * Singleton action with no data, routed to processDeleteSharedAccount.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.account.settings

object DeleteSharedAccount : ScreenAction()
