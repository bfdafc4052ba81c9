package ru.ralvodex.dallavik.ui.shared.accounts.unread

/**
 * Singleton action with no data; it changes nothing.
 */
object NoAction : Action()
