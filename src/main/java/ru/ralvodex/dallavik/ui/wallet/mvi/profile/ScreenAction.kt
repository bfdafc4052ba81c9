/*
 * Lists every input the profile reducer handles: parameterless user events as singletons, the
 * expand or collapse request carrying the profile details, and load-state updates for the profile
 * and for its details.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.profile

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.wallet.KdPayProfile
import ru.ralvodex.dallavik.domain.entities.wallet.KdPayProfileDetails

sealed class ScreenAction {
    object BackPressed : ScreenAction()
    object Logout : ScreenAction()
    object Refresh : ScreenAction()

    object LogoutDialogConfirmed : ScreenAction()
    object LogoutDialogDismissed : ScreenAction()

    data class ExpandCollapseUserInfo(val userDetails: KdPayProfileDetails) : ScreenAction()
    object Faq : ScreenAction()

    data class ProfileDetailsState(
        val state: LceStateGeneric<KdPayProfileDetails, Throwable>
    ) : ScreenAction()
    /**
     * Unlike the data class above, this is a plain class, so two instances compare by identity,
     * not by the state they hold.
     */
    class ProfileState(
        val state: LceStateGeneric<KdPayProfile, Throwable>
    ) : ScreenAction()
}
