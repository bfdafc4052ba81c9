/*
 * ScreenAction carrying a single Boolean authorization flag, which is compared by value.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.favourite

data class UpdateIsLoggedIn(val isAuthorized: Boolean) : ScreenAction()
