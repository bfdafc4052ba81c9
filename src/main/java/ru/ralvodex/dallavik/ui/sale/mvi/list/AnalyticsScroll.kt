/*
 * Data-free singleton action; ActionsReducer routes it to ActionReceiver.processAnalyticsScroll.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.list

object AnalyticsScroll : ScreenAction()
