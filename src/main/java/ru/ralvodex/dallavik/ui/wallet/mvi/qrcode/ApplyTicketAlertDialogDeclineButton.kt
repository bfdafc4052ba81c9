/*
 * Field-less singleton action that reduce routes to processApplyTicketAlertDialogDeclineButton.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.qrcode

public object ApplyTicketAlertDialogDeclineButton : ScreenAction()
