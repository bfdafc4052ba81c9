package ru.ralvodex.base.core.util

/**
 * Small, individual service interface for determine whether your
 * application has access at remote services or not.
 */
interface ConnectivityService {
    /**
     * Implementations decide what counts as connected.
     */
    fun isConnected(): Boolean
}
