/*
 * Sealed root of the screen's actions, so a when over its subclasses can be exhaustive.
 */
package ru.ralvodex.dallavik.ui.purchases.mvi.main

sealed class ScreenAction
