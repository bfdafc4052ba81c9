package ru.ralvodex.dallavik.ui.routing.shared

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.ralvodex.dallavik.domain.entities.account.SharedAccountState
import ru.ralvodex.dallavik.domain.entities.profile.Profile
import ru.ralvodex.dallavik.domain.entities.profile.ProfileInfo

/**
 * Contains data of a shared card
 *
 * @param balance Saldo.
 * @param shortCardNumber Short version of the card number that consists of a few last digits
 * @param status Status name.
 * @param levelExternal [ProfileInfo.LevelExternal].
 * @param discount Discount.
 * @param isVirtual True if card is virtual.
 * @param cardStatusCode Information about the card status.
 * @param sharedAccountState Shared to us or shared by us account state
 * @param isSharedAccountReady is account ready to show
 * @param cardId Card Id.
 */
@Parcelize
data class SharedCardData(
    val balance: CharSequence,
    val shortCardNumber: String,
    val status: String?,
    val levelExternal: ProfileInfo.LevelExternal,
    val discount: String?,
    val isVirtual: Boolean,
    val cardStatusCode: Profile.CardStatusCode,
    val cardId: String,
    val sharedAccountState: SharedAccountState,
    val isSharedAccountReady: Boolean
) : Parcelable
