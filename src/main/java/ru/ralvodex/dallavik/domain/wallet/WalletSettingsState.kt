/*
 * Holds one immutable snapshot of wallet-related values. Three of its fields (operationState,
 * profile and profileDetails) carry an LceStateGeneric whose error type is Throwable.
 */
package ru.ralvodex.dallavik.domain.wallet

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.wallet.KdPayProfile
import ru.ralvodex.dallavik.domain.entities.wallet.KdPayProfileDetails
import ru.ralvodex.dallavik.domain.entities.wallet.Operation
import ru.ralvodex.dallavik.domain.entities.wallet.UserInfo
import ru.ralvodex.dallavik.domain.entities.wallet.VersionInfo

/**
 * Every property is nullable and defaults to null, so WalletSettingsState() builds an empty state.
 * As a data class, it gets equals and hashCode over all seventeen properties, and copy() can
 * change one field while keeping the rest.
 */
data class WalletSettingsState(
    val timerState: Long? = null,
    val termsIsAgreed: Boolean? = null,
    val bonusesTransferEnabledState: Boolean? = null,
    val qr4x4EnabledState: Boolean? = null,
    val versionInfo: VersionInfo? = null,
    val isNeedUpdateShowInSession: Boolean? = null,
    val userId: UserInfo? = null,
    val referrerId: String? = null,
    val walletInfoIsShown: Boolean? = null,
    val operationState: LceStateGeneric<Operation, Throwable>? = null,
    val storiesState: Boolean? = null,
    val phone: String? = null,
    val unreadSnackIsExists: Boolean? = null,
    val previousVersion: Int? = null,
    val fundingState: Boolean? = null,
    val profile: LceStateGeneric<KdPayProfile, Throwable>? = null,
    val profileDetails: LceStateGeneric<KdPayProfileDetails, Throwable>? = null,
)
