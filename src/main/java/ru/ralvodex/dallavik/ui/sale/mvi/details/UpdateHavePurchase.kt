/*
 * Action carrying a non-null purchase flag for the sale details screen.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.details

data class UpdateHavePurchase(val have: Boolean) : ScreenAction()
