package ru.ralvodex.dallavik.ui.shop.mvi.deliverycontact

/**
 * Action that carries the chosen contact's position as an index.
 */
data class ContactSelected(val index: Int) : Action()
