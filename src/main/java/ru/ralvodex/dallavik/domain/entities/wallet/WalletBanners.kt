/*
 * Pairs one position type with a banner list that may be null.
 */
package ru.ralvodex.dallavik.domain.entities.wallet

data class WalletBanners(
    val positionType: PositionType,
    val banners: List<Banner>?
)
