/*
 * Singleton action with no data, routed to processNoAction.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.account.settings

object NoAction : ScreenAction()
