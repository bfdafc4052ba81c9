/*
 * Authorized state that passes its caller-supplied ids straight to SmartKitAuthState.
 */
package ru.ralvodex.dallavik.domain.entities.common

class SmartKitAuthorizedState(sessionId: String, userId: Int, clientId: Int) :
        SmartKitAuthState(sessionId, userId, clientId)
