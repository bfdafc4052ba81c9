/*
 * Payload-free singleton ScreenAction, so all uses share one stateless instance.
 */
package ru.ralvodex.dallavik.ui.card.mvi.card

object RaltalixScrollAnalyticService : ScreenAction()
