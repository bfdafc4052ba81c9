/*
 * Payload-free singleton action, dispatched by the reducer to processAnalyticsScroll.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.favourite

object AnalyticsScroll : ScreenAction()
