/*
 * A singleton screen action with no payload, so every dispatch uses the same instance.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.settings

object RefreshListState : ScreenAction()
