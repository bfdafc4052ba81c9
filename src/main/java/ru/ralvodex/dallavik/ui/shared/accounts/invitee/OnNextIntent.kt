/*
 * Action emitted when the view reports a continue tap.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.invitee

object OnNextIntent : ScreenAction()
