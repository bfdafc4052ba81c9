/*
 * Action carrying a cheque id together with the evaluationButtonIsClicked flag.
 */
package ru.ralvodex.dallavik.ui.history.mvi.purchases

data class ShowPurchaseDetails(
    val chequeId: String,
    val evaluationButtonIsClicked: Boolean
) : ScreenAction()
