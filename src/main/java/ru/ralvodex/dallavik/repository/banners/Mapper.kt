package ru.ralvodex.dallavik.repository.banners

import ru.ralvodex.dallavik.data.network.models.banners.BannerNM
import ru.ralvodex.dallavik.data.storage.db.models.BannerDB

/**
 * Missing displayNumber and priority default to Int.MAX_VALUE. Shown, active and closed state come
 * from oldBanner, or zero. lastTimeShown is always reset to 1.
 */
fun BannerNM.toBannerDB(
        oldBanner: BannerDB? = null,
        displayOnMain: Boolean
) = BannerDB(
        id = this@toBannerDB.id!!,
        name = this@toBannerDB.name ?: "",
        text = text,
        textColor = textColor,
        imageUrl = image,
        displayNumber = this@toBannerDB.displayNumber ?: Int.MAX_VALUE,
        priority = this@toBannerDB.priority ?: Int.MAX_VALUE,
        displayNext = this@toBannerDB.displayNext ?: 0,
        deeplink = deeplinkPath,
        timesShown = oldBanner?.timesShown ?: 0,
        lastTimeShown = 1,
        active = oldBanner?.active ?: 0,
        close = oldBanner?.close ?: 0,
        urlType = this.urlType ?: 0,
        isClosable = this.isClosable ?: 0,
        displayOnMain = displayOnMain
)
