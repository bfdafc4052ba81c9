/*
 * Singleton action without payload, dispatched to ActionReceiver.processCategoryDialogDismiss.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.list

object CategoryDialogDismiss : ScreenAction()
