/*
 * ScreenAction singleton without fields; every emission is the same object.
 */
package ru.ralvodex.dallavik.ui.biometric.mvi.passwordinput

object ForceSuccess : ScreenAction()
