/*
 * Closed set of prompt outcomes; BioAuthHelper maps its callbacks onto these.
 */
package ru.ralvodex.dallavik.ui.biometric.mvi.passwordinput

sealed class BioAuthResult {
  object Success : BioAuthResult()
  object Fail : BioAuthResult()
  object Error : BioAuthResult()
  object Cancel : BioAuthResult()
}
