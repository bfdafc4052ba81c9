/*
 * Action carrying a Boolean visibility flag for the info dialog.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.replacementoptions

data class ShowInfoDialog(val isVisible: Boolean) : Action()
