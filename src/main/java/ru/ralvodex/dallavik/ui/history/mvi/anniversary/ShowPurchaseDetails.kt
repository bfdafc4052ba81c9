/*
 * Action asking for the cheque details screen for this cheque id.
 */
package ru.ralvodex.dallavik.ui.history.mvi.anniversary

data class ShowPurchaseDetails(val chequeId: String) : ScreenAction()
