/*
 * Declares MAX_PIN_LENGTH, set to 6, under the JVM class name ConfirmAuthScreenKt.
 */
@file:JvmName("ConfirmAuthScreenKt")

package ru.ralvodex.dallavik.ui.wallet.mvi.kd.confirm

const val MAX_PIN_LENGTH = 6
