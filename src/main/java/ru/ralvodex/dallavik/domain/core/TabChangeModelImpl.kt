/*
 * Passes tab switch requests to subscribers through a PublishRelay, which keeps no history, so
 * only subscribers present when swithTabTo is called receive that tab.
 */
package ru.ralvodex.dallavik.domain.core

import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import javax.inject.Inject
import timber.log.Timber

class TabChangeModelImpl @Inject constructor() : TabChangeModel {

    init {

        Timber.v("init")
    }

    private val relay: PublishRelay<Tabs> = PublishRelay.create()

    override val tabState: Observable<Tabs> = relay

    override fun swithTabTo(newTab: Tabs) {
        relay.accept(newTab)
    }
}
