/*
 * Parameterless singleton action asking the list reducer to apply the shops filter.
 */
package ru.ralvodex.dallavik.ui.shops.mvi.list

object ApplyShopsFilter : ScreenAction()
