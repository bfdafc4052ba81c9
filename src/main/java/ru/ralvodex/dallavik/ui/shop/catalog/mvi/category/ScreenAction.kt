/*
 * Sealed root of the actions declared in this package, so a when over them can be exhaustive.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.category

sealed class ScreenAction
