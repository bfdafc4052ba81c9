/*
 * Integer tags for events sent through the controller's eventsRelay; filterEvents selects by exact
 * code, so each value must stay distinct.
 */
@file:JvmName("BiometricInputControllerKt")

package ru.ralvodex.dallavik.ui.biometric.mvi.passwordinput

/**
 * Codes run from 1001 to 1011, one apart.
 */
const val EVENT_RESTORE_PIN_DIALOG_POSITIVE_BUTTON = 1001
const val EVENT_RESTORE_PIN_DIALOG_NEGATIVE_BUTTON = 1002
const val EVENT_RESTORE_PIN_DIALOG_NEUTRAL_BUTTON = 1003
const val EVENT_RESTORE_PIN_DIALOG_DISMISSED = 1004
const val EVENT_BIOMETRIC_DIALOG_POSITIVE_BUTTON = 1005
const val EVENT_BIOMETRIC_DIALOG_NEGATIVE_BUTTON = 1006
const val EVENT_BACK_PRESSED = 1007
const val EVENT_ADD_BIOMETRIC_DIALOG_POSITIVE_BUTTON = 1008
const val EVENT_ADD_BIOMETRIC_DIALOG_NEGATIVE_BUTTON = 1009
const val EVENT_ADD_BIOMETRIC_DIALOG_DISMISSED = 1010
const val EVENT_RETURN_FROM_BIOMETRIC_ENROLL = 1011
