/*
 * Action whose handler returns the previous state unchanged.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.account.settings.members

object NoState : ScreenAction()
