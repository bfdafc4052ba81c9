/*
 * Sealed root for these actions, so a when over its subclasses can be exhaustive.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog

sealed class ScreenAction
