/*
 * Holds a biometric Message together with its title text, and initState is the starting value,
 * with Message.NoMessage.
 */
package ru.ralvodex.dallavik.ui.biometric.mvi.passwordinput.messagestate

import ru.ralvodex.dallavik.domain.entities.biometric.Message

data class MessageState(
    val message: Message,
    val title: CharSequence
) {
    companion object {
        val initState = MessageState(Message.NoMessage, "")
    }
}
