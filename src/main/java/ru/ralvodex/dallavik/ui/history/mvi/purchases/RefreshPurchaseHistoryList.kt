/*
 * ScreenAction with no payload: every use is the same instance, so equality checks on it always
 * match.
 */
package ru.ralvodex.dallavik.ui.history.mvi.purchases

object RefreshPurchaseHistoryList : ScreenAction()
