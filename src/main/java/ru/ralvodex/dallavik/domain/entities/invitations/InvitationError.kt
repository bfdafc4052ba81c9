package ru.ralvodex.dallavik.domain.entities.invitations

/**
 * An invitation the server refused; [errorText] is the server's message and is shown as is.
 */
class InvitationError(val errorText: String) : Exception(errorText)
