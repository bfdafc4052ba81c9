/*
 * Screen action that carries a logged-in flag; as a data class, two instances are equal when the
 * flag matches.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.list

data class UpdateIsLogged(val isLogged: Boolean) : ScreenAction()
