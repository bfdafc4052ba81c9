package ru.ralvodex.dallavik.ui.help.mvi.sendmessage

/**
 * Field-less singleton action; every dispatch uses this same single instance.
 */
object DismissActionPictureDialog : ScreenAction()
