/*
 * Action with no payload, held as a single object; ActionsReducer passes it to
 * processAnalyticsScroll.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.preferred

object AnalyticsScroll : Action()
