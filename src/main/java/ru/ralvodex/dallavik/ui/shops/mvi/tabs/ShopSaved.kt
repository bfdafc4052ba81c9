/*
 * Action carrying a boolean saved flag; instances are equal when the flags match.
 */
package ru.ralvodex.dallavik.ui.shops.mvi.tabs

data class ShopSaved(val state: Boolean) : ScreenAction()
