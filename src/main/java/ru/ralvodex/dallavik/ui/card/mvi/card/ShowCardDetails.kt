/*
 * Singleton action with no data, so receivers can match it by identity.
 */
package ru.ralvodex.dallavik.ui.card.mvi.card

object ShowCardDetails : ScreenAction()
