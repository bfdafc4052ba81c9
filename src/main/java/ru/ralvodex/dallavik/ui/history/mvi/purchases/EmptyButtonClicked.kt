/*
 * Data-free singleton action, routed by the reducer to processEmptyButtonClicked.
 */
package ru.ralvodex.dallavik.ui.history.mvi.purchases

object EmptyButtonClicked : ScreenAction()
