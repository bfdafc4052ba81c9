/*
 * Action carrying the flat as an unvalidated String, handled by processChangeFlat.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.delivery

data class ChangeFlat(val flat: String) : Action()
