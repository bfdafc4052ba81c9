/*
 * Fieldless singleton ScreenAction: one shared instance and no per-use data.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog

object PickAddressDialogDismissed : ScreenAction()
