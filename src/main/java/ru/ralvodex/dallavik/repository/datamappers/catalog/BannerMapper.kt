/*
 * Converts a banner network model into the domain banner, copying its fields and translating the
 * link type.
 */
package ru.ralvodex.dallavik.repository.datamappers.catalog

import ru.ralvodex.dallavik.data.network.models.banners.WestpowerBannerNM
import ru.ralvodex.dallavik.domain.entities.banners.WestpowerBanner

fun WestpowerBannerNM.toDomainModel(): WestpowerBanner {
    return WestpowerBanner(
        id = id,
        name = name,
        imageUrl = image_url,
        urlType = when (url_type) {
            // Only internal and referral are recognised; any other url_type value falls back to
            // External.
            WestpowerBannerNM.UrlType.internal -> WestpowerBanner.UrlType.Internal
            WestpowerBannerNM.UrlType.referral -> WestpowerBanner.UrlType.Referral
            else -> WestpowerBanner.UrlType.External
        },
        url = url,
        code = code
    )
}
