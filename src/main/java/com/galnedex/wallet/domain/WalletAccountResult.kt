/*
 * Bundles a wallet account's state with its accounts, banners, messages, snacks, forms and bank
 * data as one value.
 */
package com.galnedex.wallet.domain

import com.galnedex.wallet.domain.forms.FormAccount

/**
 * Every field has a default, so WalletAccountResult() gives state NONE, null or empty collections
 * and ME_2_ME linking.
 */
data class WalletAccountResult(
    val walletAccountState: WalletAccountState = WalletAccountState.NONE,
    val accounts: List<WalletAccount>? = null,
    val banners: BannerAccount? = null,
    val banner: BannerItems? = null,
    val messages: MessagesAccount? = null,
    val snacks: Snacks? = null,
    val unreadSnackIds: List<Int>? = null,
    val forms: List<FormAccount>? = null,
    val requiredStory: Int? = null,
    val requiredScreens: List<RequiredScreen> = emptyList(),
    val recurrentBanks: List<Bank> = emptyList(),
    val bankLinkType: BankLinkType = BankLinkType.ME_2_ME
)
