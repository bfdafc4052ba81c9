/*
 * Singleton action with no data, forwarded by ActionsReducer to processOnAttached.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.sets

object OnAttached : ScreenAction()
