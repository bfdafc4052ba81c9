package ru.ralvodex.dallavik.ui.sale.mvi.list

/**
 * Data-free singleton, routed to processOnAttached by ActionsReducer's reduce.
 */
object OnAttached : ScreenAction()
