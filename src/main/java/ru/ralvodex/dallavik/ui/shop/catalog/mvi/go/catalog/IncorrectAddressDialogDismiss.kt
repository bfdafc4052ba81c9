/*
 * Stateless singleton action for dismissal of the incorrect-address dialog.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog

object IncorrectAddressDialogDismiss : ScreenAction()
