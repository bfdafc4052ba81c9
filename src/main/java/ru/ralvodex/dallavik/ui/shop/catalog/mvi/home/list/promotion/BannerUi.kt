/*
 * UI data for one banner: its id, optional name, image and link fields, and the banner's link type
 * from the domain entity.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.promotion

import ru.ralvodex.dallavik.domain.entities.banners.WestpowerBanner

class BannerUi(
        val id: Long,
        val name: String?,
        val imageUrl: String?,
        val urlType: WestpowerBanner.UrlType,
        val url: String?,
        val code: String?,
)
