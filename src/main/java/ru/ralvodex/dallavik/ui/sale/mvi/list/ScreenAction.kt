/*
 * Sealed root of screen actions, so exhaustive when needs no else branch.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.list

sealed class ScreenAction
