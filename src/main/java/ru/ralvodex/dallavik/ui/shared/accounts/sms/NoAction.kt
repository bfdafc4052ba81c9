/*
 * Action whose handler returns the previous state with no command.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.sms

object NoAction : ScreenAction()
