package ru.ralvodex.dallavik.ui.help.mvi.sendmessage

/**
 * Singleton action without data, so equality is identity with the instance.
 */
object DismissCloseScreenDialog : ScreenAction()
