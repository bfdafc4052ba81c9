/*
 * Action carrying a share link as a string, not a promotion item.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.details.pager

data class SharedClicked(val link: String) : ScreenAction()
