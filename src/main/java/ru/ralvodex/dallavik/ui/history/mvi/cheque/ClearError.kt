package ru.ralvodex.dallavik.ui.history.mvi.cheque

/**
 * Singleton ScreenAction with no payload, so every use shares one instance.
 */
object ClearError : ScreenAction()
