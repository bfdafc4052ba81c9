/*
 * Stores the PIN in secured preferences and delegates the biometry permission flag to a separate
 * persistence. At construction, a non-blank PIN found in plain preferences is copied to secured
 * storage and removed from the plain store. getPin and the PIN writes are deferred until
 * subscription, while getPinState and isBiometryAllowed read their storage when called and wrap
 * the result in Single.just. Tri-state results are encoded as 1, 0 and -1 integers.
 */
package ru.ralvodex.dallavik.repositories.biometric

import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import ru.ralvodex.base.domain.core.util.BiometricAuth
import ru.ralvodex.dallavik.data.storage.persistence.BiometricSettingsPersistence
import ru.ralvodex.dallavik.data.storage.preferences.AppPreferences
import ru.ralvodex.dallavik.data.storage.preferences.SecuredAppPreferences
import ru.ralvodex.dallavik.domain.entities.biometric.BiometricCheckType

class BiometricRepositoryImpl @Inject constructor(
    private val preferences: AppPreferences,
    internal val securedPreferences: SecuredAppPreferences,
    private val biometricSettings: BiometricSettingsPersistence,
    internal val biometricAuth: BiometricAuth
) : BiometricRepository {

  init {
    // Move a PIN left in plain preferences to the secured storage
    if (preferences.containsKey(BIOMETRIC_PIN)) {
      // A null or blank value is skipped, so the copy and removal below do not run and the key
      // stays in plain preferences.
      val existingPin = preferences.getValue(BIOMETRIC_PIN)
          ?.takeUnless(String::isBlank)
      existingPin?.let {
        securedPreferences.saveValue(BIOMETRIC_PIN, it)
        preferences.removeValue(BIOMETRIC_PIN)
      }
    }

  }

  /**
   * Unlike getPin, this keeps a missing PIN apart from an empty one: null gives -1, "" gives 0,
   * and "1234" gives 1.
   */
  override fun getPinState(): Single<Int> {
   return  securedPreferences.getValue(BIOMETRIC_PIN).let { res->
      when{
        res == null -> Single.just(-1)
        res.isEmpty() -> Single.just(0)
        else ->  Single.just(1)
      }
    }
  }

    /**
     * PIN is always listed first; BIOMETRIC is appended only when the device check reports
     * BiometryAuthAvailable, and that check runs on subscription, after getPin emits.
     */
    override fun getAvailableCheck(): Single<List<BiometricCheckType>> {
    return getPin().map { pin ->
     return@map mutableListOf<BiometricCheckType>().apply {
      add(BiometricCheckType.PIN)

        // check fingerPrint
      if (biometricAuth.verifyAuthAvailable() == BiometricAuth.State.BiometryAuthAvailable) {
          add(BiometricCheckType.BIOMETRIC)
        }
      }
    }
  }

  /**
   * Nothing is written until the Completable is subscribed; a null pin is handed to saveValue
   * unchanged.
   */
  override fun setPin(pin: String?): Completable {
    return Completable.fromAction { securedPreferences.saveValue(BIOMETRIC_PIN, pin) }
        .also {
          return it
        }
  }

  override fun getPin(): Single<String> {
     // A missing value is returned as an empty string, so subscribers cannot tell it from a stored
     // empty PIN.
     return Single.fromCallable { securedPreferences.getValue(BIOMETRIC_PIN).orEmpty() }

  }

  override fun removePin(): Completable {
    return Completable.fromAction { securedPreferences.removeValue(BIOMETRIC_PIN) }
        .also {
          return it
        }
  }

  override fun setAllowBiometry(isBiometryAllowed: Boolean) {
    biometricSettings.setAllowBiometry(isBiometryAllowed)
  }

  /**
   * The stored flag is read immediately: true maps to 1, false to 0, and null to -1.
   */
  override fun isBiometryAllowed(): Single<Int> {
   val biometric =  biometricSettings.isBiometryAllowed()
    return Single.just<Int>(
        when {
          biometric == true -> 1
          biometric == false -> 0
          else ->  -1
        }

    )
  }

  override fun clearBiometrySettings() = biometricSettings.clear()

  companion object {
    private const val BIOMETRIC_PIN = "biometric_pin"
  }
}
