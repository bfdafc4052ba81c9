/*
 * Singleton screen action with no payload, for refreshing the bonuses history.
 */
package ru.ralvodex.dallavik.ui.history.mvi.bonuses

object RefreshBonusesHistoryList : ScreenAction()
