/*
 * Action carrying DeeplinkData, which ActionsReducer forwards to processDeeplinksEvent unchanged.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.settings

import ru.ralvodex.dallavik.domain.entities.DeeplinkData

data class DeeplinksEvent(val deeplinkData: DeeplinkData) : ScreenAction()
