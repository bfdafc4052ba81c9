/*
 * Singleton action with no payload; the reducer matches it with an is check.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.success

object CompleteRegistration : Action()
