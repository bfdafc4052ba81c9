package ru.ralvodex.dallavik.ui.shared.accounts.unread

/**
 * The user wants to send a new invitation instead of answering a pending one.
 */
object NewInvitationIntent : Action()
