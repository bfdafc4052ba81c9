package ru.ralvodex.dallavik.ui.help.mvi.sendmessage

/**
 * Stateless singleton action, so the receiver gets no extra input with it.
 */
object DismissTakePhotoDialog : ScreenAction()
