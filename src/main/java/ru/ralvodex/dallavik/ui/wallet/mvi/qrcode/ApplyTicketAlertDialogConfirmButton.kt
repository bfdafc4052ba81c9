/*
 * Field-less singleton action that reduce routes to processApplyTicketAlertDialogConfirmButton.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.qrcode

public object ApplyTicketAlertDialogConfirmButton : ScreenAction()
