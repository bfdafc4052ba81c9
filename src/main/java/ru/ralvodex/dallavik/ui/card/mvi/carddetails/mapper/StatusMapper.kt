/*
 * Turns a card status code into a label and an action text, and either may be null.
 */
package ru.ralvodex.dallavik.ui.card.mvi.carddetails.mapper

import ru.ralvodex.dallavik.domain.entities.profile.Profile

interface StatusMapper {
    fun nameStatus(status: Profile.CardStatusCode): String?
    fun statusAction(status: Profile.CardStatusCode): String?
}
