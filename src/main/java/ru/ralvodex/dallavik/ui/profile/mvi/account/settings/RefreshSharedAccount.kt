/*
 * Action carrying the checkLive flag, routed to processRefreshSharedAccount.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.account.settings

data class RefreshSharedAccount(val checkLive: Boolean) : ScreenAction()
