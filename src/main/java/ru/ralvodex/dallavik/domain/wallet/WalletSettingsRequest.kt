/*
 * Gives, as a sealed hierarchy, one case for each command method of WalletSettingsModel, carrying
 * the same parameters. Cases without arguments are singleton objects, and the rest are data
 * classes compared by value.
 */
package ru.ralvodex.dallavik.domain.wallet

import ru.ralvodex.dallavik.domain.entities.wallet.Snack

sealed class WalletSettingsRequest {
    object GetWalletInfoShow : WalletSettingsRequest()
    /**
     * Unlike setWalletInfoShownInSession, isShown has no default here, so it must always be given.
     */
    data class SetWalletInfoShownInSession(val isShown: Boolean) : WalletSettingsRequest()
    data class TermsIsAgreed(val isAgree: Boolean) : WalletSettingsRequest()
    object GetUserInfo : WalletSettingsRequest()
    data class UserExperiments(val phone: String, val loyaltyId: String) : WalletSettingsRequest()
    object VersionInfo : WalletSettingsRequest()
    object GetNeedUpdateShowInSession : WalletSettingsRequest()
    data class SetNeedUpdateShownInSession(val isShown: Boolean) : WalletSettingsRequest()
    data class NotifySnackShown(val snacks: List<Snack>): WalletSettingsRequest()
    object NotifyAboutSnacksIfNecessary : WalletSettingsRequest()
    object FetchProfile : WalletSettingsRequest()
    object FetchProfileDetails : WalletSettingsRequest()
    object FetchPhoneNumber : WalletSettingsRequest()
}
