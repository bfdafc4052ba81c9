package ru.ralvodex.dallavik.ui.history.mvi.cheque

/**
 * ScreenAction carrying the e-receipt URL; instances compare equal by that URL.
 */
data class EReceiptClicked(val eReceiptUrl: String) : ScreenAction()
