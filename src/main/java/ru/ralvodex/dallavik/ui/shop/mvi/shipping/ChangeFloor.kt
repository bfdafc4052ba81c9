/*
 * Action carrying the floor as a String rather than number.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shipping

data class ChangeFloor(val floor: String) : Action()
