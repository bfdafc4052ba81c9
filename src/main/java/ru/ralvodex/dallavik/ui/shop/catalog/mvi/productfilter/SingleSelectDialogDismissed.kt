/*
 * A singleton action with no payload, raised when the single-select dialog is dismissed.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.productfilter

object SingleSelectDialogDismissed : ScreenAction()
