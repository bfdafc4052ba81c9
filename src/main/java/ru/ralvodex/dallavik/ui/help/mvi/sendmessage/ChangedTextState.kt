/*
 * Action carrying a text String; an empty string is accepted as is.
 */
package ru.ralvodex.dallavik.ui.help.mvi.sendmessage

data class ChangedTextState(val text: String) : ScreenAction()
