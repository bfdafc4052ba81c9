/*
 * Screen action that carries an LceStateGeneric over Profile.CardStatusCode and String, together
 * with the ProfileInfo it belongs to.
 */
package ru.ralvodex.dallavik.ui.card.mvi.carddetails

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.profile.Profile
import ru.ralvodex.dallavik.domain.entities.profile.ProfileInfo

data class CardState(
        val state: LceStateGeneric<Profile.CardStatusCode, String>,
        val profile: ProfileInfo
) : ScreenAction()
