/*
 * Action that, once reduced, logs a tap and shows the picture action dialog.
 */
package ru.ralvodex.dallavik.ui.help.mvi.sendmessage

data class EditImage(val id: Int) : ScreenAction()
