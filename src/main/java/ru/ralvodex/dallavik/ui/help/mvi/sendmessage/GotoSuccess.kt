/*
 * Action sent after a successful send; it is reduced into navigation to the success screen.
 */
package ru.ralvodex.dallavik.ui.help.mvi.sendmessage

object GotoSuccess: ScreenAction()
