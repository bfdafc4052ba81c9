/*
 * Sealed root of this screen's actions, so a when over them can be exhaustive.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.details

sealed class ScreenAction
