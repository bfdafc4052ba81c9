/*
 * A singleton screen action with no payload; one instance serves every dispatch.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.settings

object ToolbarBackButtonPressed : ScreenAction()
