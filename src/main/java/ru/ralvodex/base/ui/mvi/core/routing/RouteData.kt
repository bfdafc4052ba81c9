/*
 * Pairs a route with an optional context for multi-route pushes.
 */
package ru.ralvodex.base.ui.mvi.core.routing

data class RouteData<RouteType: Route, RouteContextType> (
    val route: RouteType,
    val context: RouteContextType? = null
)
