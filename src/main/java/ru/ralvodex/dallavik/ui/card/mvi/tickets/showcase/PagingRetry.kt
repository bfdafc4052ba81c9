/*
 * A singleton action with no payload that ActionsReducer routes to processPagingRetry.
 */
package ru.ralvodex.dallavik.ui.card.mvi.tickets.showcase

object PagingRetry : ScreenAction()
