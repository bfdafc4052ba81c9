/*
 * Singleton screen action with no payload that triggers a cheque refresh.
 */
package ru.ralvodex.dallavik.ui.history.mvi.cheque

object RefreshCheque : ScreenAction()
