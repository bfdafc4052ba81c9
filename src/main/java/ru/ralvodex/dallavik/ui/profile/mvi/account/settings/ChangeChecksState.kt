/*
 * Action carrying one Boolean check, routed to processChangeChecksState.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.account.settings

data class ChangeChecksState(val check: Boolean) : ScreenAction()
