/*
 * Payload-free ScreenAction singleton; every dispatch refers to one shared instance.
 */
package ru.ralvodex.dallavik.ui.biometric.mvi.passwordinput

object BiometricModelOk : ScreenAction()
