package ru.ralvodex.dallavik.ui.profile.mvi.settings

/**
 * Singleton action without payload; any data must come from state.
 */
internal object SaveProfile : ScreenAction()
