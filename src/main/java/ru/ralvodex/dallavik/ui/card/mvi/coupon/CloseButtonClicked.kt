/*
 * Coupon action with no payload; ActionsReducer hands it to processCloseButtonClicked.
 */
package ru.ralvodex.dallavik.ui.card.mvi.coupon

object CloseButtonClicked : ScreenAction()
