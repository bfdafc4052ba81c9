/*
 * navigateTo saves the route's path in lastRouterName before it emits the route on a
 * BehaviorRelay, which replays the latest route to new subscribers.
 */
package ru.ralvodex.dallavik.ui.routing

import com.jakewharton.rxrelay2.BehaviorRelay

import javax.inject.Inject

class ShopTabRouter @Inject constructor() {
    val navigationRelay = BehaviorRelay.create<SparRoute>()
    var lastRouterName: String? = null

    fun navigateTo(route: SparRoute) {
        lastRouterName = route.path
        navigationRelay.accept(route)
    }
}
