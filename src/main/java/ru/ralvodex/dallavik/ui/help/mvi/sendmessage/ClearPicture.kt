/*
 * Action identifying the picture to clear only by an Int id.
 */
package ru.ralvodex.dallavik.ui.help.mvi.sendmessage

data class ClearPicture(val id: Int) : ScreenAction()
