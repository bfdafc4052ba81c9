/*
 * Action carrying the entrance text as a plain String payload.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shipping

data class ChangeEntrance(val entrance: String) : Action()
