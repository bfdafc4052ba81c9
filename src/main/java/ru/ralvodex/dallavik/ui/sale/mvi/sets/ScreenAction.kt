/*
 * Sealed root of all screen actions, which lets the reducer's when cover every subtype without an
 * else branch.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.sets

sealed class ScreenAction
