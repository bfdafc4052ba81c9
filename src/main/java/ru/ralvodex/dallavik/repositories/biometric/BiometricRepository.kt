/*
 * Declares the biometric and PIN settings contract: RxJava Single and Completable calls to read,
 * save and remove a PIN, plus the biometry permission flag.
 */
package ru.ralvodex.dallavik.repositories.biometric

import io.reactivex.Completable
import io.reactivex.Single
import ru.ralvodex.dallavik.domain.entities.biometric.BiometricCheckType

interface BiometricRepository {
  fun getAvailableCheck(): Single<List<BiometricCheckType>>
  fun setPin(pin: String?): Completable
  fun getPin(): Single<String>
  fun removePin(): Completable
  fun setAllowBiometry(isBiometryAllowed: Boolean)
  fun isBiometryAllowed(): Single<Int>
  fun clearBiometrySettings()

  fun getPinState(): Single<Int>

}
