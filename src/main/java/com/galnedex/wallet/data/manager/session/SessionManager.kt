package com.galnedex.wallet.data.manager.session

/**
 * Holds the wallet session id that the server hands out in its Set-Cookie header.
 */
interface SessionManager {

    /**
     * The current session id, or null when there is none. Assigning null or blank text drops it.
     */
    var sessionId: String?

    /**
     * True while a non-blank session id is stored.
     */
    val hasSession: Boolean
}
