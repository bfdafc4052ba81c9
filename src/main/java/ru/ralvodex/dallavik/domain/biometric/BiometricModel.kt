/*
 * Interface for the biometric PIN screen: status streams screen commands, inputPin takes entered
 * PINs, and pushResult and result carry outcomes, while separate methods cover the allow-biometric
 * flag and whether a PIN exists.
 */
package ru.ralvodex.dallavik.domain.biometric

import io.reactivex.Observable
import ru.ralvodex.dallavik.domain.entities.biometric.BiometricResult
import ru.ralvodex.dallavik.domain.entities.biometric.BiometricScreenCommand

interface BiometricModel {
    fun init()

    fun status(): Observable<BiometricScreenCommand>

    fun inputPin(pin: String)

    fun pushResult(result: BiometricResult)

    fun result(): Observable<BiometricResult>

    val allowBiometric: Observable<Int>

    fun setAllowBiometric(isAllowBiometric: Boolean)

    /** Сигнализирует о состоянии наличия PIN */
    fun pinExistsState(): Observable<Int>

    fun checkPinExists()

    fun clearBiometrySettings()

    fun startSwitchOffPin()

    fun startSwitchOnPin()

    fun startCheck()

    fun startChangePin()
}
