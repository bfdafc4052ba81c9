/*
 * Singleton action with no data, routed to processOnMembersIntent.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.account.settings

object OnMembersIntent : ScreenAction()
