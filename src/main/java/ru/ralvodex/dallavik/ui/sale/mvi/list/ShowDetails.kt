/*
 * Action carrying a promotion id; instances with equal ids are equal.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.list

data class ShowDetails(val promotionId: Int) : ScreenAction()
