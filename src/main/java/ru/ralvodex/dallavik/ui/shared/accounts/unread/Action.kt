package ru.ralvodex.dallavik.ui.shared.accounts.unread

/**
 * Sealed root of the unread-invitations actions; ActionsReducer's exhaustive when depends on this.
 */
sealed class Action
