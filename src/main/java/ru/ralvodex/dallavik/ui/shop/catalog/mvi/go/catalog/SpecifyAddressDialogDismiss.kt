package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog

/**
 * User may dismiss the specify address dialog
 */
object SpecifyAddressDialogDismiss: ScreenAction()
