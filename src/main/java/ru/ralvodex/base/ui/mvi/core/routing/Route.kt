package ru.ralvodex.base.ui.mvi.core.routing

/**
 * All routes in the app should implement this type
 */
interface Route {
    /**
     * Duplicate checks compare this path with transaction tags, so two routes with equal paths
     * count as the same backstack entry.
     */
    val path: String
}
