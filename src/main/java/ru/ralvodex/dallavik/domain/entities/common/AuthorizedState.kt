package ru.ralvodex.dallavik.domain.entities.common

/**
 * A signed-in session of the user [contactId]. The user id comes first, as the login results give
 * it.
 */
class AuthorizedState(contactId: String, sessionId: String) : AuthState(sessionId, contactId)
