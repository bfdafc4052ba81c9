/*
 * Converts a database banner row into a domain BannerModel, translating its integer flags into
 * enums and a boolean.
 */
package ru.ralvodex.dallavik.domain.banners

import ru.ralvodex.dallavik.data.storage.db.models.BannerDB
import ru.ralvodex.dallavik.domain.entities.banners.BannerChangeStrategy
import ru.ralvodex.dallavik.domain.entities.banners.BannerModel
import ru.ralvodex.dallavik.domain.entities.middleware.UrlType

fun BannerDB.toBannerModel(): BannerModel {
    val id = this.id
    val textColor = this.textColor
    val image = this.image
    // Only displayNext == 1 gives ON_CLOSE; 0, 2 or any other value gives ALWAYS.
    val changeStrategy = if (this.displayNext == 1) BannerChangeStrategy.ON_CLOSE else BannerChangeStrategy.ALWAYS
    val deeplink = this.deeplinkPath
    // A null or blank deeplinkPath takes precedence over urlType, so a row with urlType 1 and an
    // empty path maps to NONE. Otherwise 1 gives DEEPLINK and any other value gives URL.
    val urlType = when {
        this.deeplinkPath.isNullOrBlank() -> UrlType.NONE
        this.urlType == 1 -> UrlType.DEEPLINK
        else -> UrlType.URL
    }
    val name = this.name
    val text = this.text
    val priority = this.priority
    val isClosable = this.isClosable == 1

    return BannerModel(
        id,
        name,
        text,
        textColor,
        image,
        changeStrategy,
        priority,
        urlType,
        deeplink,
        isClosable
    )
}
