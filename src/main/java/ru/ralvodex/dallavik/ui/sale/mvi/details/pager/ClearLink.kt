/*
 * Carries no data; the reducer sends it to processClearLink.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.details.pager

object ClearLink: ScreenAction()
