/*
 * Action carrying the floor as an unvalidated String, handled by processChangeFloor.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.delivery

data class ChangeFloor(val floor: String) : Action()
