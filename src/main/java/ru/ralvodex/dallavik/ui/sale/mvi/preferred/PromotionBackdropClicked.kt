/*
 * An Action carrying the Int id of a clicked promotion backdrop.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.preferred

data class PromotionBackdropClicked(val id: Int) : Action()
