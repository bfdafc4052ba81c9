/*
 * Sealed base carrying the session and contact ids that every subclass shares.
 */
package ru.ralvodex.dallavik.domain.entities.common

sealed class AuthState(val sessionId: String, val contactId: String)
