/*
 * Receives push and pop changes by route path, both when they start and when they complete.
 */
package ru.ralvodex.base.ui.mvi.core.routing

interface RouteObserver {
    /**
     * previousRoutePath is null when the screen being left has no known path.
     */
    fun pushStarted(routePath: String, previousRoutePath: String?)
    fun pushCompleted(routePath: String, previousRoutePath: String?)

    fun popStarted(routePath: String, previousRoutePath: String?)
    fun popCompleted(routePath: String, previousRoutePath: String?)
}
