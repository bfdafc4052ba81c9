package ru.ralvodex.dallavik.ui.history.mvi.cheque

/**
 * The service rating picked in the dialog; 0 means no star is chosen yet.
 */
data class RatingChanged(
    val rating: Int
) : ScreenAction()
