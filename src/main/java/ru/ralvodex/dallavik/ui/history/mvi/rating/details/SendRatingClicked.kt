/*
 * A screen action carrying the cheque id, externalCodeFrom1C and the chosen rating.
 */
package ru.ralvodex.dallavik.ui.history.mvi.rating.details

data class SendRatingClicked(val chequeId: String, val externalCodeFrom1C: String, val rating: Int) :
    ScreenAction()
