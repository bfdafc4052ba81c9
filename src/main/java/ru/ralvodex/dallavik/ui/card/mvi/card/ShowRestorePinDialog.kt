/*
 * Action carrying one NextRoute value, a type nested in CardScreen's RestorePinDialogState.
 */
package ru.ralvodex.dallavik.ui.card.mvi.card

data class ShowRestorePinDialog(
    val nextRoute: CardScreen.RestorePinDialogState.NextRoute,
) : ScreenAction()
