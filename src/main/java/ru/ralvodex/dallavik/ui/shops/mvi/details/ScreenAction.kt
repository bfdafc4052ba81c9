/*
 * Sealed root of the details actions, which keeps the reducer's when exhaustive.
 */
package ru.ralvodex.dallavik.ui.shops.mvi.details

sealed class ScreenAction
