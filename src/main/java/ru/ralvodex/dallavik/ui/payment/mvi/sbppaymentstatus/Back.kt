/*
 * Data-free singleton action, routed by ActionsReducer to processBack.
 */
package ru.ralvodex.dallavik.ui.payment.mvi.sbppaymentstatus

object Back : Action()
