/*
 * Singleton action emitted when the coupon screen's Next button is tapped.
 */
package ru.ralvodex.dallavik.ui.card.mvi.coupon

object NextButtonClicked : ScreenAction()
