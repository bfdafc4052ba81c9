/*
 * Pairs a prompt outcome with the BioAuthSource that requested the prompt.
 */
package ru.ralvodex.dallavik.ui.biometric.mvi.passwordinput

data class BioAuthHelperResult(val source: BioAuthSource, val result: BioAuthResult)
