/*
 * Action carrying a Card together with a Profile; equality compares both values.
 */
package ru.ralvodex.dallavik.ui.card.mvi.card

import ru.ralvodex.dallavik.domain.entities.profile.Card
import ru.ralvodex.dallavik.domain.entities.profile.Profile

data class UpdateCard(val card: Card, val profile: Profile) : ScreenAction()
