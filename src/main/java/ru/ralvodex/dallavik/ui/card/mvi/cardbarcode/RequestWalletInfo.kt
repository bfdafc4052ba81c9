/*
 * ScreenAction bundling the profile's load state, an LceStateGeneric of Profile or Throwable, with
 * a loyalty identifier string.
 */
package ru.ralvodex.dallavik.ui.card.mvi.cardbarcode

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.profile.Profile

data class RequestWalletInfo(
    val profileState: LceStateGeneric<Profile, Throwable>,
    val loyaltyId: String
) : ScreenAction()
