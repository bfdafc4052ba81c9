/*
 * Data-free singleton action, routed by ActionsReducer to processNewsErrorShown.
 */
package ru.ralvodex.dallavik.ui.payment.mvi.sbppaymentstatus

object NewsErrorShown : Action()
