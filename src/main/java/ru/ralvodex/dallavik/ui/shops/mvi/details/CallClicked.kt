/*
 * Action carrying a nullable phone, dispatched to processCallClicked.
 */
package ru.ralvodex.dallavik.ui.shops.mvi.details

data class CallClicked(val phone: String?) : ScreenAction()
