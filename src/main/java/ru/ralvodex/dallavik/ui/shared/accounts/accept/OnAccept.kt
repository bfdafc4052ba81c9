/*
 * Singleton accept-request action, routed to processOnAccept.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.accept

object OnAccept : Action()
