/*
 * Sealed root of all filter-screen actions, which keeps the when in ActionsReducer exhaustive.
 */
package ru.ralvodex.dallavik.ui.shops.mvi.filter

sealed class ScreenAction
