package ru.ralvodex.dallavik.ui.profile.mvi.successloyalty

/**
 * An object, since closing carries no data.
 */
internal object CloseScreen: ScreenAction()
