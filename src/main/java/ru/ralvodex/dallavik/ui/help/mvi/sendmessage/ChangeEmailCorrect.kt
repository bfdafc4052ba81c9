/*
 * Action holding one Boolean; two instances are equal when their flags match.
 */
package ru.ralvodex.dallavik.ui.help.mvi.sendmessage

data class ChangeEmailCorrect(val isCorrectEmail: Boolean) : ScreenAction()
