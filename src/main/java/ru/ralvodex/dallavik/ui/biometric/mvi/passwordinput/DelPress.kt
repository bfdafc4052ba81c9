/*
 * Payload-free ScreenAction object; a when branch matches it by identity alone.
 */
package ru.ralvodex.dallavik.ui.biometric.mvi.passwordinput

object DelPress : ScreenAction()
