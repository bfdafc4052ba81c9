package ru.ralvodex.dallavik.domain.entities.common

/**
 * No session: both ids are empty, and the stored user and session ids are removed.
 */
class GuestState : AuthState("", "")
