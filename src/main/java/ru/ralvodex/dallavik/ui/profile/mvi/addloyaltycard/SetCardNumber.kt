package ru.ralvodex.dallavik.ui.profile.mvi.addloyaltycard

/**
 * A ScreenAction carrying one card number string; as a data class, equal numbers give equal
 * actions.
 */
data class SetCardNumber(val number: String): ScreenAction()
