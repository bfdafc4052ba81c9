package ru.ralvodex.dallavik.ui.shared.accounts.invitation

/**
 * Reduced to the unchanged state with no side effect.
 */
object NoAction : ScreenAction()
