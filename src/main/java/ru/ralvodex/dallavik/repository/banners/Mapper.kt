/*
 * Converts a server banner into the database entity, taking content fields from the response and
 * local display state from any stored copy.
 */
package ru.ralvodex.dallavik.repository.banners

import ru.ralvodex.dallavik.data.network.models.banners.BannerNM
import ru.ralvodex.dallavik.data.storage.db.models.BannerDB

/**
 * A null DisplayNumber or Priority becomes Int.MAX_VALUE, and other null numbers become 0. Without
 * oldBanner, timesShown, active and close start at 0. existsOnServer is always 1, which marks the
 * banner as present.
 */
fun BannerNM.toBannerDB(
        oldBanner: BannerDB? = null,
        displayOnMain: Boolean
) = BannerDB(
        id = this@toBannerDB.Id!!,
        name = this@toBannerDB.Name ?: "",
        text = Text,
        textColor = TextColor,
        image = Image,
        displayNumber = this@toBannerDB.DisplayNumber ?: Int.MAX_VALUE,
        priority = this@toBannerDB.Priority ?: Int.MAX_VALUE,
        displayNext = this@toBannerDB.DisplayNext ?: 0,
        deeplinkPath = DeeplinkPath,
        timesShown = oldBanner?.timesShown ?: 0,
        existsOnServer = 1,
        active = oldBanner?.active ?: 0,
        close = oldBanner?.close ?: 0,
        urlType = this.UrlType ?: 0,
        isClosable = this.IsClosable ?: 0,
        displayOnMain = displayOnMain
)
