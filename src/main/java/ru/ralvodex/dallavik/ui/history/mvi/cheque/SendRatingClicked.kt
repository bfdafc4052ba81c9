/*
 * Screen action that carries the chosen evaluation as a raw Int, with no validation here.
 */
package ru.ralvodex.dallavik.ui.history.mvi.cheque

data class SendRatingClicked(
    val evaluation: Int
) : ScreenAction()
