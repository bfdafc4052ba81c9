/*
 * Singleton action with no payload, dispatched to processClearDialog.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.invitations

object ClearDialog : Action()
