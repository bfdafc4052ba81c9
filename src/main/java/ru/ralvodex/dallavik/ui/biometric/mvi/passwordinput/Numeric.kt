/*
 * ScreenAction that carries one Char; data class equality compares that character.
 */
package ru.ralvodex.dallavik.ui.biometric.mvi.passwordinput

data class Numeric(val value: Char) : ScreenAction()
