/*
 * Pairs optional wallet banners with an optional list of backdrops.
 */
package ru.ralvodex.dallavik.domain.entities.sale

import ru.ralvodex.dallavik.domain.entities.wallet.WalletBanners

data class PersonalPromotion(
        val promotions: WalletBanners?,
        val backdrops: List<Backdrop>?
)
