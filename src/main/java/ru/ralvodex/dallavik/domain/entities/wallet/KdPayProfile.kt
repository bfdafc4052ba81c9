/*
 * Pairs a phone string with its WalletBanners; this class is not Parcelable.
 */
package ru.ralvodex.dallavik.domain.entities.wallet

data class KdPayProfile(
    val phone: String,
    val banners: WalletBanners
)
