/*
 * An action that carries one Boolean, the type onEChecksBackdropDoNotShowAgain emits.
 */
package ru.ralvodex.dallavik.ui.card.mvi.card

data class EReceiptBackdropDoNotShowAgain(val doNotShowAgain: Boolean) : ScreenAction()
