/*
 * Contract for broadcasting tab switches: callers push a Tabs value and subscribers observe
 * tabState.
 */
package ru.ralvodex.dallavik.domain.core

import io.reactivex.Observable

interface TabChangeModel {
    val tabState: Observable<Tabs>
    fun swithTabTo(newTab: Tabs)
}
