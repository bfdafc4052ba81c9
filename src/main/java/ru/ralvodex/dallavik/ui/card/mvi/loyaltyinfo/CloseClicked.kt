/*
 * Singleton action emitted for each close click the view reports.
 */
package ru.ralvodex.dallavik.ui.card.mvi.loyaltyinfo

object CloseClicked : ScreenAction()
