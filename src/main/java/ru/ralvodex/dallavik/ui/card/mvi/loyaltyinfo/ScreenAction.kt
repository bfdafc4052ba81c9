/*
 * Sealed base for loyalty-info screen actions, so its subclasses must sit in the same package and
 * module.
 */
package ru.ralvodex.dallavik.ui.card.mvi.loyaltyinfo

sealed class ScreenAction
