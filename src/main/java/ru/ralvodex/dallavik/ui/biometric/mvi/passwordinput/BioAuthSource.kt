/*
 * Tags which flow requested a prompt; it is copied into each BioAuthHelperResult.
 */
package ru.ralvodex.dallavik.ui.biometric.mvi.passwordinput

enum class BioAuthSource {
    USER,
    CLEAR_PIN_SCENARIO
}
