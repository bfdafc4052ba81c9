/*
 * ScreenAction carrying a Card, which data class equality compares.
 */
package ru.ralvodex.dallavik.ui.card.mvi.card

import ru.ralvodex.dallavik.domain.entities.profile.Card

data class UserAuthorized(val card: Card) : ScreenAction()
