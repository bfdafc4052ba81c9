/*
 * Singleton action with no data, forwarded by ActionsReducer to processAnalyticsScroll.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.sets

object AnalyticsScroll : ScreenAction()
