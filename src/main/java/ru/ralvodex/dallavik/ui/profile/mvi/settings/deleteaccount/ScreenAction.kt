/*
 * Closed base for delete-account actions, so `when` checks stay exhaustive.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.settings.deleteaccount

sealed class ScreenAction
