/*
 * Action that makes the presenter drop the last code digit, if any.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.sms

object RemoveDigit : ScreenAction()
