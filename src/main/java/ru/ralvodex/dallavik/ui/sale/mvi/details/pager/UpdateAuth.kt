/*
 * Action carrying the authorization flag as a plain Boolean value.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.details.pager

data class UpdateAuth(val isAuthorized: Boolean) : ScreenAction()
