/*
 * Contract for PIN flows: onInit gives the opening screen command, and input turns the previous
 * data and an entered PIN into new data and commands.
 */
package ru.ralvodex.dallavik.domain.biometric

import ru.ralvodex.dallavik.domain.entities.biometric.BiometricScreenCommand

interface BiometricCheckStrategy {
    fun onInit(): BiometricScreenCommand
    fun input(
        previousData: BiometricStrategyData,
        pin: String
    ): Pair<BiometricStrategyData, List<BiometricScreenCommand>>
}
