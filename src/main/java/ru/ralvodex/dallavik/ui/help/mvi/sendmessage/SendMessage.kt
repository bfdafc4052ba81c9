/*
 * Action to send the message with the chosen topic as title and the typed text as description.
 */
package ru.ralvodex.dallavik.ui.help.mvi.sendmessage

data class SendMessage(val title: String, val description: String) : ScreenAction()
