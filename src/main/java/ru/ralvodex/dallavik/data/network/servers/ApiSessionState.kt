package ru.ralvodex.dallavik.data.network.servers

/**
 * The session that SparApiGate works with: none, or the one a sign-in returned. sessionToken is the
 * short-lived token of the sign-in itself, sessionId the session that later calls use.
 */
sealed class ApiSessionState {

    object UserNotLoggedIn : ApiSessionState()

    data class UserLoggedIn(
        val userId: Int,
        val sessionId: String,
        val sessionToken: String
    ) : ApiSessionState()
}
