/*
 * Declares one ScreenAction singleton that carries no data.
 */
package ru.ralvodex.dallavik.ui.biometric.mvi.passwordinput

object BiometricFace : ScreenAction()
