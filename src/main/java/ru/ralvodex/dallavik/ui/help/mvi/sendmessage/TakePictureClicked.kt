/*
 * Singleton screen action that carries no data of its own.
 */
package ru.ralvodex.dallavik.ui.help.mvi.sendmessage

object TakePictureClicked : ScreenAction()
