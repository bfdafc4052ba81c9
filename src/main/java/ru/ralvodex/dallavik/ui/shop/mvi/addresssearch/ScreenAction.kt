/*
 * Sealed root of the screen actions here, so a when over them can be exhaustive.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.addresssearch

sealed class ScreenAction
