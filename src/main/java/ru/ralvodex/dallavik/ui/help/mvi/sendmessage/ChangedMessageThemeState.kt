/*
 * Action carrying an Int position, not a theme object; no range check here.
 */
package ru.ralvodex.dallavik.ui.help.mvi.sendmessage

data class ChangedMessageThemeState(val position: Int) : ScreenAction()
