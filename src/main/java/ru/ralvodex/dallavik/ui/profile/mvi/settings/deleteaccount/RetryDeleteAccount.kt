/*
 * Singleton action with no data, one of the ScreenAction cases.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.settings.deleteaccount

object RetryDeleteAccount : ScreenAction()
