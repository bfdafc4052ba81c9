/*
 * Sealed root of this screen's actions, so a `when` covering every subtype needs no else branch.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.subcategory

sealed class ScreenAction
