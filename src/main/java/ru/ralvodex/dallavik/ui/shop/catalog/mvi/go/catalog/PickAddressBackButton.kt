/*
 * Parameterless singleton ScreenAction; equality is by identity, not by fields.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog

object PickAddressBackButton : ScreenAction()
