/*
 * Singleton action for the invitation screen, with no payload to carry.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.invitation

object OnNextIntent : ScreenAction()
