package ru.ralvodex.base.ui.mvi.core.routing

import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.RouterTransaction

import ru.ralvodex.base.ui.mvi.core.util.obtainCustomTransaction
import ru.ralvodex.base.ui.mvi.core.util.obtainFadeTransaction
import ru.ralvodex.base.ui.mvi.core.util.obtainHorizontalTransaction
import ru.ralvodex.base.ui.mvi.core.util.obtainSharedTransaction
import ru.ralvodex.base.ui.mvi.core.util.obtainVerticalTransaction

import timber.log.Timber

// Only logs a duplicate path, the backstack is left unchanged
private fun checkRoutePathUniqueness(route: Route, backstack: List<RouterTransaction>) {
    // A transaction's tag is compared with route.path. Only the first matching position is logged.
    if (backstack.any { it.tag() == route.path }) {
        val position = backstack.indexOfFirst { it.tag() == route.path }
        Timber.tag("backstack_duplicates")
            .i("Route path must be unique, backstack contains duplicate path at position $position: ${route.path}")
    }
}

/**
 * A null transitionType falls back to Horizontal, the same default RouteContext uses. Only the
 * Horizontal branch passes removesFromViewOnPush on; every other type ignores it.
 */
private fun toControllerTransaction(
    transitionType: RouterTransitionType?,
    controller: Controller,
    removesFromViewOnPush: Boolean
): RouterTransaction {
    // None gives a plain RouterTransaction with no transition helper applied. Custom and Shared
    // take their transition from the type itself.
    return when (val type = transitionType ?: RouterTransitionType.Horizontal) {
        is RouterTransitionType.Horizontal -> controller.obtainHorizontalTransaction(removesFromViewOnPush)
        is RouterTransitionType.Vertical -> controller.obtainVerticalTransaction()
        is RouterTransitionType.Fade -> controller.obtainFadeTransaction()
        is RouterTransitionType.None -> RouterTransaction.with(controller)
        is RouterTransitionType.Custom -> controller.obtainCustomTransaction(type.transition)
        is RouterTransitionType.Shared -> controller.obtainSharedTransaction(type.transition)
    }
}
