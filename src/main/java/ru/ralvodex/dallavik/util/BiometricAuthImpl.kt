/*
 * Maps the device's weak-biometric capability and a stored user preference onto one BiometricAuth
 * state, so callers can decide whether to offer, prompt for or skip biometric login.
 * verifyBiometryOptionUndefined builds its answer on verifyAuthAvailable.
 */
package ru.ralvodex.dallavik.util

import android.content.Context
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators
import ru.ralvodex.base.domain.core.util.BiometricAuth
import ru.ralvodex.base.domain.core.util.BiometricAuth.State.BiometryAuthAvailable
import ru.ralvodex.base.domain.core.util.BiometricAuth.State.BiometryAvailable
import ru.ralvodex.base.domain.core.util.BiometricAuth.State.BiometryEnrolled
import ru.ralvodex.base.domain.core.util.BiometricAuth.State.BiometryOptionRestricted
import ru.ralvodex.base.domain.core.util.BiometricAuth.State.BiometryUnavailable
import ru.ralvodex.dallavik.data.storage.persistence.BiometricSettingsPersistence

/**
 * Implementation of [BiometricAuth] with additional data storage for biometric settings
 */
class BiometricAuthImpl(
  context: Context,
  private val biometricSettingsPersistence: BiometricSettingsPersistence
) : BiometricAuth {

  private val biometricManager = BiometricManager.from(context)

  /**
   * Only BIOMETRIC_SUCCESS consults the stored setting, which has three states: true gives
   * BiometryAuthAvailable, false gives BiometryOptionRestricted, and null (no choice saved) gives
   * BiometryEnrolled. Any code other than BIOMETRIC_SUCCESS or STATUS_UNKNOWN, such as no
   * hardware, gives BiometryUnavailable.
   */
  override fun verifyAuthAvailable() =
    when (biometricManager.canAuthenticate(Authenticators.BIOMETRIC_WEAK)) {
      BiometricManager.BIOMETRIC_SUCCESS ->
        if (biometricSettingsPersistence.isBiometryAllowed() == true) {
          BiometryAuthAvailable
        } else if (biometricSettingsPersistence.isBiometryAllowed() == false) {
          BiometryOptionRestricted
        } else {
          BiometryEnrolled
        }
      BiometricManager.BIOMETRIC_STATUS_UNKNOWN -> BiometryAvailable
      else -> BiometryUnavailable
    }

  /**
   * Returns false for BiometryOptionRestricted and BiometryUnavailable, the other two results of
   * verifyAuthAvailable.
   */
  override fun verifyBiometryOptionUndefined(): Boolean {
    return verifyAuthAvailable() in arrayOf(BiometryAvailable, BiometryAuthAvailable, BiometryEnrolled)
  }
}
