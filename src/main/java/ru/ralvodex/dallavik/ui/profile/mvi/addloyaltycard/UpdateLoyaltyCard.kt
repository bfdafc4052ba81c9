package ru.ralvodex.dallavik.ui.profile.mvi.addloyaltycard

/**
 * Has the same field shape as SetCardNumber, but is a distinct type and is never equal to it.
 */
data class UpdateLoyaltyCard(val number: String) : ScreenAction()
