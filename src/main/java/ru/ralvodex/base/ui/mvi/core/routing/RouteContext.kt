package ru.ralvodex.base.ui.mvi.core.routing

/**
 * Context for the route.
 */
data class RouteContext(
    val parentScopeName: String? = null,
    val transitionType: RouterTransitionType = RouterTransitionType.Horizontal
)
