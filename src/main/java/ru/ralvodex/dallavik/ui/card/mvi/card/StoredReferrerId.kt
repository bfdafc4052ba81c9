/*
 * Action pairing a string id with a shown flag; equality compares both fields.
 */
package ru.ralvodex.dallavik.ui.card.mvi.card

data class StoredReferrerId(
    val isShown: Boolean,
    val id: String,
) : ScreenAction()
