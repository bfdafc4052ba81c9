/*
 * Action for closing the time dialog without a choice; it only hides the dialog.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shipping

object TimeDialogDismissed : Action()
