/*
 * Action carrying the profile load state, with Throwable errors, together with a loyalty ID
 * string.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.qrcode

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.profile.Profile

data class RequestWalletInfo(
    val profileState: LceStateGeneric<Profile, Throwable>,
    val loyaltyId: String
) : ScreenAction()
