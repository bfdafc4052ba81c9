package ru.ralvodex.dallavik.ui.shared.accounts.invitations

/**
 * The user asked for the list again (pull to refresh, retry or a new attach).
 */
object Refresh : Action()
