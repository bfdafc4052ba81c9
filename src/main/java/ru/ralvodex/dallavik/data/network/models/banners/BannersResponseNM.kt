/*
 * Banner list wrapper; a missing "banners" key leaves the list null, not empty.
 */
package ru.ralvodex.dallavik.data.network.models.banners

data class BannersResponseNM(
    val banners: List<BannerNM>?
)
