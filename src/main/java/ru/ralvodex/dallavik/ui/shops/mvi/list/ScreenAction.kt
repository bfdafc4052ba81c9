/*
 * Sealed root of list-screen actions, letting ActionsReducer's when cover every subtype without
 * else.
 */
package ru.ralvodex.dallavik.ui.shops.mvi.list

sealed class ScreenAction
