package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog

/**
 * User may dismiss Overload items dialog
 */
object ToMuchProductsDialogDismissed: ScreenAction()
