/*
 * Maps response objects into domain wallet values. A User becomes a WalletAccountResult with its
 * accounts, banners, messages, snacks, forms and bank data mapped, and each AccountResponseElement
 * becomes a WalletAccount. A nullable WalletAccount can also be wrapped as a single-account READY
 * result.
 */
@file:JvmName("WalletAccountKt")

package com.galnedex.wallet.domain

import com.galnedex.wallet.data.network.dto.AccountResponseElement
import com.galnedex.wallet.data.network.dto.User
import com.galnedex.wallet.domain.forms.toForm
import com.galnedex.wallet.domain.forms.toSnacks

/**
 * A null receiver gives a WalletAccountResult built from its default arguments; a non-null one
 * becomes the only list entry.
 */
fun WalletAccount?.toResult(): WalletAccountResult {
    return this@toResult?.let {
        WalletAccountResult(
            walletAccountState = WalletAccountState.READY,
            accounts = listOf(it)
        )
    } ?: WalletAccountResult()
}

fun User.toWalletAccount(): WalletAccountResult {
    // State checks only for null, so an empty accounts list still gives READY even though the
    // mapped accounts become null.
    val state = if (accounts != null) WalletAccountState.READY else WalletAccountState.NONE
    val accounts = accounts?.takeIf { it.isNotEmpty() }?.map { it.toWalletAccount() }
    return WalletAccountResult(
        walletAccountState = state,
        accounts = accounts,
        banners = banners?.toBannerAccount(),
        banner = banner?.toBannerItems(),
        messages = messages?.toMessages(),
        snacks = snacks?.toSnacks(),
        unreadSnackIds = unreadSnackIds,
        forms = forms?.map { it.toForm() },
        requiredStory = requiredStory,
        requiredScreens = requiredScreens?.mapNotNull { RequiredScreen.getByItemName(it) } ?: emptyList(),
        recurrentBanks = recurrentBanks?.map { it.toBank() } ?: emptyList(),
        bankLinkType = BankLinkType.getByItemName(bankLinkType)
    )
}

fun AccountResponseElement.toWalletAccount(): WalletAccount {
    // A missing isNeedBalance counts as true, and an unmatched status string falls back to
    // WalletStatus.Undefined.
    return WalletAccount(
        id = id,
        isNeedBalance = isNeedBalance ?: true,
        balance = balance.sum,
        currency = balance.currency,
        status = WalletStatus.values().firstOrNull { it.value == status } ?: WalletStatus.Undefined,
        banks = banks?.map { it.toBank() } ?: emptyList(),
    )
}
