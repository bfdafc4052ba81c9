/*
 * Sealed base of the actions this screen's presenter reduces.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.invitee

sealed class ScreenAction
