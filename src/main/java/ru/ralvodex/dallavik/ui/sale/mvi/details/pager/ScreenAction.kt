/*
 * Sealed base type that closes the set of this screen's actions.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.details.pager

sealed class ScreenAction
