/*
 * ScreenAction carrying one Int id; data class equality compares that id.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.favourite

data class ShowDetails(val saleId: Int) : ScreenAction()
