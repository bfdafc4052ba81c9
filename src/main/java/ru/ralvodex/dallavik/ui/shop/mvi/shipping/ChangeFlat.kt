/*
 * Action carrying the flat value as a plain String payload.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shipping

data class ChangeFlat(val flat: String) : Action()
