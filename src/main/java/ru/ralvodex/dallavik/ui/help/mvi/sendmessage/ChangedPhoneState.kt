/*
 * Action carrying the phone as a raw String; no format check happens here.
 */
package ru.ralvodex.dallavik.ui.help.mvi.sendmessage

data class ChangedPhoneState(val phone: String) : ScreenAction()
