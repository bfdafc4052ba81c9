/*
 * Bundles a wallet account outcome: the wallet if any, a response state defaulting to NONE,
 * banners, snacks, forms and required screens; only message and bankLinkType have no default.
 */
package ru.ralvodex.dallavik.domain.entities.wallet

data class WalletAccountResult(
    val wallet: Wallet? = null,
    val response: WalletAccountResponse = WalletAccountResponse.NONE,
    val banners: WalletBanners? = null,
    val banner: Banner? = null,
    val message: MessageServer?,
    val snacks: Snacks? = null,
    val forms: List<FormAccount>?= null,
    val unreadSnackId:List<Int>?=null,
    val requiredStory:Int? = null,
    val requiredScreens: List<RequiredScreen> = emptyList(),
    val recurrentBanks: List<Bank> = emptyList(),
    val bankLinkType: BankLinkType
)
