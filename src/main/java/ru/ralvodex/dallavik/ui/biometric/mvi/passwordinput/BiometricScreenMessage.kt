/*
 * ScreenAction that carries a MessageState; equality compares that state by value.
 */
package ru.ralvodex.dallavik.ui.biometric.mvi.passwordinput

import ru.ralvodex.dallavik.ui.biometric.mvi.passwordinput.messagestate.MessageState

data class BiometricScreenMessage(val state: MessageState) : ScreenAction()
