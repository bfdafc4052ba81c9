/*
 * Defines a closed set of wallet settings actions: data classes that each carry one new value or
 * state, plus a DoNothing object with no payload. Because the class is sealed, a `when` over these
 * actions can be exhaustive without an else branch.
 */
package ru.ralvodex.dallavik.domain.wallet

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.wallet.KdPayProfile
import ru.ralvodex.dallavik.domain.entities.wallet.KdPayProfileDetails
import ru.ralvodex.dallavik.domain.entities.wallet.UserInfo
import ru.ralvodex.dallavik.domain.entities.wallet.VersionInfo

sealed class WalletSettingsAction {
    /**
     * Profile and profile details are wrapped in LceStateGeneric with Throwable as its error type,
     * so these actions can carry a failure as well as a loaded value.
     */
    data class UpdateProfile(val state : LceStateGeneric<KdPayProfile, Throwable>) : WalletSettingsAction()
    data class UpdateProfileDetails(val state : LceStateGeneric<KdPayProfileDetails, Throwable>) : WalletSettingsAction()
    data class UpdateWalletInfoShowInSession(val show : Boolean) : WalletSettingsAction()
    /**
     * The version is nullable, so this action may carry no version at all.
     */
    data class UpdateVersion(val version : Int?) : WalletSettingsAction()
    data class UpdateVersionInfo(val state: VersionInfo) : WalletSettingsAction()
    data class SetNeedUpdateShowInSession(val isVersionInfoNeverShowAgain: Boolean) : WalletSettingsAction()
    data class UpdateFundingState(val isFunding: Boolean) : WalletSettingsAction()
    data class UpdateReferrerId(val referrerId: String) : WalletSettingsAction()
    data class PhoneNumberUpdated(val phone: String) : WalletSettingsAction()
    data class TermsIsAgreeUpdated(val isAgree: Boolean) : WalletSettingsAction()
    data class UpdateStoriesState(val isStories: Boolean) : WalletSettingsAction()
    /**
     * DoNothing is a singleton object without fields, so every use refers to the same instance.
     */
    object DoNothing : WalletSettingsAction()
    /**
     * One action supplies both experiment flags together.
     */
    data class UpdateExperimentsEnabledState(
        val bonusesEnabledState: Boolean,
        val qr4x4EnabledState: Boolean
    ) : WalletSettingsAction()
    data class UpdateConfirmTimer(val value: Long) : WalletSettingsAction()
    data class GetUserInfo(val userInfo: UserInfo) : WalletSettingsAction()
}
