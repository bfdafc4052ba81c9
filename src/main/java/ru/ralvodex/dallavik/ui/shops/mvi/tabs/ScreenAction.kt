/*
 * Sealed root of the tabs screen actions; subclasses must share its module and package.
 */
package ru.ralvodex.dallavik.ui.shops.mvi.tabs

sealed class ScreenAction
