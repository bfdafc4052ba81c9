/*
 * Data-free singleton action, routed by ActionsReducer to processCheckStatus.
 */
package ru.ralvodex.dallavik.ui.payment.mvi.sbppaymentstatus

object CheckStatus : Action()
