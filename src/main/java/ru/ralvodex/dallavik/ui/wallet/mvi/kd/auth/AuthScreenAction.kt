/*
 * Lists the inputs the auth screen's logic handles: user events such as phone typing, completion,
 * confirmation and back, plus results such as a fetched profile or an auth state update.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.kd.auth

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.profile.Profile

sealed class AuthScreenAction {
    object NoAction : AuthScreenAction()
    data class PhoneUpdatedAction(val newPhone: String) : AuthScreenAction()
    data class PhoneCompletedAction(val isValid: Boolean) : AuthScreenAction()
    data class ProfileFetched(
        val profile: Profile,
        val walletPhone: String,
        val loyaltyId: String?
    ) : AuthScreenAction()
    object PhoneConfirmedAction : AuthScreenAction()
    object BackPressedAction : AuthScreenAction()
    /**
     * Carries the same LCE type as ViewState.sendState.
     */
    data class AuthStateUpdateAction(val state: LceStateGeneric<Unit, Throwable>) : AuthScreenAction()

    object ClearError: AuthScreenAction()
}
