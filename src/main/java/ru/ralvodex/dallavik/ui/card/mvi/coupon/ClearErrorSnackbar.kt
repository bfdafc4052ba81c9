/*
 * Coupon action with no payload; ActionsReducer sends it to processClearErrorSnackbar.
 */
package ru.ralvodex.dallavik.ui.card.mvi.coupon

object ClearErrorSnackbar : ScreenAction()
