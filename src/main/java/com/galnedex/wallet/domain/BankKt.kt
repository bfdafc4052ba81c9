@file:JvmName("BankKt")

package com.galnedex.wallet.domain

import com.galnedex.wallet.data.network.dto.BankResponseElement
import unnamed.ErrorMessage

/**
 * Missing flags read as false and a missing instruction link as empty text. An unknown link
 * status stays null.
 */
fun BankResponseElement.toBank(): Bank = Bank(
    id = id,
    linkType = BankLinkType.getByItemName(linkType),
    name = name,
    imageLink = imageLink,
    isLinked = isLinked ?: false,
    isDefault = isDefault ?: false,
    linkStatus = BankLinkageStatus.getByItemName(linkStatus),
    isRetryPossible = isRetryPossible ?: false,
    instructionUrl = instructionUrl.orEmpty()
)

/**
 * A status the app does not know is a bad server reply.
 */
fun com.galnedex.wallet.data.network.dto.BankLinkageResult.toBankLinkageResult(): BankLinkageResult =
    BankLinkageResult(
        status = BankLinkageStatus.getByItemName(status)
            ?: throw ErrorMessage.Server.BadServerResponse(message = "Unknown bank link status: $status"),
        finalStoryId = finalStoryId
    )
