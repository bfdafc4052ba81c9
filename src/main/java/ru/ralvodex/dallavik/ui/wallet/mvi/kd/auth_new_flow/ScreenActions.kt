/*
 * Sealed set of MVI screen actions covering link taps, a checkbox, phone entry and confirmation, a
 * fetched profile, auth state, error clearing and back navigation; a `when` over this type can be
 * exhaustive without an else branch.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.kd.auth_new_flow

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.profile.Profile

sealed class ScreenActions {
    data class LinkClick(val link: String) : ScreenActions()
    data class CheckClick(val isChecked: Boolean) : ScreenActions()
    data class CheckUpdate(val isChecked: Boolean) : ScreenActions()
    data class PhoneUpdatedAction(val newPhone: String) : ScreenActions()
    data class PhoneCompletedAction(val isValid: Boolean) : ScreenActions()
    /**
     * loyaltyId is nullable, so handlers must accept a profile that arrives without one.
     */
    data class ProfileFetched(val profile: Profile, val walletPhone: String, val loyaltyId: String?) : ScreenActions()
    object PhoneConfirmedAction : ScreenActions()
    /**
     * Success carries Unit, so only progress or a Throwable error is conveyed.
     */
    data class AuthStateUpdateAction(val state: LceStateGeneric<Unit, Throwable>) : ScreenActions()
    object ClearError : ScreenActions()
    object BackPressed : ScreenActions()
}
