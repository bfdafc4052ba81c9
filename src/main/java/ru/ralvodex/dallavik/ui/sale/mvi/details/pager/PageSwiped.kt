/*
 * Action carrying the Int index of the pager page swiped to.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.details.pager

data class PageSwiped(val page: Int) : ScreenAction()
