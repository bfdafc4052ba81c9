/*
 * Action carrying the favourite flag, which, unlike the other actions' payloads, may be null.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.details

data class UpdateFavourite(val enabled: Boolean?) : ScreenAction()
