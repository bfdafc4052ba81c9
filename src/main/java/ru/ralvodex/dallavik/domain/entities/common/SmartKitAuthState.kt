/*
 * Sealed base holding a session id plus integer user and client ids.
 */
package ru.ralvodex.dallavik.domain.entities.common

sealed class SmartKitAuthState(val sessionId: String, val userId: Int, val clientId: Int)
