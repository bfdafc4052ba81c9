/*
 * Shows an androidx BiometricPrompt on the given activity and turns its callbacks into
 * BioAuthHelperResult values. Each result is tagged with the BioAuthSource passed to getAuth and
 * pushed through one shared PublishRelay. Callers should subscribe via observable() before calling
 * getAuth, because a PublishRelay does not replay earlier values.
 */
package ru.ralvodex.dallavik.ui.biometric.mvi.passwordinput

import androidx.biometric.BiometricPrompt
import androidx.fragment.app.FragmentActivity
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable

class BioAuthHelper(
  val activity: FragmentActivity
) {
  val resultRelay : PublishRelay<BioAuthHelperResult> = PublishRelay.create()

  fun getAuth(source: BioAuthSource, prompt : BiometricPrompt.PromptInfo) {
    val callback = object : BiometricPrompt.AuthenticationCallback() {
      override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        // Every error code other than the negative-button one becomes Error.
        val result = if (errorCode == NEGATIVE_BUTTON_ERROR_CODE)
                        BioAuthResult.Cancel
                      else
                        BioAuthResult.Error

        resultRelay.accept(BioAuthHelperResult(source, result))
      }

      override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        resultRelay.accept(BioAuthHelperResult(source, BioAuthResult.Success))
      }

      // Fired when a biometric is read but not recognized. The prompt stays open, so Fail can
      // arrive several times for one getAuth call.
      override fun onAuthenticationFailed() {
        resultRelay.accept(BioAuthHelperResult(source, BioAuthResult.Fail))
      }
    }

    BiometricPrompt(activity, callback).authenticate(prompt)
  }

  fun observable(): Observable<BioAuthHelperResult> = resultRelay

  companion object {
    // Error code reported when the prompt's negative button is pressed
    private const val NEGATIVE_BUTTON_ERROR_CODE = 13
  }
}
