/*
 * Singleton action that the reducer routes to processNoAction.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.accept

object NoAction : Action()
