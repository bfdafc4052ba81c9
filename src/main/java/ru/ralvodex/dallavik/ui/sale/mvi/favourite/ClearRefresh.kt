/*
 * Payload-free singleton action, dispatched by the reducer to processClearRefresh.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.favourite

object ClearRefresh : ScreenAction()
