/*
 * Sealed base for the Rate and GotoCoupons actions that ActionsReducer handles.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.notifications.transactional

sealed class Action
