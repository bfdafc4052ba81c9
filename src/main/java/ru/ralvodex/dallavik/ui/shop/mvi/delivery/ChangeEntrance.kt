/*
 * Action carrying the entrance as an unvalidated String, handled by processChangeEntrance.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.delivery

data class ChangeEntrance(val entrance: String) : Action()
