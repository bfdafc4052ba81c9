/*
 * Action for a tap on an existing picture; id is its index in the list.
 */
package ru.ralvodex.dallavik.ui.help.mvi.sendmessage

data class SelectedImageClicked(val id: Int) : ScreenAction()
