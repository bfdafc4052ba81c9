/*
 * Action carrying a first-name String; the class applies no validation or trimming.
 */
package ru.ralvodex.dallavik.ui.help.mvi.sendmessage

data class ChangedFirstNameState(val firstName: String) : ScreenAction()
