/*
 * An Action carrying the latest authorization flag as a non-null Boolean.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.preferred

data class UpdateIsAuthorized(val isAuthorized: Boolean) : Action()
