package ru.ralvodex.dallavik.domain.entities.wallet

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Class represents the bank
 * [id] - unique id of entity
 * [linkType] - one of two possible linking types
 * [imageLink] - the URL of the image for UI
 * [isLinked] - whether the bank currently linked to the user
 * [isDefault] - whether the bank is the default one
 * [linkStatus] - current linking status
 * [isRetryPossible] - whether the retry of linkage is currently possible
 * [instructionUrl] - the URL where the instruction for linking process might be found
 */
@Parcelize
data class Bank(
    val id: Int,
    val linkType: BankLinkType,
    val name: String,
    val imageLink: String?,
    val isLinked: Boolean = false,
    val isDefault: Boolean = false,
    val linkStatus: BankLinkageStatus?,
    val isRetryPossible: Boolean = false,
    val instructionUrl: String
) : Parcelable
