package ru.ralvodex.dallavik.dynamiclinks

import android.net.Uri
import ru.ralvodex.dallavik.domain.entities.Deeplink
import ru.ralvodex.dallavik.domain.entities.DeeplinkData

/**
 * Turns the deep link carried by a dynamic link into the app's own link form: the path and query
 * without scheme and host, e.g. "https://app.example/card/coupons?x=1" gives "card/coupons?x=1".
 * The link is kept pending, to be parsed when the deeplinks model delivers it.
 */
class UriToDeeplinkMapper {

    fun getDeeplink(uri: Uri): DeeplinkData? {
        val path = uri.path?.trimStart('/').orEmpty()
        val link = uri.query?.let { "$path?$it" } ?: path
        if (link.isEmpty()) return null
        return DeeplinkData(Deeplink.PendingLink(link), link)
    }
}
