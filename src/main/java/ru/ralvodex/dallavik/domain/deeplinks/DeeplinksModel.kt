/*
 * Contract for holding the app's current deep link: a change stream, one-shot and blocking reads,
 * immediate, pending and delayed updates, clearing, and a record of which tab an unauthenticated
 * user is on.
 */
package ru.ralvodex.dallavik.domain.deeplinks

import io.reactivex.Observable
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import ru.ralvodex.dallavik.domain.entities.DeeplinkData

interface DeeplinksModel {
    fun deeplinkEvent(): Observable<DeeplinkData>
    fun lastDeeplink(): Single<DeeplinkData>
    fun updateLink(link: String)
    fun clear()

    fun startPending(link: String)

    fun startPendingDelayed(link: String, unit: TimeUnit, time: Long)

    fun deeplinks(): DeeplinkData
    fun unauthState(unauthTab: UnauthTab)

    fun isDeeplink(): Boolean

    fun isUnauthLoginTab(): Boolean

    enum class UnauthTab() {
        TAB_LOGIN,
        TAB_SALE,
        TAB_MAP,
        TAB_HELP
    }
}
