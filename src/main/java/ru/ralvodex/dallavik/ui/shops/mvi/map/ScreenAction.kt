/*
 * Sealed root of these actions, so a when over its subtypes can be exhaustive.
 */
package ru.ralvodex.dallavik.ui.shops.mvi.map

sealed class ScreenAction
