/*
 * Action carrying one text String, routed to processShowSnack.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.account.settings

data class ShowSnack(val text: String) : ScreenAction()
