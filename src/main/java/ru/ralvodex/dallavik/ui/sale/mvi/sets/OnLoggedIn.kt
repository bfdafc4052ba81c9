/*
 * Action carrying one Boolean flag, which ActionsReducer passes to processOnLoggedIn.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.sets

data class OnLoggedIn(
    val loggedIn: Boolean
) : ScreenAction()
